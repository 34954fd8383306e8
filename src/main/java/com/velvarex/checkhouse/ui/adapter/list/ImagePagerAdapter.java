/*
 * Supplies ViewPager pages that each show one image from a list of paths in a zoomable PhotoView.
 * instantiateItem inflates a fresh page, wires the tap listener, starts loading the image and
 * records the page in a position-keyed map. destroyItem uses that map to find and remove the page
 * again.
 */
package com.velvarex.checkhouse.ui.adapter.list;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.velvarex.checkhouse.R;
import com.velvarex.checkhouse.utils.ImageHelper;

import java.util.HashMap;
import java.util.List;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class ImagePagerAdapter extends PagerAdapter {

    private List<String> photoPaths;
    /**
     * Holds the pages currently added to the container, keyed by their position.
     */
    private HashMap<Integer, View> views = new HashMap<Integer, View>();
    private Context context;
    private PhotoView photoView;
    private PhotoViewAttacher.OnViewTapListener tapListener;

    public ImagePagerAdapter(Context context, List<String> imgIds, PhotoViewAttacher.OnViewTapListener tapListener) {
        this.photoPaths = imgIds;
        this.context = context;
        this.tapListener = tapListener;
    }

    /**
     * Returns the PhotoView built by the most recent instantiateItem call.
     */
    public ImageView getPhotoView() {
        return photoView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(views.get(position));
        views.remove(position);
    }

    @Override
    public int getCount() {
        return photoPaths.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View currItem = View.inflate(context, R.layout.item_of_img_page, null);
        photoView = (PhotoView) currItem.findViewById(R.id.imgView);
        photoView.setOnViewTapListener(tapListener);
        ImageHelper.loadImage(context, photoView, photoPaths.get(position), R.drawable.icon_replace_img,
                        false);
        views.put(position, currItem);
        ((ViewPager) container).addView(currItem);
        return currItem;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page view itself is returned as the key object, so an identity comparison matches a
        // view to its page.
        return view == object;
    }
}
