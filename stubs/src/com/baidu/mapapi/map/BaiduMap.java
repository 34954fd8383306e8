package com.baidu.mapapi.map;

import android.content.Context;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Baidu map SDK's BaiduMap: the state of one {@link MapView}: the overlays
 * added to it, the info window shown (one at a time), the map status (centre and zoom) and the
 * marker-click listener, which a tap on a marker calls with the Marker that addOverlay returned.
 */
public class BaiduMap {
    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    private final MapView view;
    private final List<Overlay> overlays = new ArrayList<Overlay>();
    private InfoWindow infoWindow;
    private OnMarkerClickListener markerClickListener;
    LatLng target;
    float zoom = 12;

    BaiduMap(MapView view) {
        this.view = view;
    }

    Context context() {
        return view.getContext();
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.create(this);
        overlays.add(overlay);
        view.addView(overlay.view, new MapView.Anchor(overlay.point, 0));
        return overlay;
    }

    void removeOverlay(Overlay overlay) {
        if (overlays.remove(overlay))
            view.removeView(overlay.view);
    }

    public void clear() {
        for (Overlay overlay : new ArrayList<Overlay>(overlays))
            removeOverlay(overlay);
        hideInfoWindow();
    }

    public void showInfoWindow(InfoWindow window) {
        hideInfoWindow();
        infoWindow = window;
        view.addView(window.view, new MapView.Anchor(window.position, window.yOffset));
    }

    public void hideInfoWindow() {
        if (infoWindow != null)
            view.removeView(infoWindow.view);
        infoWindow = null;
    }

    public void setMapStatus(MapStatusUpdate update) {
        update.applyTo(this);
        view.requestLayout();
    }

    /** The stand-in does not animate: the new status applies at once. */
    public void animateMapStatus(MapStatusUpdate update) {
        setMapStatus(update);
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    void onMarkerTapped(Marker marker) {
        if (markerClickListener != null)
            markerClickListener.onMarkerClick(marker);
    }
}
