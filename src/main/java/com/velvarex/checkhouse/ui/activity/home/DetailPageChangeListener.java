/*
 * Forwards each page selection of a TuangouDetailActiviy pager to updatePageIndicator. Scroll
 * progress and scroll state changes are deliberately ignored, so the indicator moves only once a
 * page has settled.
 */
package com.velvarex.checkhouse.ui.activity.home;

import android.support.v4.view.ViewPager;

/**
 * Moves the image dots of the group-buy detail to the page that was selected.
 */
class DetailPageChangeListener implements ViewPager.OnPageChangeListener {
    final TuangouDetailActiviy activity;

    DetailPageChangeListener(TuangouDetailActiviy activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        activity.updatePageIndicator(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
