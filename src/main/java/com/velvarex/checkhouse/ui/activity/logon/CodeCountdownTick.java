/*
 * Runs on the handler's thread for each countdown step, updating CodeInputActivity's countdown
 * view and decrementing the thread's shared counter.
 */
package com.velvarex.checkhouse.ui.activity.logon;

import com.velvarex.checkhouse.R;

class CodeCountdownTick implements Runnable {
    final CodeCountdownThread thread;

    CodeCountdownTick(CodeCountdownThread thread) {
        this.thread = thread;
    }

    @Override
    public void run() {
        // Counts 60 down to 1 in the view; the tick that sees 0 shows try_again and makes the view
        // clickable, and its decrement to -1 ends the loop.
        if (thread.secondsLeft != 0) {
            thread.activity.countdownView.setText(String.format(
                    thread.activity.getString(R.string.toast_try_again_in_seconds), thread.secondsLeft));
        } else {
            thread.activity.countdownView.setText(R.string.try_again);
            thread.activity.countdownView.setClickable(true);
        }
        thread.secondsLeft--;
    }
}
