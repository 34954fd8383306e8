/*
 * Receives location fixes from the client registered in CheckHouseApplication.initLocation. A
 * usable fix is saved to LocationPrefs and starts a city list request, whose CityListCallback
 * carries the fix's city name. Any other fix type sends CITY_LOAD_FAILED to the app's handlers and
 * schedules the app's locationRetryTask, which asks the client again, so failures repeat every 30
 * seconds until a usable fix arrives.
 */
package com.velvarex.checkhouse;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.velvarex.checkhouse.http.CheckHouseApi;
import com.velvarex.checkhouse.prefs.LocationPrefs;
import com.velvarex.lib.utils.LogUtil;

class AppLocationListener implements BDLocationListener {
	
	final CheckHouseApplication app;
	
	AppLocationListener(CheckHouseApplication app){
		this.app = app;
	}

	@Override
	public void onReceiveLocation(final BDLocation location) {

		try {
			LogUtil.info(CheckHouseApplication.TAG, "CityCode:" + location.getCityCode() + ";LocType:" + location.getLocType()
					+ ";City :" + location.getCity() + "dict"
					+ location.getDistrict() + ";Addr: "
					+ location.getAddrStr() + ";street:"
					+ location.getStreet() + ";Latitude:"
					+ location.getLatitude() + ";Longitude"
					+ location.getLongitude());

			int locType = location.getLocType();

			// 161: network fix, 61: GPS fix
			if (locType == 161 || locType == 61) {
				// Turns GPS off on the shared option object once a fix is in hand.
				app.locationOption.setOpenGps(false);
				LocationPrefs locationPrefs = new LocationPrefs();
				locationPrefs.setLatitudeAndLongitude(String.valueOf(location.getLatitude()), String.valueOf(location.getLongitude()));
				locationPrefs.setLocCity(location.getCity());
				locationPrefs.setLocCityCode(location.getCityCode());
				locationPrefs.setLocAddress(location.getAddrStr());
				locationPrefs.setLocDistrict(location.getDistrict());

				String cityName = location.getCity();

				CheckHouseApi.getInstance().getCityList(new CityListCallback(this, cityName));
 
			} else {
				app.notifyHandlers(CheckHouseApplication.CITY_LOAD_FAILED);
				// Removing any pending retry first keeps at most one retry queued on app.handler.
				app.handler.removeCallbacks(app.locationRetryTask);
				app.handler.postDelayed(app.locationRetryTask, 30*1000);
			}
		} catch (Exception ex) {
			LogUtil.error(CheckHouseApplication.TAG, "error:" + ex.getMessage());
		}

	}

	@Override
	public void onReceivePoi(BDLocation poiLocation) {
	}

}
