/*
 * Shows one house on a Baidu map as a draggable marker at its coordinates, centred at zoom 16.
 * start packs the coordinates and the house name into extras, and onCreate reads them back using
 * the same fallback coordinates as defaults. onCreate also builds an info window holding the house
 * name but does not show it; marker clicks go to BaiduMarkerClickListener, which receives the
 * activity and the centring update.
 */
package com.velvarex.checkhouse.ui.activity.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.velvarex.checkhouse.R;
import com.velvarex.checkhouse.ui.widget.TitleView;
import com.velvarex.lib.utils.LogUtils;

public class BaiduMapHouseActivity extends Activity {
    private MapView mapView;
    private LatLng position;
    BaiduMap baiduMap;
    private String houseName;
    Marker marker;
    InfoWindow infoWindow;

    public static void start(Context context, double longitude, double latitude, String houseName) {
        Intent intent = new Intent(context, BaiduMapHouseActivity.class);
        LogUtils.logInfoFormat("mydebug---", "经纬度 ： " + longitude + " , " + latitude);
        // The longitude key is spelled longtitude, and onCreate reads it with the same spelling.
        intent.putExtra("longtitude", longitude);
        intent.putExtra("latitude", latitude);
        // If either coordinate is exactly 0, both are replaced by the fixed fallback pair, so a
        // half-known position is never shown.
        if (longitude == 0 || latitude == 0) {
            intent.putExtra("latitude", 39.92235);
            intent.putExtra("longtitude", 116.380338);
        }
        intent.putExtra("houseName", houseName);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_baidu_map);
        TitleView titleView = (TitleView) findViewById(R.id.titleView_baidu);
        titleView.setLeftToBack(this);
        mapView = (MapView) findViewById(R.id.baiduMap);
        baiduMap = mapView.getMap();
        houseName = getIntent().getStringExtra("houseName");
        // LatLng takes latitude first, then longitude.
        position = new LatLng(getIntent().getDoubleExtra("latitude", 39.92235), getIntent().getDoubleExtra("longtitude", 116.380338));
        View view = LayoutInflater.from(this).inflate(R.layout.layout_baidu_marker, null);
        TextView markName = (TextView) view.findViewById(R.id.baidu_marker_HouseName);
        markName.setText(houseName);
        infoWindow = new InfoWindow(view, position, -47);
        MarkerOptions options = new MarkerOptions()
                .position(position)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_location))
                .zIndex(9)
                .draggable(true);
        marker = (Marker) baiduMap.addOverlay(options);
        MapStatusUpdate update = MapStatusUpdateFactory.newLatLng(position);
        // Zoom and centre are applied as two separate status updates, and the same centring update
        // is handed to the marker click listener.
        baiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(16));
        baiduMap.setMapStatus(update);
        baiduMap.setOnMarkerClickListener(new BaiduMarkerClickListener(this,update));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The MapView is told of each lifecycle change of the activity, as the Baidu map SDK
        // expects. On pause and destroy it is handled before the activity's own super call.
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        mapView.onDestroy();
        super.onDestroy();
    }

}
