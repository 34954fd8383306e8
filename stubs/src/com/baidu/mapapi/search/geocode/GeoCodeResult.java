package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

/**
 * Stand-in for the Baidu search SDK's GeoCodeResult: the type of the listener's forward-geocode
 * callback; the stand-in GeoCoder makes no forward geocodes.
 */
public class GeoCodeResult extends SearchResult {
}
