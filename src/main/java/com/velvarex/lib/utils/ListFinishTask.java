/*
 * Ends any refresh or load-more on the list and marks loading finished with the last-page flag set
 * to true. It then turns pull-to-load-more off.
 */
package com.velvarex.lib.utils;

import com.velvarex.lib.ui.widget.listview.MListView;

final class ListFinishTask implements Runnable {

    final MListView listView;

    ListFinishTask(MListView mListView) {
        this.listView = mListView;
    }

    @Override
    public void run() {
        listView.stopRefresh();
        listView.stopLoadMore();
        listView.onLoadFinished(true);
        listView.setPullLoadEnable(false);
    }
}
