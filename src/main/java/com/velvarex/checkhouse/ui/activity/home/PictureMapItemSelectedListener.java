/*
 * Keeps the picture map tab bar and view pager in step when a tab is chosen. It updates the tab
 * label and selectedTab, and while syncPager is set it moves the pager to that tab's first page.
 */
package com.velvarex.checkhouse.ui.activity.home;

import android.view.View;
import android.widget.AdapterView;

class PictureMapItemSelectedListener implements AdapterView.OnItemSelectedListener {
    final PictureMapActivity activity;

    PictureMapItemSelectedListener(PictureMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        activity.mapTab.setBackgroundText(activity.tabNames[position]);
        activity.selectedTab = position;
        if (activity.syncPager) {
            if (position == 0) {
                activity.currentPage = 0;
                activity.trackPage = false;
                activity.viewPager.setCurrentItem(activity.currentPage);
                activity.mapTab.setCurrentPosition(position);
            } else {
                activity.trackPage = false;
                // Tab n starts where tab n-1 ends: with tabEndIndex [3, 7], choosing tab 2 reads
                // index 1 and moves the pager to page 7.
                activity.currentPage = activity.tabEndIndex.get(position - 1);
                activity.viewPager.setCurrentItem(activity.currentPage);
                activity.mapTab.setCurrentPosition(position);
            }
        }
        // The flag is reset after every call, so clearing syncPager skips the pager move for
        // exactly one selection.
        activity.syncPager = true;
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
