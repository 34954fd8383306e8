/*
 * Hides the soft keyboard on every change of the chat list's scroll state, which covers the start
 * of a drag, a fling and the return to idle. Per-frame scroll callbacks do nothing.
 */
package com.velvarex.checkhouse.ui.activity.chatting;

import android.widget.AbsListView;

import com.velvarex.lib.utils.KeyboardUtils;

class ChattingScrollListener implements AbsListView.OnScrollListener {
    final ChattingActivity activity;

    ChattingScrollListener(ChattingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        KeyboardUtils.hideSoftInputFromActivity(activity);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
    }
}
