/*
 * Hides the info window on the activity's baiduMap, reached through the owner of the
 * BaiduMarkerDelayThread passed in.
 */
package com.velvarex.checkhouse.ui.activity.home;

class HideInfoWindowRunnable implements Runnable {
    final BaiduMarkerDelayThread owner;

    HideInfoWindowRunnable(BaiduMarkerDelayThread baiduMarkerDelayThread) {
        this.owner = baiduMarkerDelayThread;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.owner.owner.activity.baiduMap.hideInfoWindow();
    }
}
