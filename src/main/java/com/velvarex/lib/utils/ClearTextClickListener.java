/*
 * Empties the edit text's content when the bound clear button is clicked. Clicks reported for any
 * other view are ignored.
 */
package com.velvarex.lib.utils;

import android.view.View;
import android.widget.EditText;

final class ClearTextClickListener implements View.OnClickListener {

    final View targetView;
    final EditText editText;

    ClearTextClickListener(View v, EditText e) {
        this.targetView = v;
        this.editText = e;
    }

    @Override
    public void onClick(View v) {
        if (v == this.targetView) {
            this.editText.getEditableText().clear();
        }

    }

}
