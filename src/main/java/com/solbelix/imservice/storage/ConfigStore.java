/*
 * Stores string settings by key in one private SharedPreferences file through static calls, and
 * getConfig returns null for a key that was never set.
 */
package com.solbelix.imservice.storage;

import android.content.Context;
import android.content.SharedPreferences;

public class ConfigStore {
	private static final String PREFS_NAME = "_PAIMConfig";
	
	private ConfigStore() {
		
	}

	private static SharedPreferences getPrefs(Context context) {
		return context.getSharedPreferences(PREFS_NAME,
				Context.MODE_PRIVATE);
	}

	public static String getConfig(Context context, String key) {
		SharedPreferences prefs = getPrefs(context);
		return prefs.getString(key, null);
	}
	
	public static void setConfig(Context context, String key, String value) {
		SharedPreferences prefs = getPrefs(context);
		SharedPreferences.Editor edit = prefs.edit();
		edit.putString(key, value);
		// commit writes to storage before returning, so it blocks the calling thread.
		edit.commit();
	}
}
