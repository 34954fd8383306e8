/*
 * Keeps the photo counter of LookManyPhotosActivity in step with the ViewPager by rewriting the
 * activity's index text when a page is selected; the scroll callbacks do nothing.
 */
package com.velvarex.checkhouse.ui.activity.home;

import android.support.v4.view.ViewPager;

import com.velvarex.checkhouse.R;

class LookPhotosPageListener implements ViewPager.OnPageChangeListener {
    final LookManyPhotosActivity activity;
    final String[] photoUrls;

    LookPhotosPageListener(LookManyPhotosActivity activity, String[] photoUrls) {
        this.activity = activity;
        this.photoUrls = photoUrls;
    }

    @Override // android.support.v4.view.ViewPager.OnPageChangeListener
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override // android.support.v4.view.ViewPager.OnPageChangeListener
    public void onPageSelected(int position) {
        // With no URL array the counter is left unchanged; otherwise the zero-based position
        // becomes one-based, so position 2 in a 5-photo array shows as 3 and 5.
        if (this.photoUrls != null) {
            this.activity.indexText.setText(this.activity.getString(R.string.img_index_format, position + 1, this.photoUrls.length));
        }
    }

    @Override // android.support.v4.view.ViewPager.OnPageChangeListener
    public void onPageScrollStateChanged(int state) {
    }
}
