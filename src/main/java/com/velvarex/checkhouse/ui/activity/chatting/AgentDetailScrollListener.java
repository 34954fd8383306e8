/*
 * Runs on every scroll of the agent's house list, showing or hiding the sticky tab row and moving
 * the empty-list bar along with the header. The header's position is the info block's screen y
 * minus the status bar height and the title's bottom. That value goes negative once the block
 * slides under the title.
 */
package com.velvarex.checkhouse.ui.activity.chatting;

import android.view.View;
import android.widget.AbsListView;

class AgentDetailScrollListener implements AbsListView.OnScrollListener {

    final AgentDetailActivity activity;

    AgentDetailScrollListener(AgentDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        int[] location = new int[2];
        activity.infoContainer.getLocationOnScreen(location);
        // A negative distance means the tab row inside the header is scrolling out of view, so the
        // sticky copy takes over.
        if (location[1] - activity.getStatusBarHeight() - activity.titleView.getBottom() < 0) {
            activity.stickyHeader.setVisibility(View.VISIBLE);
        } else {
            activity.stickyHeader.setVisibility(View.GONE);
        }

        // Past position 1, the sticky row stays visible whatever distance was measured.
        if (firstVisibleItem > 1) {
            activity.stickyHeader.setVisibility(View.VISIBLE);
        }

        // The bar follows the header, with margin = distance + stickyOffset. Continuing the
        // example of margin 600 and offset 200, scrolling up 100 px leaves a distance of 300 and a
        // margin of 500.
        if (activity.stickyBar.getVisibility() == View.VISIBLE) {
            AgentDetailActivity.applyStickyMargin(activity,
                    location[1] - activity.getStatusBarHeight() - activity.titleView.getBottom() + activity.stickyOffset);
        }
    }
}
