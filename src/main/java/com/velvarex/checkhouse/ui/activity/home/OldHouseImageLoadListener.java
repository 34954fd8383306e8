/*
 * After an image loads on the old-house detail page, switches the stored ImageView to center-crop
 * and optionally paints it white; the other three callbacks do nothing.
 */
package com.velvarex.checkhouse.ui.activity.home;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class OldHouseImageLoadListener implements ImageLoadingListener {

	final OldHouseDetailActivity activity;
	final ImageView imageView;
	/**
	 * When true, a successful load also sets the view's background to white.
	 */
	final boolean whiteBackground;
	
	OldHouseImageLoadListener(OldHouseDetailActivity activity, ImageView imageView, boolean whiteBackground) {
		this.activity = activity;
		this.imageView = imageView;
		this.whiteBackground = whiteBackground;
	}
	
	@Override
	public void onLoadingStarted(String imageUri, View view) {/* empty */}

	@Override
	public void onLoadingCancelled(String imageUri, View view) {/* empty */}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
		// Acts on the stored imageView, not the view argument; a null bitmap leaves scale type and
		// background unchanged.
		if (bitmap != null) {
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			if (whiteBackground) {
				imageView.setBackgroundColor(Color.parseColor("#ffffff"));
			}
		}
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {/* empty */}

}
