/*
 * Switches the search screen between search and history modes as the text changes. Non-blank text
 * sets one button label, clears showHistory and posts showRunnable. Blank text sets the other
 * label, sets showHistory and reloads the history.
 */
package com.velvarex.checkhouse.ui.activity.home;

import android.text.Editable;
import android.text.TextWatcher;

import com.velvarex.checkhouse.utils.TextUtil;

class SearchTextWatcher implements TextWatcher {
    final SearchActivity activity;

    SearchTextWatcher(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (!TextUtil.isEmpty(this.activity.searchEdit.getText().toString().trim())) {
            this.activity.searchButton.setText(this.activity.getString(2131165838));
            // With showHistory cleared, SearchResponseCallback accepts responses again.
            this.activity.showHistory = false;
            this.activity.handler.post(this.activity.showRunnable);
            return;
        }
        this.activity.searchButton.setText(this.activity.getString(2131165340));
        this.activity.showHistory = true;
        this.activity.loadHistory();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
