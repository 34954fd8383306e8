/*
 * Fetches a page of house listings. The six positional args from getOldHouseList become id,
 * houseType, priceOrder, startId, pageSize and type pairs for HOUSE_LIST, and the reply is parsed
 * into an OldHouseBean for the callback.
 */
package com.velvarex.checkhouse.http;

import com.velvarex.checkhouse.bean.home.OldHouseBean;
import com.velvarex.lib.core.AsyncBackgroundTask;
import com.velvarex.lib.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 获取房源列表
 */
class OldHouseListTask extends AsyncBackgroundTask<String, Void, OldHouseBean> {
	final CheckHouseApi api;
	final ResultCallback callback;

	OldHouseListTask(CheckHouseApi api, ResultCallback callback) {
		this.api = api;
		this.callback = callback;
	}

	@Override
	protected OldHouseBean doInBackground(String... args) {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		// Each value lands by index, so getOldHouseList(cb, 9, 2, 1, 0, 20, 3) sends id "9",
		// houseType "2", priceOrder "1", startId "0", pageSize "20" and type "3".
		params.add(new BasicNameValuePair("id", args[0]));
		params.add(new BasicNameValuePair("houseType", args[1]));
		params.add(new BasicNameValuePair("priceOrder", args[2]));
		params.add(new BasicNameValuePair("startId", args[3]));
		params.add(new BasicNameValuePair("pageSize", args[4]));
		params.add(new BasicNameValuePair("type", args[5]));
		String url = api.buildUrl("http://m.homes.example/app!", ReqMethod.HOUSE_LIST, params);
		HttpExecutor httpExecutor = new HttpExecutor();
		String response = httpExecutor.post(url, null);
		LogUtils.logInfoFormat("mydebug---", args[0] + " 新房房源 ： " + response);

		OldHouseBean houseBean = new OldHouseBean();
		houseBean.parseJson(response);

		return houseBean;
	}

	@Override
	protected void onPostExecute(OldHouseBean houseBean) {
		// Skipped when no callback was given; the request still runs.
		if(callback != null) {
			callback.callback(houseBean);
		}
	}

}
