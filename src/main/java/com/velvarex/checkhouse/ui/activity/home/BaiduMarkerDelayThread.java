/*
 * Sleeps 1500 ms on its own thread, then hands HideInfoWindowRunnable to the activity's UI thread;
 * an interrupt ends the wait early, but the hide is still posted.
 */
package com.velvarex.checkhouse.ui.activity.home;

class BaiduMarkerDelayThread extends Thread {
    final BaiduMarkerClickListener owner;

    BaiduMarkerDelayThread(BaiduMarkerClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(1500L);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        this.owner.activity.runOnUiThread(new HideInfoWindowRunnable(this));
    }
}
