/*
 * Fetches the area and plate list for one city and hands the parsed QuyuBean to a ResultCallback.
 * doInBackground builds the query through the CheckHouseApi, posts it with a new HttpExecutor and
 * parses the body, and onPostExecute then forwards the bean.
 */
package com.velvarex.checkhouse.http;

import com.velvarex.checkhouse.bean.home.QuyuBean;
import com.velvarex.lib.core.AsyncBackgroundTask;
import com.velvarex.lib.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

class AreaTask extends AsyncBackgroundTask<String, Void, QuyuBean> {

	final CheckHouseApi requestBuilder;
	final ResultCallback callback;

	AreaTask(CheckHouseApi requestBuilder, ResultCallback callback) {
		this.requestBuilder = requestBuilder;
		this.callback = callback;
	}

	@Override
	protected QuyuBean doInBackground(String... params) {
		String url = HttpRequestBase.BASE_URL;
		QuyuBean quyuBean = null;
		List<NameValuePair> mList = new ArrayList<NameValuePair>();
		// The city id comes from the first argument, and it is the only caller value sent.
		mList.add(new BasicNameValuePair("cityId", params[0]));

		String result = new HttpExecutor().post(
				requestBuilder.buildUrl(url, ReqMethod.AREA_PLATE_LIST, mList),
				null);
		LogUtils.logInfoFormat("mydebug---", params[0] + " 区域 ： " + result);
		// result is null when the network is unavailable or the post failed, and the bean still
		// parses it.
		quyuBean = new QuyuBean();
		quyuBean.parseJson(result);
		return quyuBean;
	}

	@Override
	protected void onPostExecute(QuyuBean result) {
		if (callback != null) {
			callback.callback(result);
		}
	}
}
