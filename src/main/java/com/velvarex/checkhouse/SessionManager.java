/*
 * Process-wide singleton holding the signed-in identity (user name, key, alias, token, account), a
 * timestamp, the selected city and the context used for push calls. logout tears down push
 * notifications, the IM connection and the database helper. apply starts the IM login task and
 * resetSession starts the reconnect task. setContext must run before logout or either task, and
 * CheckHouseApplication.onCreate calls it early.
 */
package com.velvarex.checkhouse;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

import com.solbelix.imclient.IMServiceAPI;
import com.velvarex.checkhouse.bean.home.CityBean;
import com.velvarex.checkhouse.prefs.AccountPrefs;
import com.velvarex.checkhouse.prefs.XmppPrefs;

public class SessionManager {

	private String userName;
	private String userKey;
	private String token;
	String alias;
	private CityBean selectedCity;
	
	Context context;

	private String account;
	private static SessionManager instance;
	private long timestamp;

	private SessionManager() {

	}

	/**
	 * Locking on the class keeps concurrent first calls from creating two instances.
	 */
	public static SessionManager getInstance() {
		synchronized (SessionManager.class) {
			if (instance == null)
				instance = new SessionManager();
			return instance;
		}
	}

	public void setAlias(String alias) {
		this.alias = alias;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public String getAlias() {
		return alias;
	}

	public String getToken() {
		return token;
	}

	// Stores the account without its domain part
	public void setAccount(String account){
		// "bob@host" is stored as "bob"; a null account throws NullPointerException.
		if(account.contains("@"))
			this.account = account.substring(0,account.indexOf("@"));
		else
			this.account= account;
	}
	
	public void setTimestamp(long timestamp){
		this.timestamp = timestamp;
	}
	
	public long getTimestamp(){
		return this.timestamp;
	}
	
	public String getAccount(){
		return account;
	}
	
	public Context getContext(){
		return this.context;
	}
	
	public void setContext(Context context){
		this.context=context;
	}


	public void setUserName(String userName) {
		this.userName = userName;
	}

	public void setUserKey(String userKey) {
		this.userKey = userKey;
	}
	


	public String getUserName() {
		return userName;
	}

	public String getUserKey() {
		return userKey;
	}

	public void setSelectedCity(CityBean bean){
		this.selectedCity = bean;
	}
	
	public CityBean getSelectedCity(){
		return selectedCity;
	}

	/**
	 * Clears only alias, token, userKey and userName; account, timestamp and selectedCity keep
	 * their values.
	 */
	public void logout() {
		JPushInterface.clearAllNotifications(context);
		IMServiceAPI.getInstance().releaseRemote();
		new Thread(new ClearDataTask(this)).start();
		alias = null;
		token = null;
		userKey = null;
		userName = null;
	}

	public void apply(){
		new ImLoginTask(this).execute();
	}

	/**
	 * Alias and token are reloaded from prefs before the reconnect task reads them; userKey and
	 * userName stay null.
	 */
	public void resetSession() {
		alias= null;
		token = null;
		userKey = null;
		userName = null;
		
		this.setAlias(new AccountPrefs().getUsername(""));
		this.setToken( new XmppPrefs().getPassword(""));
		new ImReconnectTask(this).execute();
	}
}
