/*
 * Hides the soft keyboard when a touch starts on the attached view. It returns false, so the view
 * still receives and handles the touch itself.
 */
package com.velvarex.checkhouse.ui.activity.chatting;

import android.view.MotionEvent;
import android.view.View;

import com.velvarex.lib.utils.KeyboardUtils;

class ChattingKeyboardTouchListener implements View.OnTouchListener {
    final ChattingActivity activity;

    ChattingKeyboardTouchListener(ChattingActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            KeyboardUtils.hideSoftInputFromActivity(activity);
        }
        return false;
    }
}
