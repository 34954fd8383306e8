package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

/**
 * Stand-in for the Baidu search SDK's PoiDetailResult: the type of the listener's detail
 * callback; the stand-in PoiSearch makes no detail searches.
 */
public class PoiDetailResult extends SearchResult {
}
