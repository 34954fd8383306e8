package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/**
 * Stand-in for the Baidu map SDK's MarkerOptions: the point, icon and stacking order of a
 * {@link Marker} to add. The stand-in renderer does not drag markers.
 */
public class MarkerOptions extends OverlayOptions {
    LatLng position;
    BitmapDescriptor icon;
    int zIndex;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MarkerOptions zIndex(int zIndex) {
        this.zIndex = zIndex;
        return this;
    }

    /**
     * Ignored here; in Baidu's SDK, true lets the user drag the marker.
     */
    public MarkerOptions draggable(boolean draggable) {
        return this;
    }

    @Override
    Overlay create(BaiduMap map) {
        return new Marker(map, this);
    }
}
