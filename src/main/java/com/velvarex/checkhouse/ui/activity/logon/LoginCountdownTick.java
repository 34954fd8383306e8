/*
 * One countdown step for LoginActivity's send-code button, run on the handler's thread; it
 * restyles the button and decrements the shared counter.
 */
package com.velvarex.checkhouse.ui.activity.logon;

import com.velvarex.checkhouse.R;

class LoginCountdownTick implements Runnable {
    final LoginCountdownThread thread;

    LoginCountdownTick(LoginCountdownThread thread) {
        this.thread = thread;
    }

    @Override
    public void run() {
        // From 60 down to 1, the button uses btn_bg_gray and shows the formatted seconds; at 0 it
        // shows try_again, switches to btn_bg_dark_org and becomes clickable.
        if (thread.secondsLeft != 0) {
            thread.activity.sendCodeButton.setBackgroundResource(R.drawable.btn_bg_gray);
            thread.activity.sendCodeButton.setText(String.format(
                    thread.activity.getString(R.string.toast_try_again_in_seconds), thread.secondsLeft));
        } else {
            thread.activity.sendCodeButton.setText(R.string.try_again);
            thread.activity.sendCodeButton.setClickable(true);
            thread.activity.sendCodeButton.setBackgroundResource(R.drawable.btn_bg_dark_org);
        }
        thread.secondsLeft--;
    }
}
