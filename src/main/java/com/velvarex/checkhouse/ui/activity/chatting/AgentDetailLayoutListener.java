/*
 * Computes AgentDetailActivity.stickyOffset on the first global layout after registration, then
 * unregisters itself. Example: if the bar's top margin is 600 and the info block sits 400 px below
 * the title, the offset is 200, which the scroll listener later adds to the live distance.
 */
package com.velvarex.checkhouse.ui.activity.chatting;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

class AgentDetailLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final AgentDetailActivity activity;
    AgentDetailLayoutListener(AgentDetailActivity activity){
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        int[] location = new int[2];
        activity.infoContainer.getLocationOnScreen(location);
        // offset between the bar's initial margin and the info block's position below the title
        activity.stickyOffset = ((ViewGroup.MarginLayoutParams) activity.stickyBar.getLayoutParams()).topMargin -
                (location[1] - activity.getStatusBarHeight() - activity.titleView.getBottom());
        // Removing the listener keeps the offset at its first measurement, so later layouts, such
        // as those caused by moving the bar, do not recompute it from a shifted margin.
        activity.infoContainer.getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }
    
}
