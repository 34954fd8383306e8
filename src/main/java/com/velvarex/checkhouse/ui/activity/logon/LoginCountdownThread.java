/*
 * Drives LoginActivity's send-code countdown from a background thread, posting a
 * LoginCountdownTick through the activity's handler about once a second.
 */
package com.velvarex.checkhouse.ui.activity.logon;

class LoginCountdownThread extends Thread {
    final LoginActivity activity;
    int secondsLeft = 60;

    LoginCountdownThread(LoginActivity loginActivity) {
        activity = loginActivity;
    }

    @Override
    public void run() {
        super.run();
        // Stops once a posted tick has pushed secondsLeft below zero.
        while (secondsLeft >= 0) {
            activity.handler.post(new LoginCountdownTick(this));
            try {
                sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}
