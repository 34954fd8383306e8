/*
 * Requests the city list. doInBackground ignores its args, posts a single deviceType pair to
 * CITY_LIST and parses the reply with parseJsonFromResponse. onPostExecute passes the CityList to
 * the callback if one was given.
 */
package com.velvarex.checkhouse.http;

import com.velvarex.checkhouse.bean.home.CityList;
import com.velvarex.lib.core.AsyncBackgroundTask;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 获取城市列表
 */
class CityListTask extends AsyncBackgroundTask<String, Integer, CityList> {
	final CheckHouseApi api;
	final ResultCallback callback;

	CityListTask(CheckHouseApi api, ResultCallback callback) {
		this.api = api;
		this.callback = callback;
	}

	@Override
	protected CityList doInBackground(String... args) {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		// The device type is the literal "Android" written here, not read from CheckHouseApi.
		params.add(new BasicNameValuePair("deviceType", "Android"));

		String url = api.buildUrl("http://m.homes.example/app!", ReqMethod.CITY_LIST, params);
		HttpExecutor httpExecutor = new HttpExecutor();
		String response = httpExecutor.post(url, null);
		CityList cityList = new CityList();
		cityList.parseJsonFromResponse(response);
		return  cityList ;
	}

	@Override
	protected void onPostExecute(CityList cityList) {
		if(callback != null) {
			callback.callback(cityList);
		}
	}
}
