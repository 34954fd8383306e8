/*
 * Toggles the picture viewer's controls on each photo tap: barVisible decides whether hideControls
 * or showControls is called.
 */
package com.velvarex.checkhouse.ui.activity.home;

import android.view.View;

import uk.co.senab.photoview.PhotoViewAttacher.OnViewTapListener;

class PictureMapTapListener implements OnViewTapListener {
	
	final PictureMapActivity activity;
	
	PictureMapTapListener(PictureMapActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onViewTap(View view, float x, float y) {
		if (activity.barVisible) {
			activity.hideControls();
		} else {
			activity.showControls();
		}
	}

}
