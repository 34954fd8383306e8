/*
 * Submits a house-seeking demand. The four strings from submitDemand become price, area, houseType
 * and label pairs for CHECKHOUSE, and HttpRequestBase.Result.parseJson reduces the reply to a
 * Result, which onPostExecute forwards to the callback.
 */
package com.velvarex.checkhouse.http;

import com.velvarex.lib.core.AsyncBackgroundTask;
import com.velvarex.lib.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 发布找房需求
 */
class DemandSubmitTask  extends AsyncBackgroundTask<String, Void, HttpRequestBase.Result> {
	final CheckHouseApi api;
	final ResultCallback callback;

	DemandSubmitTask(CheckHouseApi api, ResultCallback callback) {
		this.api = api;
		this.callback = callback;
	}

	@Override
	protected HttpRequestBase.Result doInBackground(String... args) {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		// Values are sent as given, without parsing; all four args must be present or indexing
		// fails before any request is made.
		params.add(new BasicNameValuePair("price", args[0]));
		params.add(new BasicNameValuePair("area", args[1]));
		params.add(new BasicNameValuePair("houseType", args[2]));
		params.add(new BasicNameValuePair("label", args[3]));
		String url = api.buildUrl("http://m.homes.example/app!", ReqMethod.CHECKHOUSE, params);
		HttpExecutor httpExecutor = new HttpExecutor();
		String response = httpExecutor.post(url, null);
		LogUtils.logInfoFormat("mydebug---", "发布找房需求 ： " + response);

		return HttpRequestBase.Result.parseJson(response);
	}

	@Override
	protected void onPostExecute(HttpRequestBase.Result result) {
		// A null callback leaves the request's outcome unobserved.
		if(callback != null) {
			callback.callback(result);
		}
	}

}
