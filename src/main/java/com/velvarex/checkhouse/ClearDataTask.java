/*
 * Closes the shared database helper; SessionManager.logout runs it on a new thread.
 */
package com.velvarex.checkhouse;

import com.velvarex.checkhouse.database.DatabaseHelper;

class ClearDataTask implements Runnable {
	
	final SessionManager sessionManager;
	
	ClearDataTask(SessionManager sessionManager){
		this.sessionManager = sessionManager;
	}
	
	@Override
	public void run() {
		DatabaseHelper.closeInstance();
	}
}
