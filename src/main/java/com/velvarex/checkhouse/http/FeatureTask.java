/*
 * Loads the feature filter list for one city and passes the parsed TeseBean to a ResultCallback.
 * doInBackground sends the city id from its first argument through the CheckHouseApi URL builder
 * and a new HttpExecutor. onPostExecute forwards the bean unless no callback was given.
 */
package com.velvarex.checkhouse.http;

import com.velvarex.checkhouse.bean.home.TeseBean;
import com.velvarex.lib.core.AsyncBackgroundTask;
import com.velvarex.lib.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

class FeatureTask extends AsyncBackgroundTask<String, Void, TeseBean> {

	final CheckHouseApi requestBuilder;
	final ResultCallback callback;

	FeatureTask(CheckHouseApi requestBuilder, ResultCallback callback) {
		this.requestBuilder = requestBuilder;
		this.callback = callback;
	}

	@Override
	protected TeseBean doInBackground(String... params) {
		String url = HttpRequestBase.BASE_URL;
		TeseBean teseBean = null;
		List<NameValuePair> mList = new ArrayList<NameValuePair>();
		mList.add(new BasicNameValuePair("cityId", params[0]));

		String result = new HttpExecutor().post(
				requestBuilder.buildUrl(url, ReqMethod.FEATURE_LIST, mList),
				null);
		LogUtils.logInfoFormat("mydebug---", params[0] + " 特色 ： " + result);
		// result is null when the post failed, and parsing still runs on it.
		teseBean = new TeseBean();
		teseBean.parseJson(result);
		return teseBean;
	}

	@Override
	protected void onPostExecute(TeseBean result) {
		if (callback != null) {
			callback.callback(result);
		}
	}
}
