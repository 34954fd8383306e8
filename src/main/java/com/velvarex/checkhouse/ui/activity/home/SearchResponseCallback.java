/*
 * Fills the search history list from a search response, but only while showHistory is false. On
 * result code 0 it replaces the list with each entry's name, posts hideRunnable and sets
 * hasHistory.
 */
package com.velvarex.checkhouse.ui.activity.home;

import com.velvarex.checkhouse.bean.home.SearchBean;
import com.velvarex.checkhouse.http.ResultCallback;

class SearchResponseCallback implements ResultCallback {
    final SearchActivity activity;

    SearchResponseCallback(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public <T> void callback(T result) {
        // A null result, or one that arrives while showHistory is true, is dropped.
        if (result != null && !this.activity.showHistory) {
            SearchBean bean = (SearchBean) result;
            if (bean.result == 0) {
                this.activity.history.clear();
                for (int i = 0; i < bean.searchArray.size(); i++) {
                    this.activity.history.add(bean.searchArray.get(i).name);
                }
                this.activity.handler.post(this.activity.hideRunnable);
                this.activity.hasHistory = true;
            }
        }
    }
}
