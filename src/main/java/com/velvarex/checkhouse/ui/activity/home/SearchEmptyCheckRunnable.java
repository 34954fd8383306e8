/*
 * Runs the activity's search only when the trimmed search box text is not empty by
 * TextUtil.isEmpty; otherwise it does nothing.
 */
package com.velvarex.checkhouse.ui.activity.home;

import com.velvarex.checkhouse.utils.TextUtil;

class SearchEmptyCheckRunnable implements Runnable {
    final SearchActivity activity;

    SearchEmptyCheckRunnable(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!TextUtil.isEmpty(this.activity.searchEdit.getText().toString().trim())) {
            this.activity.search();
        }
    }
}
