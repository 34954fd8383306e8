/*
 * Pages through a list of image paths for the photo viewer activity, one zoomable PhotoView page
 * per entry. Each page is inflated on demand and loaded through the shared ImageLoader with the
 * activity's display options. The page is removed from the container when the pager destroys it.
 * Tapping any image finishes the activity.
 */
package com.velvarex.checkhouse.ui.activity.home;

import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velvarex.checkhouse.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.download.ImageDownloader;

import java.util.ArrayList;

import uk.co.senab.photoview.PhotoView;

class ImagePagerAdapter extends PagerAdapter {
	final LookManyPhotosActivity activity;
    private ArrayList<String> imageUrls;

    /**
     * The list is stored as given, and getCount reads its size on every call.
     */
    public ImagePagerAdapter(LookManyPhotosActivity activity, ArrayList list) {
    	this.activity = activity;
        this.imageUrls = list;
    }

    @Override
    public int getCount() {
        return imageUrls.size();
    }

    @Override
    public Object instantiateItem(ViewGroup view, int position) {
        View imageLayout = LayoutInflater.from(activity).inflate(R.layout.item_pager_house_image, null);
        PhotoView imageView = (PhotoView) imageLayout.findViewById(R.id.image);

        // -1 表示网络图片，其他来源为本地文件
        if(activity.fromSource == -1){
        	ImageLoader.getInstance().displayImage(imageUrls.get(position), imageView, activity.displayOptions);
        }
        else{
        	ImageLoader.getInstance().displayImage(ImageDownloader.Scheme.FILE.wrap(imageUrls.get(position)), imageView, activity.displayOptions);
        }

        imageView.setOnViewTapListener(new TapToFinishListener(this));

        view.addView(imageLayout);
        return imageLayout;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page is keyed by the root view that instantiateItem returns, so an identity
        // comparison is enough.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object)
    {
        container.removeView((View) object);
    }
}
