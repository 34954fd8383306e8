/*
 * Applies the city list response requested by AppLocationListener. On result 0 it refills and
 * sorts the app's city lists, picks the located city and reports CITY_LOAD_SUCCESS. Any other
 * result reports CITY_LOAD_FAILED, and a null result reports nothing.
 */
package com.velvarex.checkhouse;

import com.velvarex.checkhouse.bean.home.CityBean;
import com.velvarex.checkhouse.bean.home.CityList;
import com.velvarex.checkhouse.http.ResultCallback;

import java.util.Collections;

class CityListCallback implements ResultCallback {
	
	final AppLocationListener listener;
	final String city;
	
	CityListCallback(AppLocationListener listener, String city){
		this.listener = listener;
		this.city = city;
	}
	
	@Override
	public <T> void callback(T result) {
		if (null != result) {
			if (((CityList) result).result == 0) {
				listener.app.cities.clear();
				listener.app.hotCities.clear();
				listener.app.cities.addAll(((CityList) result).list);
				Collections.sort(listener.app.cities);
				
				// Pick the located city and collect the hot cities
				for (int i = 0; i < listener.app.cities.size(); i++) {
					CityBean bean = listener.app.cities.get(i);
					// Matches when the located name contains the list name: a located "Hangzhou
					// City" matches "Hangzhou". A later match overwrites an earlier one, and a
					// null city leaves cityId unchanged.
					if (city != null && city.contains(bean.cityName)) {
						listener.app.cityId = bean.cityId;
						listener.app.cityName = bean.cityName;
					}
					if (bean.hot == 1)
						listener.app.hotCities.add(bean);
				}

				listener.app.notifyHandlers(CheckHouseApplication.CITY_LOAD_SUCCESS);
			} else{
				listener.app.notifyHandlers(CheckHouseApplication.CITY_LOAD_FAILED);
			}
		}
	}

}
