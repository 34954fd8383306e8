/*
 * Books a house viewing for a phone number. orderHouse's id is sent as "bid", together with the
 * mobile, to ORDERHOUSE, and the reply is parsed into a GroupBean for the callback.
 */
package com.velvarex.checkhouse.http;

import com.velvarex.checkhouse.bean.home.GroupBean;
import com.velvarex.lib.core.AsyncBackgroundTask;
import com.velvarex.lib.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 预约看房
 */
class OrderHouseTask extends AsyncBackgroundTask<String, Void, GroupBean> {
	final CheckHouseApi api;
	final ResultCallback callback;

	OrderHouseTask(CheckHouseApi api, ResultCallback callback) {
		this.api = api;
		this.callback = callback;
	}

	@Override
	protected GroupBean doInBackground(String... args) {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		// The listing id from orderHouse travels under the name bid, not id; mobile is args[1] and
		// is also written to the log.
		params.add(new BasicNameValuePair("bid", args[0]));
		params.add(new BasicNameValuePair("mobile", args[1]));
		String url = api.buildUrl("http://m.homes.example/app!", ReqMethod.ORDERHOUSE, params);
		HttpExecutor httpExecutor = new HttpExecutor();
		String response = httpExecutor.post(url, null);
		LogUtils.logInfoFormat("mydebug---", args[1] + " 预约看房 ： " + response);

		GroupBean bean = new GroupBean();
		bean.parseJson(response);

		return bean;
	}

	@Override
	protected void onPostExecute(GroupBean bean) {
		if(callback != null) {
			callback.callback(bean);
		}
	}

}
