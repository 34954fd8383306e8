/*
 * Fetches the home screen data for a city. The single cityId arg becomes the only pair for
 * HOMEINFOS, the response is parsed into a HomeInfoBean, and onPostExecute delivers it to the
 * callback if one is present.
 */
package com.velvarex.checkhouse.http;

import com.velvarex.checkhouse.bean.home.HomeInfoBean;
import com.velvarex.lib.core.AsyncBackgroundTask;
import com.velvarex.lib.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 获取首页信息
 */
class HomeInfoTask extends AsyncBackgroundTask<String, Void, HomeInfoBean> {
	final CheckHouseApi api;
	final ResultCallback callback;

	HomeInfoTask(CheckHouseApi api, ResultCallback callback) {
		this.api = api;
		this.callback = callback;
	}

	@Override
	protected HomeInfoBean doInBackground(String... args) {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		// Only args[0] is read; getHomeInfo passes the city id as a decimal string, so 21 arrives
		// as "21".
		params.add(new BasicNameValuePair("cityId", args[0]));
		String url = api.buildUrl("http://m.homes.example/app!", ReqMethod.HOMEINFOS, params);
		HttpExecutor httpExecutor = new HttpExecutor();
		String response = httpExecutor.post(url, null);
		LogUtils.logInfoFormat("mydebug---", args[0] + " 首页信息 ： " + response);

		HomeInfoBean info = new HomeInfoBean();
		info.parseJson(response);

		return info;
	}

	@Override
	protected void onPostExecute(HomeInfoBean info) {
		if(callback != null) {
			callback.callback(info);
		}
	}

}
