package com.baidu.location;

/**
 * Stand-in for the Baidu location SDK's LocationClientOption: the settings the app makes. The
 * stand-in device reports the fix it was given whatever they say, so it keeps none of them.
 */
public class LocationClientOption {
    public static final int NetWorkFirst = 1;

    public void setOpenGps(boolean openGps) { }
    public void setCoorType(String coorType) { }
    public void setServiceName(String serviceName) { }
    public void setPoiDistance(int poiDistance) { }
    public void setPoiExtraInfo(boolean poiExtraInfo) { }
    public void setAddrType(String addrType) { }
    public void setPriority(int priority) { }
    public void setPoiNumber(int poiNumber) { }
    public void disableCache(boolean disable) { }
    public void setScanSpan(int scanSpan) { }
}
