package com.baidu.mapapi;

import android.content.Context;

/**
 * Stand-in for the Baidu map SDK's SDKInitializer: the stand-in map, search and distance classes
 * need no setup, so there is nothing to initialise.
 */
public class SDKInitializer {
    public static void initialize(Context context) {
    }
}
