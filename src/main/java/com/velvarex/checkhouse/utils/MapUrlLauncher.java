/*
 * Works out a coordinate pair for a house and starts LocationActivity with it; when no pair can be
 * parsed it does nothing.
 */
package com.velvarex.checkhouse.utils;

import android.app.Activity;
import android.net.Uri;

import com.velvarex.checkhouse.bean.secondhouse.LocationBean;
import com.velvarex.checkhouse.ui.activity.location.LocationActivity;

/**
 * Opens the map for a house from its static-map image URL, whose center (or else markers)
 * parameter is "longitude,latitude"; without one, the bean's own coordinates are used.
 */
public class MapUrlLauncher {

    public static void openLocationFromUrl(Activity activity, String locPath, String name, LocationBean bean) {
        String point = null;
        if (!TextUtil.isEmpty(locPath)) {
            Uri uri = Uri.parse(locPath);
            point = uri.getQueryParameter("center");
            if (TextUtil.isEmpty(point)) {
                point = uri.getQueryParameter("markers");
            }
        }
        double longitude;
        double latitude;
        try {
            if (TextUtil.isEmpty(point)) {
                longitude = Double.parseDouble(bean.longitude);
                latitude = Double.parseDouble(bean.latitude);
            } else {
                // The pair may be split by a comma or a pipe: "120.5,30.2" gives longitude 120.5
                // and latitude 30.2, and any later pairs, as in several markers, are ignored.
                String[] lngLat = point.split("[,|]");
                longitude = Double.parseDouble(lngLat[0].trim());
                latitude = Double.parseDouble(lngLat[1].trim());
            }
        } catch (RuntimeException e) {
            // A missing second value, a non-numeric part, or a null bean or bean coordinate all
            // end here, and no activity is started.
            return;
        }
        LocationActivity.startLocationActivity(activity, longitude, latitude, name, bean);
    }
}
