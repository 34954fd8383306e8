/*
 * On a click of the bound view, sends the edit box text back to the calling screen as the 'mEdit'
 * extra with RESULT_OK and closes.
 */
package com.velvarex.checkhouse.ui.activity.home;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

class SimpleEditSaveClickListener implements View.OnClickListener {
    final SimpleEditActivity activity;

    SimpleEditSaveClickListener(SimpleEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        // The text is sent untrimmed, so an empty box returns an empty string.
        intent.putExtra("mEdit", this.activity.editText.getText().toString());
        this.activity.setResult(Activity.RESULT_OK, intent);
        this.activity.finish();
    }
}
