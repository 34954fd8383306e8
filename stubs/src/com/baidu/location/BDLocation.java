package com.baidu.location;

/**
 * Stand-in for the Baidu location SDK's BDLocation: one fix as the device reports it. A fix
 * made with the public constructor is a network fix (type 161, the app's "network fix"); the
 * device reports type 0, which the app treats as a failure, when it was given no fix.
 */
public class BDLocation {
    static final int NETWORK_FIX = 161;
    static final int NO_FIX = 0;

    private final int locType;
    private final double latitude, longitude;
    private final String city, cityCode, district, street, addrStr;

    /**
     * The real BDLocation is built empty and filled in through setters, and this constructor,
     * which fixes the type to 161, exists only in the stub.
     */
    public BDLocation(double latitude, double longitude, String city, String cityCode,
                      String district, String street, String addrStr) {
        this(NETWORK_FIX, latitude, longitude, city, cityCode, district, street, addrStr);
    }

    BDLocation(int locType, double latitude, double longitude, String city, String cityCode,
               String district, String street, String addrStr) {
        this.locType = locType;
        this.latitude = latitude;
        this.longitude = longitude;
        this.city = city;
        this.cityCode = cityCode;
        this.district = district;
        this.street = street;
        this.addrStr = addrStr;
    }

    public int getLocType() { return locType; }
    public double getLatitude() { return latitude; }
    public double getLongitude() { return longitude; }
    public String getCity() { return city; }
    public String getCityCode() { return cityCode; }
    public String getDistrict() { return district; }
    public String getStreet() { return street; }
    public String getAddrStr() { return addrStr; }
}
