/*
 * Stores the signed-in user's account data and a few app flags in one private SharedPreferences
 * file, which each instance opens in its constructor. Each setter opens its own editor, commits
 * synchronously and returns commit's success flag, so a false return means that one value was not
 * saved. Getters return the caller's default when a key is absent. isLoggedIn reads the same key
 * that setAppKey writes, and clearAll wipes the login and search-profile keys but keeps the rest.
 */
package com.velvarex.checkhouse.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.velvarex.checkhouse.CheckHouseApplication;
import com.velvarex.lib.utils.StringUtils;

public class AccountPrefs {

    private static final String PREF_NAME = "account_pre";
    /**
     * Comes from the application singleton rather than from a caller, so any code can construct
     * this class; field initializers run before the constructor body, so it is already set when
     * the constructor opens the file.
     */
    private final Context context = CheckHouseApplication.getInstance();
    private SharedPreferences prefs;


    /**
     * These strings are the key names stored on disk; changing one leaves values saved under the
     * old name unreachable by these methods.
     */
    private final String usernameKey = "username";
    private final String accountKey = "account";
    private final String passwordKey = "password";
    private final String personPathKey = "personpath";
    private final String appKeyKey = "appKey";

    private final String searchHistoryKey = "key_search_history";
    private final String oldSearchHistoryKey = "key_old_search_history";

    private final String cityIdKey = "cityId";
    private final String trueNameKey = "trueName";
    private final String districtIdKey = "districtId";

    private final String findHouseKey = "findHouse";
    private final String setNameKey = "setName";
    private final String findTimeKey = "findTime";
    private final String hasGroupKey = "key_has_group";
    private final String noCurCityKey = "key_nocur_city";

    public AccountPrefs() {
        // Mode 0 is Context.MODE_PRIVATE, so only this app can read the file.
        prefs = context.getSharedPreferences(PREF_NAME, 0);
    }

    public String getFindTime(String defaultValue) {
        return prefs.getString(findTimeKey, defaultValue);
    }

    /**
     * In one commit, removes the account, person path, app key, true name, city and district ids
     * and the find-house, set-name and find-time values; username, password, both search histories
     * and the hasGroup and noCurCity flags survive.
     */
    public void clearAll(Context context) {
        SharedPreferences.Editor editor = prefs.edit();

        // The app key is both put as "" and removed in the same editor; SharedPreferences applies
        // all removals before puts at commit, so the key ends up holding "" and isLoggedIn then
        // returns false.
        editor.putString("appKey", "");
        editor.remove(accountKey);
        editor.remove(personPathKey);
        editor.remove(appKeyKey);
        editor.remove(trueNameKey);
        editor.remove(cityIdKey);
        editor.remove(districtIdKey);
        editor.remove(findHouseKey);
        editor.remove(setNameKey);
        editor.remove(findTimeKey);

        // commit writes on the calling thread, so this blocks until the file is saved.
        editor.commit();
    }

    /**
     * Reads the app key with "" as the fallback and reports logged in only when
     * StringUtils.isEmpty rejects it, so a missing key and the "" left by clearAll are treated
     * alike.
     */
    public boolean isLoggedIn() {
        String appKey = prefs.getString(appKeyKey, "");
        return !StringUtils.isEmpty(appKey);
    }


    /**
     * Like every setter here, writes one key in its own editor and returns commit's result: true
     * once saved, false if the write failed.
     */
    public boolean setUsername(String username) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(usernameKey, username);
        return editor.commit();
    }

    public boolean setHasGroup(boolean hasGroup) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(hasGroupKey, hasGroup);
        return editor.commit();
    }

    public String getAccount(String defaultValue) {
        return prefs.getString(accountKey, defaultValue);
    }

    /**
     * Deletes the key instead of storing false, so hasGroup afterwards returns whatever default
     * its caller passes.
     */
    public boolean clearHasGroup() {
        SharedPreferences.Editor editor = prefs.edit();
        editor.remove(hasGroupKey);
        return editor.commit();
    }

    public boolean hasGroup(boolean defaultValue) {
        return prefs.getBoolean(hasGroupKey, defaultValue);
    }

    public boolean setAccount(String account) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(accountKey, account);
        return editor.commit();
    }

    /**
     * Returns the caller's default until setNoCurCity has stored a value; clearAll leaves this
     * flag in place.
     */
    public boolean isNoCurCity(boolean defaultValue) {
        return prefs.getBoolean(noCurCityKey, defaultValue);
    }

    public String getUsername(String defaultValue) {
        return prefs.getString(usernameKey, defaultValue);
    }

    public boolean setNoCurCity(boolean noCurCity) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(noCurCityKey, noCurCity);
        return editor.commit();
    }

    public boolean setPassword(String password) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(passwordKey, password);
        return editor.commit();
    }

    public String getPassword(String defaultValue) {
        return prefs.getString(passwordKey, defaultValue);
    }

    public boolean setAppKey(String appkey) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(appKeyKey, appkey);
        return editor.commit();
    }

    public String getAppKey(String defaultValue) {
        return prefs.getString(appKeyKey, defaultValue);
    }

    public boolean setTrueName(String trueName) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(trueNameKey, trueName);
        return editor.commit();
    }

    public String getTrueName(String defaultValue) {
        return prefs.getString(trueNameKey, defaultValue);
    }



    /**
     * City and district ids are kept as strings here, unlike the int current city id in
     * LocationPrefs.
     */
    public boolean setCityId(String cityId) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(cityIdKey, cityId);
        return editor.commit();
    }

    public String getCityId(String defaultValue) {
        return prefs.getString(cityIdKey, defaultValue);
    }

    public boolean setDistrictId(String districtId) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(districtIdKey, districtId);
        return editor.commit();
    }

    public String getDistrictId(String defaultValue) {
        return prefs.getString(districtIdKey, defaultValue);
    }

    public boolean setPersonPath(String path) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(personPathKey, path);
        return editor.commit();
    }

    public String getPersonPath(String defaultValue) {
        return prefs.getString(personPathKey, "");
    }

    public String getBlankValue(String defaultValue) {
        return "";
    }

    /**
     * The whole history is one string; each call replaces the previous value, and any splitting or
     * joining is up to callers.
     */
    public boolean setSearchHistory(String history) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(searchHistoryKey, history);
        return editor.commit();
    }

    public String getSearchHistory(String defaultValue) {
        return prefs.getString(searchHistoryKey, defaultValue);
    }

    /**
     * Kept under its own key, apart from the current history, and clearAll does not remove either
     * one.
     */
    public boolean setOldSearchHistory(String history) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(oldSearchHistoryKey, history);
        return editor.commit();
    }

    public String getOldSearchHistory(String defaultValue) {
        return prefs.getString(oldSearchHistoryKey, defaultValue);
    }

    public boolean setFindHouse(String findHouse) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(findHouseKey, findHouse);
        return editor.commit();
    }

    public String getFindHouse(String defaultValue) {
        return prefs.getString(findHouseKey, defaultValue);
    }

    public boolean setSetName(String setName) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(setNameKey, setName);
        return editor.commit();
    }

    public String getSetName(String defaultValue) {
        return prefs.getString(setNameKey, defaultValue);
    }

    public boolean setFindTime(String findTime) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(findTimeKey, findTime);
        return editor.commit();
    }
}
