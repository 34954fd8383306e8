/*
 * Stops refresh and load-more and passes the last-page flag to the list. updatePullLoadEnable then
 * decides from the data size whether load-more stays on.
 */
package com.velvarex.lib.utils;

import com.velvarex.lib.ui.widget.listview.MListView;

import java.util.List;

final class ListRefreshTask implements Runnable {

    final MListView listView;
    final boolean lastPage;
    final List<?> data;

    ListRefreshTask(MListView mListView, boolean lastPage, List<?> data) {
        this.listView = mListView;
        this.lastPage = lastPage;
        this.data = data;

    }

    @Override
    public void run() {
        listView.stopRefresh();
        listView.stopLoadMore();
        listView.onLoadFinished(lastPage);
        /* Update flag for load-more begin */
        ListViewUtils.updatePullLoadEnable(listView, data);
        /* Update flag for load-more end */
    }

}
