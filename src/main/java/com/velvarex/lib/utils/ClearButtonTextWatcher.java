/*
 * A TextWatcher that, after every edit of the watched text, shows or hides one view depending on
 * whether the text is empty, then passes the new text on to an optional listener.
 */
package com.velvarex.lib.utils;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

final class ClearButtonTextWatcher implements TextWatcher {

    /**
     * Must not be null, because afterTextChanged always calls setVisibility on it.
     */
    final View targetView;
    /**
     * May be null, in which case afterTextChanged only updates the view.
     */
    final EditTextUtils.EditTextChangedListener listener;

    ClearButtonTextWatcher(View v, EditTextUtils.EditTextChangedListener l) {
        this.targetView = v;
        this.listener = l;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Shown while there is text, hidden (INVISIBLE, like the focus listener) when empty.
        this.targetView.setVisibility(TextUtils.isEmpty(s) ? View.INVISIBLE : View.VISIBLE);
        if (listener != null) {
            listener.onTextChanged(s);
        }
    }
}
