/*
 * Passes every constructor argument unchanged to AbsOverlayOptionsManager, so searching, marker
 * drawing and click handling all come from the base class.
 */
package com.velvarex.checkhouse.ui.activity.location;

import android.app.Activity;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.poi.PoiSearch;

public class ShoppingOverlayOptionManager extends AbsOverlayOptionsManager {

    public ShoppingOverlayOptionManager(Activity activity, BaiduMap mBaiduMap, PoiSearch mPoiSearch, String keyWord, LatLng mLatLng) {
        super(activity, mBaiduMap, mPoiSearch, keyWord, mLatLng);
    }
}
