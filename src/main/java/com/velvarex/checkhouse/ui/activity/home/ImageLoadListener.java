/*
 * Adjusts an image view once the image loader reports a finished load. A non-null bitmap switches
 * the view to center-crop scaling and, when whiteBackground is set, paints a white background.
 * Start, failure and cancel events leave the view unchanged, so a failed load keeps the scale type
 * and background the view already had.
 */
package com.velvarex.checkhouse.ui.activity.home;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class ImageLoadListener implements ImageLoadingListener {
	final NewHouseDetailActivity activity;
	final ImageView imageView;
	final boolean whiteBackground;

	ImageLoadListener(NewHouseDetailActivity activity,
			ImageView imageView, boolean whiteBackground) {
		this.activity = activity;
		this.imageView = imageView;
		this.whiteBackground = whiteBackground;
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		if (null != loadedImage) {
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			if(whiteBackground){
				imageView.setBackgroundColor(Color
						.parseColor("#ffffff"));
			}
		}
	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
	}

	@Override
	public void onLoadingCancelled(String imageUri, View view) {
	}
}
