/*
 * Runs on the handler's thread for each countdown step, updating VerifyActivity's countdown button
 * and decrementing the thread's shared counter.
 */
package com.velvarex.checkhouse.ui.activity.logon;

import com.velvarex.checkhouse.R;

class VerifyCountdownTick implements Runnable {
    final VerifyCountdownThread thread;

    VerifyCountdownTick(VerifyCountdownThread thread) {
        this.thread = thread;
    }

    @Override
    public void run() {
        // From 60 down to 1, the button shows the formatted seconds; the tick that sees 0 shows
        // try_again and makes the button clickable, and its decrement to -1 ends the loop.
        if (thread.secondsLeft != 0) {
            thread.activity.countdownButton.setText(String.format(
                    thread.activity.getString(R.string.toast_try_again_in_seconds), thread.secondsLeft));
        } else {
            thread.activity.countdownButton.setText(R.string.try_again);
            thread.activity.countdownButton.setClickable(true);
        }
        thread.secondsLeft--;
    }
}
