/*
 * Loads one building's detail. The id and type passed to execute become query pairs for
 * BUILD_DETAIL, and the response is parsed into a HouseDetailBean. onPostExecute forwards that
 * bean to the callback.
 */
package com.velvarex.checkhouse.http;

import com.velvarex.checkhouse.bean.home.HouseDetailBean;
import com.velvarex.lib.core.AsyncBackgroundTask;
import com.velvarex.lib.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 获取楼盘详情
 */
class BuildDetailTask extends AsyncBackgroundTask<String, Void, HouseDetailBean> {
	final CheckHouseApi api;
	final ResultCallback callback;

	BuildDetailTask(CheckHouseApi api, ResultCallback callback) {
		this.api = api;
		this.callback = callback;
	}

	@Override
	protected HouseDetailBean doInBackground(String... args) {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		// args[0] is the id and args[1] the type, as getBuildDetail passes them; both are decimal
		// strings of ints, so id 42 arrives as "42".
		params.add(new BasicNameValuePair("id", args[0]));
		params.add(new BasicNameValuePair("type", args[1]));
		String url = api.buildUrl("http://m.homes.example/app!", ReqMethod.BUILD_DETAIL, params);
		HttpExecutor httpExecutor = new HttpExecutor();
		String response = httpExecutor.post(url, null);
		LogUtils.logInfoFormat("mydebug---", args[1] + " 楼盘详情 ： " + response);

		HouseDetailBean house = new HouseDetailBean();
		house.parseJson(response);

		return house;
	}

	@Override
	protected void onPostExecute(HouseDetailBean house) {
		// With no callback the request still goes out and its parsed result is dropped.
		if(callback != null) {
			callback.callback(house);
		}
	}

}
