/*
 * Shows a map around coordinates passed in the Intent, marks the building there, and lets the user
 * lay one category of nearby places over it at a time. onCreate binds the views and creates the
 * PoiSearch and GeoCoder. It then reads the extras, starts a reverse geocode whose reply draws the
 * building marker, and builds six AbsOverlayOptionsManager instances that share the same map and
 * PoiSearch. Category buttons call search(int), which lets one manager toggle its markers and
 * makes the rest remove theirs. Marker clicks go to every manager, and the title's right button
 * opens LocationDetailActivity.
 */
package com.velvarex.checkhouse.ui.activity.location;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.velvarex.checkhouse.R;
import com.velvarex.checkhouse.bean.secondhouse.LocationBean;
import com.velvarex.checkhouse.ui.widget.TitleView;
import com.velvarex.lib.utils.LogUtils;

public class LocationActivity extends Activity implements View.OnClickListener,BaiduMap.OnMarkerClickListener,OnGetGeoCoderResultListener {

    private TitleView mTitle;
    private MapView mMapView;
    private BaiduMap mBaiduMap;
    private TextView mRightButton;
    private PoiSearch mPoiSearch;
    private LatLng mLatLng;
    private GeoCoder mSearch;
    private String buildName;
    private LocationBean locationBean;
    public static int DEFAULT_RADIUS = 5000;
    public static int DEFAULT_PAGE_CAPACITY = 50;
    private AbsOverlayOptionsManager overlays[];
    private RadioButton mBtBus,mBtSchool,mBtFood,mBtShopping,mBtBank,mBtHospital;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location);
        // initView must run first because it creates mBaiduMap, mPoiSearch and mSearch, which
        // initData hands to the geocoder and the managers.
        initView();
        initData();
        // Listeners are attached last because onMarkerClick and search iterate overlays, which
        // exists only after initData.
        initEvent();
    }

    private void initData() {
        locationBean = (LocationBean) getIntent().getSerializableExtra("locationBean");
        buildName = getIntent().getStringExtra("buildName");
        mTitle.setTitle("地图");
        mTitle.setLeftToBack(this);
        mRightButton.setText(R.string.location);
        mMapView.showZoomControls(false);
        // Only the zoom is set here; the centre moves when the reverse geocode answers.
        MapStatusUpdate mapStatusUpdate= MapStatusUpdateFactory.zoomTo(15.0f);
//        moveCamera（）直接更新到状态， ainmateMapStatus（）是动画移动到该状态。后者是一系列连续状态的动画过渡。
        mBaiduMap.animateMapStatus(mapStatusUpdate);

        // Missing extras default to 0.0, which puts the centre at latitude 0, longitude 0.
        double longitude = getIntent().getDoubleExtra("longitude",0.0);
        double latitude = getIntent().getDoubleExtra("latitude",0.0);
        LogUtils.logInfoFormat("testuser","longitude:"+longitude+"  latitude:"+latitude);
        // LatLng takes latitude first, the reverse of the argument order in startLocationActivity.
        mLatLng = new LatLng(latitude,longitude);

        // The listener is set before reverseGeoCode so the reply reaches
        // onGetReverseGeoCodeResult.
        mSearch.setOnGetGeoCodeResultListener(this);
        ReverseGeoCodeOption option = new ReverseGeoCodeOption();
        option.location(mLatLng);
        mSearch.reverseGeoCode(option);

        // The index is the category id used by onClick: 0 购物, 1 公交, 2 学校, 3 餐饮, 4 银行, 5 医院, and
        // each manager searches its own keyword around mLatLng.
        overlays = new AbsOverlayOptionsManager[6];
        overlays[0] = new SchoolOverlayOptionManager(this,mBaiduMap,mPoiSearch,"购物",mLatLng);
        overlays[1] = new BusOverlayOptionManager(this,mBaiduMap,mPoiSearch,"公交",mLatLng);
        overlays[2] = new SchoolOverlayOptionManager(this,mBaiduMap,mPoiSearch,"学校",mLatLng);
        overlays[3] = new FoodOverlayOptionManager(this,mBaiduMap,mPoiSearch,"餐饮",mLatLng);
        overlays[4] = new SchoolOverlayOptionManager(this,mBaiduMap,mPoiSearch,"银行",mLatLng);
        overlays[5] = new SchoolOverlayOptionManager(this,mBaiduMap,mPoiSearch,"医院",mLatLng);
    }

    private void initEvent() {
        mRightButton.setOnClickListener(this);
        mBtBus.setOnClickListener(this);
        mBtSchool.setOnClickListener(this);
        mBtFood.setOnClickListener(this);
        mBtShopping.setOnClickListener(this);
        mBtBank.setOnClickListener(this);
        mBtHospital.setOnClickListener(this);
        mBaiduMap.setOnMarkerClickListener(this);
    }

    private void initView() {
        mTitle = (TitleView) findViewById(2131624270);
        mRightButton = (TextView) mTitle.findViewById(R.id.mTvRight);
        mMapView = (MapView) findViewById(R.id.bmapView);
        mBaiduMap = mMapView.getMap();
        mBtBus = (RadioButton) findViewById(R.id.mBtBus);
        mBtSchool = (RadioButton) findViewById(R.id.mBtSchool);
        mBtFood = (RadioButton) findViewById(R.id.mBtFood);
        mBtShopping = (RadioButton) findViewById(R.id.mBtShopping);
        mBtBank = (RadioButton) findViewById(R.id.mBtBank);
        mBtHospital = (RadioButton) findViewById(R.id.mBtHospital);
        mPoiSearch = PoiSearch.newInstance();
        mSearch = GeoCoder.newInstance();
    }

    /**
     * Writes the extras initData reads, under the same keys; locationBean may be null, and
     * LocationDetailActivity then shows no-data text.
     */
    public static void startLocationActivity(Activity activity,double longitude,double latitude,String buildName,LocationBean locationBean){
        Intent intent = new Intent(activity,LocationActivity.class);
        intent.putExtra("longitude",longitude);
        intent.putExtra("latitude",latitude);
        intent.putExtra("buildName",buildName);
        intent.putExtra("locationBean",locationBean);
        activity.startActivity(intent);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.mTvRight:
                //查看位置详情
                LocationDetailActivity.startLocationDetailActivity(this,locationBean);
                break;
            case R.id.mBtBus:
                //公交
                search(1);
                break;
            case R.id.mBtSchool:
                //学校
                search(2);
                break;
            case R.id.mBtFood:
                //餐饮
                search(3);
                break;
            case R.id.mBtShopping:
                //购物
                search(0);
                break;
            case R.id.mBtBank:
                //银行
                search(4);
                break;
            case R.id.mBtHospital:
                //医院
                search(5);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The shared search objects end here, so no manager may search once the activity is
        // destroyed.
        mPoiSearch.destroy();
        mSearch.destroy();
        mMapView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {


    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
        // A null reply also counts as failure, so the building marker is drawn only for a
        // successful one.
        if (reverseGeoCodeResult == null || reverseGeoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
            //反向地理编码失败
            Toast.makeText(LocationActivity.this, "抱歉，未能找到结果", Toast.LENGTH_LONG)
                    .show();
        }else {
            // clear() removes every overlay on the map, including any category markers already
            // drawn, before the building marker is added.
            mBaiduMap.clear();
            View view = View.inflate(this,R.layout.view_marker_layout,null);
            TextView mTvtitle  = (TextView) view.findViewById(R.id.mTvTitle);
            mTvtitle.setText(buildName);

            // The inflated layout, titled with buildName, becomes the marker icon itself, so the
            // name stays visible without a tap.
            BitmapDescriptor bitmap = BitmapDescriptorFactory.fromView(view);
            //构建MarkerOption，用于在地图上添加Marker
            OverlayOptions option = new MarkerOptions()
                    .position(reverseGeoCodeResult.getLocation())
                    .icon(bitmap);
//在地图上添加Marker，并显示
            mBaiduMap.addOverlay(option);
            // Centres the map on the geocoded location rather than on mLatLng from the extras.
            mBaiduMap.setMapStatus(MapStatusUpdateFactory
                    .newLatLng(reverseGeoCodeResult.getLocation()));
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker){
        // Any open bubble closes first; the manager that owns the marker then opens a new one, and
        // the others leave it alone.
        mBaiduMap.hideInfoWindow();
        for(AbsOverlayOptionsManager manager:overlays){
            manager.onMarkerClick(marker);
        }
        return false;
    }

    @Override
    protected void onPause() {
        // MapView needs the activity's pause and resume passed on to it.
        mMapView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mMapView.onResume();
        super.onResume();
    }

    /**
     * For example, search(3) makes overlays[3] search or clear while managers 0, 1, 2, 4 and 5
     * remove their markers; an index outside 0 to 5 clears all six.
     */
    public void search(int index){
        for(int i=0;i<overlays.length;i++){
            if(i==index){
                overlays[i].search();
            }else{
                overlays[i].remove();
            }
        }

    }
}
