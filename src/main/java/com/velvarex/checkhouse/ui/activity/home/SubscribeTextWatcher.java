/*
 * Enables the subscribe button only while the mobile field holds non-blank text. On every text
 * change it swaps the button background and attaches or detaches the activity as its click
 * listener.
 */
package com.velvarex.checkhouse.ui.activity.home;

import android.text.Editable;
import android.text.TextWatcher;

import com.velvarex.checkhouse.utils.TextUtil;

class SubscribeTextWatcher implements TextWatcher {
    final SubscribeActivity activity;

    SubscribeTextWatcher(SubscribeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (TextUtil.isEmpty(this.activity.mobileEdit.getText().toString().trim())) {
            this.activity.submitButton.setBackgroundResource(2130837710);
            // Removing the listener makes the button ignore taps, not just look disabled, while
            // the field is blank.
            this.activity.submitButton.setOnClickListener(null);
            return;
        }
        this.activity.submitButton.setBackgroundResource(2130837569);
        this.activity.submitButton.setOnClickListener(this.activity);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
