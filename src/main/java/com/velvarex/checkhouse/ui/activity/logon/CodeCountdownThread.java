/*
 * Runs CodeInputActivity's resend countdown off the UI thread, posting a CodeCountdownTick to the
 * activity's handler about once a second.
 */
package com.velvarex.checkhouse.ui.activity.logon;

class CodeCountdownThread extends Thread {
    final CodeInputActivity activity;
    int secondsLeft = 60;

    CodeCountdownThread(CodeInputActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        super.run();
        // The loop ends only after a posted tick has decremented the shared secondsLeft below
        // zero.
        while (secondsLeft >= 0) {
            activity.handler.post(new CodeCountdownTick(this));
            try {
                sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}
