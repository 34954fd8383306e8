/*
 * Loads detail for a single new or second-hand listing. The id and type become pairs for
 * HOUSE_DETAIL, and the reply is parsed into a DetailsHouseBean that onPostExecute forwards to the
 * callback.
 */
package com.velvarex.checkhouse.http;

import com.velvarex.checkhouse.bean.home.DetailsHouseBean;
import com.velvarex.lib.core.AsyncBackgroundTask;
import com.velvarex.lib.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 获取新房或二手房详情
 */
class NewOrOldHouseDetailTask extends AsyncBackgroundTask<String, Void, DetailsHouseBean> {
	final CheckHouseApi api;
	final ResultCallback callback;

	NewOrOldHouseDetailTask(CheckHouseApi api, ResultCallback callback) {
		this.api = api;
		this.callback = callback;
	}

	@Override
	protected DetailsHouseBean doInBackground(String... args) {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("id", args[0]));
		// getHouseDetail passes its tag parameter here, so the value sent as "type" is the
		// caller's tag; getHouseDetail(cb, 5, 1) sends id "5" and type "1".
		params.add(new BasicNameValuePair("type", args[1]));
		String url = api.buildUrl("http://m.homes.example/app!", ReqMethod.HOUSE_DETAIL, params);
		HttpExecutor httpExecutor = new HttpExecutor();
		String response = httpExecutor.post(url, null);
		LogUtils.logInfoFormat("mydebug---", args[1] + " 新房或二手房详情 ： " + response);

		DetailsHouseBean house = new DetailsHouseBean();
		house.parseJson(response);

		return house;
	}

	@Override
	protected void onPostExecute(DetailsHouseBean house) {
		if(callback != null) {
			callback.callback(house);
		}
	}

}
