/*
 * On the first finger down over the view, scrolls the chat list to its end through the activity.
 * Returning false leaves the touch unconsumed, so the view still handles it normally.
 */
package com.velvarex.checkhouse.ui.activity.chatting;

import android.view.MotionEvent;
import android.view.View;

class ChattingInputTouchListener implements View.OnTouchListener {
    final ChattingActivity activity;

    ChattingInputTouchListener(ChattingActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            activity.scrollToBottom(false);
        }
        return false;
    }
}
