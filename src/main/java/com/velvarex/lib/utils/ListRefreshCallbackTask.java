/*
 * Stops the list's refresh and load-more and reports whether the last page was reached. It then
 * recomputes the load-more flag from the data and calls the optional callback.
 */
package com.velvarex.lib.utils;

import com.velvarex.lib.ui.widget.listview.MListView;

import java.util.List;

final class ListRefreshCallbackTask implements Runnable {

    final MListView listView;
    final boolean lastPage;
    final List<?> data;
    final RefreshCallback callback;

    ListRefreshCallbackTask(MListView mListView, boolean lastPage, List<?> data, RefreshCallback c) {
        this.listView = mListView;
        this.lastPage = lastPage;
        this.data = data;
        this.callback = c;

    }

    @Override
    public void run() {
        listView.stopRefresh();
        listView.stopLoadMore();
        listView.onLoadFinished(lastPage);
        /* Update flag for load-more begin */
        ListViewUtils.updatePullLoadEnable(listView, data);
        /* Update flag for load-more end */
        if (callback != null) {
            // The callback runs only after the list state is updated. A null callback is skipped.
            callback.onFinished();
        }

    }

}
