/*
 * Reacts to taps on the activity's Baidu map marker by showing its info window, moving the map and
 * starting a delayed hide.
 */
package com.velvarex.checkhouse.ui.activity.home;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.Marker;

class BaiduMarkerClickListener implements BaiduMap.OnMarkerClickListener {
    final BaiduMapHouseActivity activity;
    final MapStatusUpdate update;

    BaiduMarkerClickListener(BaiduMapHouseActivity activity, MapStatusUpdate update) {
        this.activity = activity;
        this.update = update;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        if (marker == this.activity.marker) {
            this.activity.baiduMap.showInfoWindow(this.activity.infoWindow);
            this.activity.baiduMap.setMapStatus(this.update);
            new BaiduMarkerDelayThread(this).start();
        }
        // Returns true for any marker, whether it matched or not.
        return true;
    }
}
