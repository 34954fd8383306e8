package com.baidu.mapapi.map;

import android.view.View;

import com.baidu.mapapi.model.LatLng;

/**
 * Stand-in for the Baidu map SDK's Overlay: something drawn on a {@link BaiduMap} at a point,
 * as a child view of its MapView, until removed.
 */
public abstract class Overlay {
    final BaiduMap map;
    final LatLng point;
    final View view;

    Overlay(BaiduMap map, LatLng point, View view) {
        this.map = map;
        this.point = point;
        this.view = view;
    }

    /** Takes the overlay off its map; again, or after the map's clear(), it does nothing. */
    public void remove() {
        map.removeOverlay(this);
    }
}
