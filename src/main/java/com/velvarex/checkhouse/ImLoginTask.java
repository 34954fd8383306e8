/*
 * Background IM login started by SessionManager.apply. It drops any live remote connection, binds
 * the IM service again, closes the database helper and waits one second. It then sets the push
 * alias to the account user name and sends the stored XMPP credentials to the IM service. Every
 * exception is printed, and the task returns null.
 */
package com.velvarex.checkhouse;

import android.os.RemoteException;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.solbelix.imclient.IMServiceAPI;
import com.velvarex.checkhouse.database.DatabaseHelper;
import com.velvarex.checkhouse.prefs.AccountPrefs;
import com.velvarex.checkhouse.prefs.XmppPrefs;
import com.velvarex.lib.core.AsyncBackgroundTask;
import com.velvarex.lib.utils.LogUtil;

class ImLoginTask extends AsyncBackgroundTask<Void, Void, Void> {

	final SessionManager sessionManager;

	ImLoginTask(SessionManager sessionManager) {
		this.sessionManager = sessionManager;
	}

	@Override
	protected Void doInBackground(Void... params) {

		try {
			
			if (IMServiceAPI.getInstance().isRemoteConnected()) {
				IMServiceAPI.getInstance().releaseRemote();
			}
			
			IMServiceAPI.getInstance().bindRemoteService(CheckHouseApplication.getInstance(), null);
			DatabaseHelper.closeInstance();

			Thread.sleep(1000);
			JPushInterface.setAlias(sessionManager.context, new AccountPrefs().getUsername(""),null);

			String userName = new XmppPrefs().getUsername("");
			String userPass = new XmppPrefs().getPassword("");
			// Only the part before the first "@" is sent, so "bob@host" becomes "bob".
			if(userName.contains("@"))
				userName= userName.substring(0, userName.indexOf("@"));

			LogUtil.info("context == " + userName);
			IMServiceAPI.getInstance().sendRemoteCommand(userName, userPass);
			Log.i("111PAPacket",  "==" + IMServiceAPI.getInstance().isLoggedIn());
		} catch (RemoteException e) {
			e.printStackTrace();
		} catch (InterruptedException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;
	}

}
