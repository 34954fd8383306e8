/*
 * Pages through photo URLs for a ViewPager, inflating one list_item page per position, loading its
 * image, and making a tap open LookManyPhotosActivity at that index.
 */
package com.velvarex.checkhouse.ui.adapter.list;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.velvarex.checkhouse.R;
import com.velvarex.checkhouse.utils.ImageDisplayOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class PhotoPagerAdapter extends PagerAdapter {
	Context context;
	/**
	 * The constructor replaces this list with the caller's, and PhotoClickListener reads it when a
	 * page is tapped.
	 */
	ArrayList<String> photoUrls = new ArrayList<String>();
	private LayoutInflater inflater;

	public PhotoPagerAdapter(Context context, ArrayList<String> photoUrls) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.photoUrls = photoUrls;
	}

	@Override
	public void destroyItem(ViewGroup view, int position, Object object) {
		view.removeView((View) object);
	}

	@Override
	public int getCount() {
		return photoUrls.size();
	}

	@Override
	public Object instantiateItem(final ViewGroup view, final int position) {
		// Each page is inflated new, with no reuse; destroyItem removes it again.
		final View imageLayout = inflater.inflate(R.layout.list_item, null);
		ImageView photoView = (ImageView) imageLayout
				.findViewById(R.id.image_photo);

		ImageLoader.getInstance().displayImage(photoUrls.get(position),
				photoView,
				ImageDisplayOptions
						.createDisplayOptions(R.drawable.pictures_no));

		photoView.setOnClickListener(new PhotoClickListener(this, position));
		view.addView(imageLayout);
		// The page view itself is the key object, which is why isViewFromObject compares by
		// identity.
		return imageLayout;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
}
