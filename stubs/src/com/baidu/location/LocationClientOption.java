package com.baidu.location;

/**
 * Stand-in for the Baidu location SDK's LocationClientOption: keeps the settings the app makes.
 * The stand-in device reports the fix it was given whatever they say.
 */
public class LocationClientOption {
    public static final int NetWorkFirst = 1;

    boolean openGps;
    String coorType, serviceName, addrType;
    int poiDistance, priority, poiNumber, scanSpan;
    boolean poiExtraInfo, cacheDisabled;

    public void setOpenGps(boolean openGps) { this.openGps = openGps; }
    public void setCoorType(String coorType) { this.coorType = coorType; }
    public void setServiceName(String serviceName) { this.serviceName = serviceName; }
    public void setPoiDistance(int poiDistance) { this.poiDistance = poiDistance; }
    public void setPoiExtraInfo(boolean poiExtraInfo) { this.poiExtraInfo = poiExtraInfo; }
    public void setAddrType(String addrType) { this.addrType = addrType; }
    public void setPriority(int priority) { this.priority = priority; }
    public void setPoiNumber(int poiNumber) { this.poiNumber = poiNumber; }
    public void disableCache(boolean disable) { this.cacheDisabled = disable; }
    public void setScanSpan(int scanSpan) { this.scanSpan = scanSpan; }
}
