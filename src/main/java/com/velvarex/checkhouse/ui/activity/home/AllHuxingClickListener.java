/*
 * Opens the picture viewer at this listener's index within the activity's buildImgs array, passing
 * the array's length as the image count.
 */
package com.velvarex.checkhouse.ui.activity.home;

import android.view.View;
import android.view.View.OnClickListener;

class AllHuxingClickListener implements OnClickListener {
	
	final AllHuxingActivity activity;
	final int index;
	
	AllHuxingClickListener(AllHuxingActivity activity, int index) {
		this.activity = activity;
		this.index = index;
	}

	@Override
	public void onClick(View v) {
		// A null buildImgs means the tap is ignored.
		if (activity.buildImgs != null) {
			PictureMapActivity.startAtPosition(activity, index, activity.buildImgs.length, activity.buildImgs);
		}
	}

}
