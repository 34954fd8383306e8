/*
 * Forwards page selections of the HouseDetailsActivity pager to updateDots. Scroll progress and
 * scroll state changes are ignored, so the dots change only when a page is selected.
 */
package com.velvarex.checkhouse.ui.activity.home;

import android.support.v4.view.ViewPager;

/**
 * Moves the image dots of the house details to the page that was selected.
 */
class PageChangeListener implements ViewPager.OnPageChangeListener {
    final HouseDetailsActivity activity;

    PageChangeListener(HouseDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        activity.updateDots(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
