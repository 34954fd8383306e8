/*
 * When run, moves the activity's chat list to its last row, reading the activity's adapter and
 * listView fields directly.
 */
package com.velvarex.checkhouse.ui.activity.chatting;

class ChattingScrollToBottomRunnable implements Runnable {
    final ChattingActivity activity;

    ChattingScrollToBottomRunnable(ChattingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Header views shift list positions, so the last row is item count plus headers minus one;
        // for example, 10 messages and 1 header select position 10.
        int bottomPosition =
                activity.adapter.getCount()
                    + activity.listView.getHeaderViewsCount();
        activity.listView.setSelection(bottomPosition - 1);
        activity.listView.smoothScrollBy(0, 0);
    }
}
