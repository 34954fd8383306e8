package com.baidu.mapapi.search.poi;

/**
 * Stand-in for the Baidu search SDK's POI listener: the stand-in PoiSearch calls onGetPoiResult
 * on the main thread.
 */
public interface OnGetPoiSearchResultListener {
    void onGetPoiResult(PoiResult result);

    void onGetPoiDetailResult(PoiDetailResult result);
}
