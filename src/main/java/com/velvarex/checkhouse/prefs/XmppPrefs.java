/*
 * Stores XMPP login credentials, a nickname and three notification switches in a private
 * SharedPreferences file. setCredentials and clearCredentials change the username and password
 * together in one commit, while setUsername and setPassword change just one of them. This class
 * only reads the switches, returning true when nothing is stored.
 */
package com.velvarex.checkhouse.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.velvarex.checkhouse.CheckHouseApplication;

public class XmppPrefs {

	/**
	 * Public, so other code can use the same key names when reading or writing this file.
	 */
	public static final String NICK_NAME_KEY = "user_nick_name";
	public static final String USERNAME_KEY = "xmpp_user";
	public static final String PASSWORD_KEY = "xmpp_pass";

	public static final String NOTIFICATION_ENABLED_KEY = "settings_notification_enabled";
	public static final String SOUND_ENABLED_KEY = "settings_sound_enabled";
	public static final String VIBRATE_ENABLED_KEY = "settings_vibrate_enabled";

	private static final String PREF_NAME = "xmpp_pre";
	private final Context context = CheckHouseApplication.getInstance();
	private SharedPreferences prefs;

	public XmppPrefs() {
		prefs = context.getSharedPreferences(PREF_NAME, 0);
	}

	public boolean setNickName(String nickName) {
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString(NICK_NAME_KEY, nickName);
		return editor.commit();
	}

	/**
	 * Takes no default: an unset nickname reads as "".
	 */
	public String getNickName() {
		return prefs.getString(NICK_NAME_KEY, "");
	}

	public boolean setUsername(String username) {
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString(USERNAME_KEY, username);
		return editor.commit();
	}

	public String getUsername(String defaultValue) {
		return prefs.getString(USERNAME_KEY, defaultValue);
	}

	public boolean setPassword(String password) {
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString(PASSWORD_KEY, password);
		return editor.commit();
	}

	public String getPassword(String defaultValue) {
		return prefs.getString(PASSWORD_KEY, defaultValue);
	}

	/**
	 * Both values go into the same editor and commit, and the returned flag reports that single
	 * write.
	 */
	public boolean setCredentials(String username, String password) {
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString(USERNAME_KEY, username);
		editor.putString(PASSWORD_KEY, password);
		return editor.commit();
	}

	/**
	 * After this, getUsername and getPassword return their callers' defaults; the nickname and the
	 * notification switches stay.
	 */
	public boolean clearCredentials() {
		SharedPreferences.Editor editor = prefs.edit();
		editor.remove(USERNAME_KEY);
		editor.remove(PASSWORD_KEY);
		return editor.commit();
	}

	public String getBlankValue(String defaultValue) {
		return "";
	}

	/**
	 * Defaults to true, so notifications count as on until a false value is stored under this key;
	 * the sound and vibrate checks below work the same way.
	 */
	public boolean isNotificationEnabled() {
		return prefs.getBoolean(NOTIFICATION_ENABLED_KEY, true);
	}

	public boolean isSoundEnabled() {
		return prefs.getBoolean(SOUND_ENABLED_KEY, true);
	}

	public boolean isVibrateEnabled() {
		return prefs.getBoolean(VIBRATE_ENABLED_KEY, true);
	}

}
