package com.baidu.location;

/**
 * Stand-in for the Baidu location SDK's listener: LocationClient calls onReceiveLocation with
 * each fix; onReceivePoi is never called by the stand-in.
 */
public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);

    void onReceivePoi(BDLocation poiLocation);
}
