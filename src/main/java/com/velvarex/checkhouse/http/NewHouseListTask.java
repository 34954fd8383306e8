/*
 * Fetches a page of building listings filtered by city, area, plate, price and feature. Nine
 * positional args become pairs for NEWHOUSES_LIST, the reply is parsed into a HouseBean, and
 * onPostExecute passes it to the callback.
 */
package com.velvarex.checkhouse.http;

import com.velvarex.checkhouse.bean.home.HouseBean;
import com.velvarex.checkhouse.utils.TextUtil;
import com.velvarex.lib.core.AsyncBackgroundTask;
import com.velvarex.lib.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 获取楼盘列表，searchKey 为空时不传
 */
class NewHouseListTask extends AsyncBackgroundTask<String, Void, HouseBean> {
	final CheckHouseApi api;
	final ResultCallback callback;

	NewHouseListTask(CheckHouseApi api, ResultCallback callback) {
		this.api = api;
		this.callback = callback;
	}

	@Override
	protected HouseBean doInBackground(String... args) {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		// Indices follow getNewHouseList's execute call exactly: cityId at 0 through pageSize at
		// 6, searchKey at 7, type at 8. Fewer than nine args throws before the request is made.
		params.add(new BasicNameValuePair("cityId", args[0]));
		params.add(new BasicNameValuePair("areaId", args[1]));
		params.add(new BasicNameValuePair("plateId", args[2]));
		params.add(new BasicNameValuePair("priceId", args[3]));
		params.add(new BasicNameValuePair("featureId", args[4]));
		params.add(new BasicNameValuePair("startId", args[5]));
		params.add(new BasicNameValuePair("pageSize", args[6]));
		// When TextUtil.isEmpty reports the key empty, no searchKey pair is added, so the request
		// carries eight pairs instead of nine.
		if (!TextUtil.isEmpty(args[7])) {
			params.add(new BasicNameValuePair("searchKey", args[7]));
		}
		params.add(new BasicNameValuePair("type", args[8]));

		String url = api.buildUrl("http://m.homes.example/app!", ReqMethod.NEWHOUSES_LIST, params);
		HttpExecutor httpExecutor = new HttpExecutor();
		String response = httpExecutor.post(url, null);
		LogUtils.logInfoFormat("mydebug---", args[8] + " 楼盘列表 ： " + response);

		HouseBean houseBean = new HouseBean();
		houseBean.parseJson(response);
		return houseBean;
	}

	@Override
	protected void onPostExecute(HouseBean houseBean) {
		if(callback != null) {
			callback.callback(houseBean);
		}
	}

}
