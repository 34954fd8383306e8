/*
 * TextWatcher tied to a LoginActivity whose three callbacks have empty bodies, so even on a field
 * it would leave both the text and the activity as they are.
 */
package com.velvarex.checkhouse.ui.activity.logon;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * The login screen's text watcher. LoginActivity keeps one in its textWatcher field but adds it to
 * no field, so it reacts to nothing.
 */
class LoginCallbackTextWatcher implements TextWatcher {
    /**
     * Set once by the constructor.
     */
    final LoginActivity activity;

    LoginCallbackTextWatcher(LoginActivity loginActivity) {
        activity = loginActivity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
