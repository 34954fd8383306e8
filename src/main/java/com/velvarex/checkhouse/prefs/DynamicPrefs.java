/*
 * Keeps one account's house-search profile (find-house, set name, location, price, huxing, added
 * info, biaoqian and time strings) in a SharedPreferences file named after the account that
 * AccountPrefs has stored. The file is chosen once, in the constructor, so each instance stays
 * bound to the account saved at that moment, and a new instance is needed to reach another
 * account's file. Setters commit one key each and return commit's result, and getters fall back to
 * the caller's default.
 */
package com.velvarex.checkhouse.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.velvarex.checkhouse.CheckHouseApplication;

public class DynamicPrefs {

	private final Context context = CheckHouseApplication.getInstance();
	private SharedPreferences prefs;
	/**
	 * For example, account "alice" gives the file "dynamic_alice"; with no account saved, the ""
	 * default leaves the prefix as the whole name.
	 */
	private static final String PREF_PREFIX = "dynamic_";


	/**
	 * These keys live in a different file from AccountPrefs' findHouse, setName and findTime, so
	 * the two sets of values are independent and AccountPrefs.clearAll does not touch these.
	 */
	private final String findHouseKey = "findHouse_";
	private final String setNameKey = "setName_";
	private final String findTimeKey = "findTime_";

	private final String findLocKey = "findLoc_";
	private final String findPriceKey = "findPrice_";
	private final String findHuxingKey = "findHuxing_";
	private final String findAddInfoKey = "findAddInfo_";
	private final String findBiaoqianKey = "findbiaoqian_";

	public DynamicPrefs() {
		// A throwaway AccountPrefs is built only to read the current account; mode 0 keeps the
		// file private to this app.
		prefs = context.getSharedPreferences(PREF_PREFIX
				+ new AccountPrefs().getAccount(""), 0);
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

	/**
	 * Like the other setters, writes one key in its own editor and returns whether commit saved
	 * it.
	 */
	public boolean setFindLoc(String findLoc) {
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString(findLocKey, findLoc);
		return editor.commit();
	}

	public String getFindLoc(String defaultValue) {
		return prefs.getString(findLocKey, defaultValue);
	}
	public boolean setFindPrice(String findPrice) {
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString(findPriceKey, findPrice);
		return editor.commit();
	}

	public String getFindPrice(String defaultValue) {
		return prefs.getString(findPriceKey, defaultValue);
	}
	public boolean setFindHuxing(String findHuxing) {
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString(findHuxingKey, findHuxing);
		return editor.commit();
	}

	public String getFindHuxing(String defaultValue) {
		return prefs.getString(findHuxingKey, defaultValue);
	}
	public boolean setFindAddInfo(String findAddInfo) {
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString(findAddInfoKey, findAddInfo);
		return editor.commit();
	}

	public String getFindAddInfo(String defaultValue) {
		return prefs.getString(findAddInfoKey, defaultValue);
	}

	public boolean setFindBiaoqian(String findBiaoqian) {
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString(findBiaoqianKey, findBiaoqian);
		return editor.commit();
	}

	public String getFindBiaoqian(String defaultValue) {
		return prefs.getString(findBiaoqianKey, defaultValue);
	}

	public boolean setFindTime(String findTime) {
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString(findTimeKey, findTime);
		return editor.commit();
	}

	/**
	 * Returns the caller's default when no find time has been saved for this account's file.
	 */
	public String getFindTime(String defaultValue) {
		return prefs.getString(findTimeKey, defaultValue);
	}
}
