/*
 * Closes the photo viewer activity when an image is tapped. The tap coordinates are not used.
 */
package com.velvarex.checkhouse.ui.activity.home;

import android.view.View;

import uk.co.senab.photoview.PhotoViewAttacher;

class TapToFinishListener implements PhotoViewAttacher.OnViewTapListener {
    final ImagePagerAdapter adapter;

    TapToFinishListener(ImagePagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onViewTap(View view, float x, float y) {
        adapter.activity.finish();
    }
}
