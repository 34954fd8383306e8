/*
 * Holds two app-wide values in a private SharedPreferences file: an int version code and an
 * entered flag. getVersionCode returns 0 until setVersionCode has stored a value, and isEntered
 * returns the caller's default until setEntered has. Each setter commits synchronously and returns
 * whether the write succeeded.
 */
package com.velvarex.checkhouse.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.velvarex.checkhouse.CheckHouseApplication;

public class SystemPrefs {

    private static final String PREF_NAME = "sys_pre";
    private final Context context = CheckHouseApplication.getInstance();
    private SharedPreferences prefs;

    private final String versionCodeKey = "version_code";
    private final String enteredKey = "isenter";


    public SystemPrefs() {
        prefs = context.getSharedPreferences(PREF_NAME, 0);
    }

    public int getVersionCode() {
        return prefs.getInt(versionCodeKey, 0);
    }

    public boolean setVersionCode(int versionCode) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(versionCodeKey, versionCode);
        return editor.commit();
    }

    /**
     * Overwrites any earlier value; nothing here removes the flag, so once saved it persists until
     * changed.
     */
    public boolean setEntered(boolean entered) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(enteredKey, entered);
        return editor.commit();
    }

    public boolean isEntered(boolean defaultValue) {
        return prefs.getBoolean(enteredKey, defaultValue);
    }

}
