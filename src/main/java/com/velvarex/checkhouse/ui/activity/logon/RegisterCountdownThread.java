/*
 * Runs RegisterActivity's send-code countdown on a background thread, posting a
 * RegisterCountdownTick through the activity's handler about once a second.
 */
package com.velvarex.checkhouse.ui.activity.logon;

class RegisterCountdownThread extends Thread {
    final RegisterActivity activity;
    int secondsLeft = 60;

    RegisterCountdownThread(RegisterActivity registerActivity) {
        activity = registerActivity;
    }

    @Override
    public void run() {
        super.run();
        // Exits only after a posted tick has decremented secondsLeft below zero.
        while (secondsLeft >= 0) {
            activity.handler.post(new RegisterCountdownTick(this));
            try {
                sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}
