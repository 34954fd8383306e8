/*
 * Implements every ImageLoadingListener callback as a no-op while holding the old-house detail
 * activity, so attaching it changes nothing beyond what the loader itself does.
 */
package com.velvarex.checkhouse.ui.activity.home;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class OldHouseImageLoadAdapter implements ImageLoadingListener {
	
	final OldHouseDetailActivity activity;
	
	OldHouseImageLoadAdapter(OldHouseDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onLoadingStarted(String imageUri, View view) {
		
	}

	@Override
	public void onLoadingCancelled(String imageUri, View view) {
		
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
		
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason reason) {
		
	}

}
