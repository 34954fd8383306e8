/*
 * Asks the location client for one more fix; AppLocationListener posts it after a failed fix.
 */
package com.velvarex.checkhouse;

class LocationRefreshTask implements Runnable {
	
	final CheckHouseApplication app;
	
	LocationRefreshTask(CheckHouseApplication app){
		this.app = app;
	}

	@Override
	public void run() {
		app.locationClient.requestLocation();
	}

}
