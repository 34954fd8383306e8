package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.baidu.mapapi.model.LatLng;

/**
 * Stand-in for the Baidu map SDK's MapView: a plain renderer with no tiles. It draws a flat
 * background and places each marker's icon and the shown info window as child views at their
 * points, projected (Web Mercator, 256 px tiles) around the map status's centre and zoom that
 * its {@link BaiduMap} keeps. Tapping a marker's view calls the map's marker-click listener.
 */
public class MapView extends FrameLayout {
    private final BaiduMap map = new BaiduMap(this);

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFFE6E2D6);
    }

    public BaiduMap getMap() {
        return map;
    }

    /** The stand-in draws no zoom controls. */
    public void showZoomControls(boolean show) {
    }

    /** Nothing runs in the background while paused: no tiles are loaded. */
    public void onPause() {
    }

    public void onResume() {
    }

    public void onDestroy() {
        map.clear();
    }

    /** Layout params of a child drawn at a point: its bottom centre sits yOffset px below it. */
    static class Anchor extends FrameLayout.LayoutParams {
        final LatLng point;
        final int yOffset;

        Anchor(LatLng point, int yOffset) {
            super(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            this.point = point;
            this.yOffset = yOffset;
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        double world = 256 * Math.pow(2, map.zoom) * getResources().getDisplayMetrics().density;
        LatLng centre = map.target != null ? map.target : new LatLng(0, 0);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (!(child.getLayoutParams() instanceof Anchor))
                continue;
            Anchor anchor = (Anchor) child.getLayoutParams();
            int x = (right - left) / 2
                    + (int) Math.round((anchor.point.longitude - centre.longitude) / 360 * world);
            int y = (bottom - top) / 2
                    + (int) Math.round((mercator(centre.latitude) - mercator(anchor.point.latitude)) * world)
                    + anchor.yOffset;
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            child.layout(x - w / 2, y - h, x - w / 2 + w, y);
        }
    }

    private static double mercator(double latitude) {
        double rad = Math.toRadians(Math.max(-85, Math.min(85, latitude)));
        return Math.log(Math.tan(Math.PI / 4 + rad / 2)) / (2 * Math.PI);
    }
}
