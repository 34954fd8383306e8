/*
 * Hides the search footer view and tells the history adapter that its list changed, so new entries
 * appear.
 */
package com.velvarex.checkhouse.ui.activity.home;

import android.view.View;

class SearchHideRunnable implements Runnable {
    final SearchActivity activity;

    SearchHideRunnable(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.footerView.setVisibility(View.GONE);
        this.activity.historyAdapter.notifyDataSetChanged();
    }
}
