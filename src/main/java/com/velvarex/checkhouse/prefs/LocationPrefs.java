/*
 * Caches location results and city choices in a private SharedPreferences file: coordinates, the
 * located city, district, city code and address, the last city a user selected, a GPS city, and
 * the current city's name and id. Each value is stored and read on its own, so nothing here keeps
 * a city's name and id in step; callers must write both. Most values are strings, but the current
 * city id is an int, and the coordinates have a fixed fallback instead of a caller default.
 */
package com.velvarex.checkhouse.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.velvarex.checkhouse.CheckHouseApplication;

public class LocationPrefs {

    private static final String PREF_NAME = "loc_baidu";
    /**
     * Taken from the application singleton so this class needs no caller context; field
     * initializers run before the constructor uses it.
     */
    private final Context context = CheckHouseApplication.getInstance();
    private SharedPreferences prefs;

    private final String latitudeKey = "latitude";
    /**
     * These are the exact key strings stored on disk; editing one, even its spelling, orphans
     * values already saved under it.
     */
    private final String longitudeKey = "longtitude";

    private final String locCityKey = "loc_city";
    private final String locDistrictKey = "loc_distrtct";
    private final String locCityCodeKey = "loc_city_code";
    private final String locAddressKey = "loc_address";
    private final String lastSelectCityKey = "last_select_city";
    private final String lastSelectCityIdKey = "last_select_cityId";
    private final String gpsCityKey = "gps_city";
    private final String gpsCityIdKey = "gps_cityId";
    private final String curCityNameKey = "key_cur_cityname";
    private final String curCityIdKey = "key_cur_cityid";

    public LocationPrefs() {
        // Mode 0 is Context.MODE_PRIVATE, so only this app can read the file.
        prefs = context.getSharedPreferences(PREF_NAME, 0);
    }

    /**
     * Coordinates are kept as strings; with nothing saved, both getters return the string "0", not
     * null, so a caller parsing them gets 0.0.
     */
    public String getLatitude() {
        return prefs.getString(latitudeKey, "0");
    }

    public String getLocCityCode(String defaultValue) {
        return prefs.getString(locCityCodeKey, defaultValue);
    }

    /**
     * Stored with putInt, so it must be read with getInt; SharedPreferences throws
     * ClassCastException if a key is read as a different type than it holds.
     */
    public boolean setCurCityId(int curCityId) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(curCityIdKey, curCityId);
        return editor.commit();
    }

    /**
     * Both coordinates go into one editor and one commit, so readers do not see a new latitude
     * paired with an old longitude, and the return value covers both.
     */
    public boolean setLatitudeAndLongitude(String latitude, String longitude) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(latitudeKey, latitude);
        editor.putString(longitudeKey, longitude);
        return editor.commit();
    }

    /**
     * Returns the caller's default, such as -1, until setCurCityId has stored a value.
     */
    public int getCurCityId(int defaultValue) {
        return prefs.getInt(curCityIdKey, defaultValue);
    }

    public String getLongitude() {
        return prefs.getString(longitudeKey, "0");
    }

    public boolean setLocCityCode(String cityCode) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(locCityCodeKey, cityCode);
        return editor.commit();
    }

    public String getLocCity(String defaultValue) {
        return prefs.getString(locCityKey, defaultValue);
    }

    public boolean setLocCity(String cityName) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(locCityKey, cityName);
        return editor.commit();
    }

    public String getLocAddress(String defaultValue) {
        return prefs.getString(locAddressKey, defaultValue);
    }

    public boolean setLocAddress(String address) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(locAddressKey, address);
        return editor.commit();
    }

    public boolean setLocDistrict(String district) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(locDistrictKey, district);
        return editor.commit();
    }

    public String getLocDistrict(String defaultValue) {
        return prefs.getString(locDistrictKey, defaultValue);
    }

    public boolean setLastSelectCity(String cityName) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(lastSelectCityKey, cityName);
        return editor.commit();
    }

    public String getLastSelectCity(String defaultValue) {
        return prefs.getString(lastSelectCityKey, defaultValue);
    }

    /**
     * The last selected city's id is a string, while the current city id above is an int, so the
     * two cannot share one key.
     */
    public boolean setLastSelectCityId(String cityId) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(lastSelectCityIdKey, cityId);
        return editor.commit();
    }

    public String getLastSelectCityId(String defaultValue) {
        return prefs.getString(lastSelectCityIdKey, defaultValue);
    }

    /**
     * The GPS city name and id are stored by separate calls; a caller setting one should set the
     * other too.
     */
    public boolean setGpsCity(String cityName) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(gpsCityKey, cityName);
        return editor.commit();
    }

    public String getGpsCity(String defaultValue) {
        return prefs.getString(gpsCityKey, defaultValue);
    }

    public boolean setGpsCityId(String cityId) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(gpsCityIdKey, cityId);
        return editor.commit();
    }

    public String getGpsCityId(String defaultValue) {
        return prefs.getString(gpsCityIdKey, defaultValue);
    }

    public boolean setCurCityName(String cityName) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(curCityNameKey, cityName);
        return editor.commit();
    }

    public String getCurCityName(String defaultValue) {
        return prefs.getString(curCityNameKey, defaultValue);
    }
}
