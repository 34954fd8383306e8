/*
 * Shows the clear button only while the edit text has focus and holds text. Otherwise the button
 * is set INVISIBLE, so it keeps its layout space.
 */
package com.velvarex.lib.utils;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

final class ClearButtonFocusListener implements View.OnFocusChangeListener {

    final View targetView;
    final EditText editText;

    ClearButtonFocusListener(View v, EditText e) {
        this.targetView = v;
        this.editText = e;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        this.targetView.setVisibility(hasFocus && !TextUtils.isEmpty(editText.getText()) ? View.VISIBLE : View.INVISIBLE);
    }

}
