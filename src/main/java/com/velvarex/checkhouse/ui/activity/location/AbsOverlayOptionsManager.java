/*
 * Runs one nearby POI search around a fixed point and keyword, puts a marker on the map for each
 * hit, and shows a name bubble when one of its markers is tapped. The constructor builds the
 * search options once. search() starts the search, or clears the markers if some are already
 * shown, so repeated calls toggle. The shared PoiSearch delivers results to onGetPoiResult, which
 * replaces the markers and records each one in lists. onMarkerClick and remove() then work from
 * that list, and the host must forward map marker clicks to onMarkerClick.
 */
package com.velvarex.checkhouse.ui.activity.location;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.velvarex.checkhouse.R;
import com.velvarex.checkhouse.utils.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public abstract class AbsOverlayOptionsManager implements OnGetPoiSearchResultListener{
    public Context context;
    public BaiduMap mBaiduMap;
    public PoiSearch mPoiSearch;
    private String keyWord;
    private LatLng mLatLng;
    private OnGetPoiSearchResultListener listener;
    private PoiNearbySearchOption options;
    public static int DEFAULT_RADIUS = 5000;
    public static int DEFAULT_PAGE_CAPACITY = 50;
    /**
     * Result i uses markImages[i] and any later result falls back to R.mipmap.jj, so with this
     * one-entry array result 0 takes entry 0 and results 1 onwards take the fallback.
     */
    public int markImages[] = {R.mipmap.jj};
    /**
     * Holds one entry per marker this manager currently has on the map; empty means nothing is
     * shown, which search() uses to choose between searching and clearing.
     */
    public List<LocationDataBean> lists;
    public AbsOverlayOptionsManager(Activity context,BaiduMap mBaiduMap,PoiSearch mPoiSearch,String keyWord,LatLng mLatLng){
        this.context = context;
        this.mBaiduMap = mBaiduMap;
        this.mPoiSearch = mPoiSearch;
        this.keyWord = keyWord;
        this.mLatLng = mLatLng;
        lists = new ArrayList<>();
        init();
    }

    /**
     * Asks for page 1 with up to DEFAULT_PAGE_CAPACITY results within DEFAULT_RADIUS of the
     * centre; later changes to those statics do not reach options already built.
     */
    private void init(){
        options = new PoiNearbySearchOption();
        options.keyword(keyWord);
        options.location(mLatLng);
        options.pageCapacity(DEFAULT_PAGE_CAPACITY);
        options.pageNum(1);
        options.radius(DEFAULT_RADIUS);
    }

    /**
     * search(), onMarkerClick and the result callback use these references, so this must be the
     * last call on the manager.
     */
    public void relsase(){
        context = null;
        mBaiduMap = null;
        mPoiSearch = null;
        mLatLng = null;
        listener = null;
    }

    public void search() {
        // When markers are already shown, a second call clears them instead of searching again.
        if(lists!=null&&!lists.isEmpty()){
            mBaiduMap.hideInfoWindow();
            remove();
        }else{
            mBaiduMap.hideInfoWindow();
            // Every manager in LocationActivity shares this PoiSearch, so the listener is pointed
            // here right before the request to make the reply land with this manager.
            mPoiSearch.setOnGetPoiSearchResultListener(this);
            mPoiSearch.searchNearby(options);
        }
    }

    /**
     * Replaces the options built in init(), so the keyword, centre, radius and page size then come
     * only from the given object.
     */
    public void setOptions(PoiNearbySearchOption options) {
        this.options = options;
    }

    @Override
    public void onGetPoiResult(PoiResult result) {
        // On a failed search the markers from an earlier result stay on the map.
        if (result.error != SearchResult.ERRORNO.NO_ERROR) {
            ToastUtils.showToast(context,"无法获得数据",false);
        } else {
            // Old markers are removed first, so a repeated result does not stack duplicates.
            remove();
            // This local shadows the field: the loop reads results from it and appends beans to
            // this.lists.
            List<PoiInfo> lists = result.getAllPoi();
            for(int i=0;lists!=null&&i<lists.size();i++){
                LocationDataBean bean = new LocationDataBean();
                PoiInfo data = lists.get(i);
                bean.setPoiInfo(data);
                bean.setLocation(data.address);
                bean.setmLatLng(data.location);
                BitmapDescriptor bitmapDescriptor;
                if(i<markImages.length){
                    bitmapDescriptor = BitmapDescriptorFactory.fromResource(markImages[i]);
                }else{
                    bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.mipmap.jj);
                }
                OverlayOptions mOverlayOptions = new MarkerOptions()
                        .position(data.location).icon(bitmapDescriptor);
                bean.setOverlayOptions(mOverlayOptions);
                // The returned Overlay is stored because onMarkerClick matches clicks against that
                // exact reference.
                Overlay overlay = mBaiduMap.addOverlay(mOverlayOptions);
                bean.setOverlay(overlay);
                this.lists.add(bean);
            }
        }
    }

    @Override
    public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

    }

    /**
     * Returns true and shows a bubble only when the clicked marker is one of this manager's; the
     * match is by object identity, so another manager's marker or the building marker returns
     * false.
     */
    public boolean onMarkerClick(Marker marker){
        boolean isCurrent = false;
        for(int i=0;lists!=null&&i<lists.size();i++){
            LocationDataBean bean = lists.get(i);
            Overlay overlay = bean.getOverlay();
            if(overlay==marker){
                isCurrent = true;

                View view = View.inflate(context,R.layout.view_marker_layout,null);
                TextView mTvtitle  = (TextView) view.findViewById(R.id.mTvTitle);
                if(bean.getPoiInfo()!=null){
                    // A POI with no name shows the placeholder text; with no PoiInfo the title
                    // keeps the layout's own text.
                    mTvtitle.setText(bean.getPoiInfo().name==null?"暂无数据":bean.getPoiInfo().name);
                }
                LatLng point = bean.getmLatLng();
                InfoWindow mInfoWindow = new InfoWindow(view, point, -67);//infoWindow显示的地理坐标，infoWindow的y偏移量
                mBaiduMap.showInfoWindow(mInfoWindow);
                break;
            }
        }
        return isCurrent;
    }

    /**
     * Takes every marker of this manager off the map and empties lists, which makes the next
     * search() query again.
     */
    protected void remove() {
        for(int i=0;lists!=null&&i<lists.size();i++){
            LocationDataBean bean = lists.get(i);
            Overlay overlay = bean.getOverlay();
            overlay.remove();
        }
        lists.clear();
    }

    /**
     * Links one POI to the marker drawn for it, together with its address and coordinate, so a
     * clicked marker can be traced back to its data.
     */
    public class LocationDataBean implements Serializable{
        private String location;
        private Overlay overlay;
        private OverlayOptions overlayOptions;
        private PoiInfo poiInfo;
        private LatLng mLatLng;

        public String getLocation() {
            return location;
        }

        public Overlay getOverlay() {
            return overlay;
        }

        public OverlayOptions getOverlayOptions() {
            return overlayOptions;
        }

        public PoiInfo getPoiInfo() {
            return poiInfo;
        }

        public LatLng getmLatLng() {
            return mLatLng;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public void setOverlay(Overlay overlay) {
            this.overlay = overlay;
        }

        public void setOverlayOptions(OverlayOptions overlayOptions) {
            this.overlayOptions = overlayOptions;
        }

        public void setPoiInfo(PoiInfo poiInfo) {
            this.poiInfo = poiInfo;
        }

        public void setmLatLng(LatLng mLatLng) {
            this.mLatLng = mLatLng;
        }
    }
}
