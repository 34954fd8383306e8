/*
 * Drives VerifyActivity's countdown from a background thread, posting a VerifyCountdownTick
 * through the activity's handler about once a second.
 */
package com.velvarex.checkhouse.ui.activity.logon;

class VerifyCountdownThread extends Thread {
    final VerifyActivity activity;
    int secondsLeft = 60;

    VerifyCountdownThread(VerifyActivity verifyActivity) {
        activity = verifyActivity;
    }

    @Override
    public void run() {
        super.run();
        // Ends only after a posted tick has decremented the shared secondsLeft below zero.
        while (secondsLeft >= 0) {
            activity.handler.post(new VerifyCountdownTick(this));
            try {
                sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}
