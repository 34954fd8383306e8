/*
 * Background IM reconnect started by SessionManager.resetSession. It releases the remote
 * connection, closes the database helper, registers XMPP over HTTP, sets the push alias and waits
 * one second. It then logs in with the alias and token that resetSession loaded from prefs. It
 * makes no new bind; remote failures are printed and other exceptions are dropped.
 */
package com.velvarex.checkhouse;

import android.os.RemoteException;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.solbelix.imclient.IMServiceAPI;
import com.velvarex.checkhouse.database.DatabaseHelper;
import com.velvarex.checkhouse.http.CheckHouseApi;
import com.velvarex.checkhouse.http.HttpRequestBase;
import com.velvarex.lib.core.AsyncBackgroundTask;

class ImReconnectTask extends AsyncBackgroundTask<Void, Void, Void> {
	
	final SessionManager sessionManager;
	
	ImReconnectTask(SessionManager sessionManager){
		this.sessionManager = sessionManager;
	}

	@Override
	protected Void doInBackground(Void... params) {
		try {
			IMServiceAPI.getInstance().releaseRemote();
			DatabaseHelper.closeInstance();

			HttpRequestBase.Result result = CheckHouseApi.getInstance().registerXmpp();

			JPushInterface.setAlias(sessionManager.context, sessionManager.alias,null);
			Thread.sleep(1000);

			Log.i("PAPacket",  "==" + result);
			IMServiceAPI.getInstance().sendRemoteCommand(SessionManager.getInstance().getAlias(), SessionManager.getInstance().getToken());
			Log.i("PAPacket",  "==" + IMServiceAPI.getInstance().isLoggedIn());
		} catch (RemoteException e) {
			e.printStackTrace();
		} catch (Exception e) {

		}
		return null;
	}

}
