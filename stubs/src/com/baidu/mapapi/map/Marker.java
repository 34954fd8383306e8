package com.baidu.mapapi.map;

import android.view.View;
import android.widget.ImageView;

/**
 * Stand-in for the Baidu map SDK's Marker: an icon at a point, drawn as an ImageView; a tap on it
 * calls the map's marker-click listener with this Marker.
 */
public class Marker extends Overlay {
    Marker(final BaiduMap map, MarkerOptions options) {
        super(map, options.position, new ImageView(map.context()));
        ImageView icon = (ImageView) view;
        if (options.icon != null)
            options.icon.applyTo(icon);
        icon.setZ(options.zIndex);
        icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                map.onMarkerTapped(Marker.this);
            }
        });
    }
}
