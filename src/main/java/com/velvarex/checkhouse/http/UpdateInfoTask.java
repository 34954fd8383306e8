/*
 * Sends a new nickname and photo path to the user-info endpoint and hands the parsed
 * UpDataInfoBean to a ResultCallback. Unlike the other tasks here, it parses with the bean's
 * parseFromRespose and writes no log line.
 */
package com.velvarex.checkhouse.http;

import com.velvarex.checkhouse.bean.mine.UpDataInfoBean;
import com.velvarex.lib.core.AsyncBackgroundTask;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

class UpdateInfoTask extends AsyncBackgroundTask<String, String, UpDataInfoBean> {

	final CheckHouseApi requestBuilder;
	final ResultCallback callback;

	UpdateInfoTask(CheckHouseApi requestBuilder, ResultCallback callback) {
		this.requestBuilder = requestBuilder;
		this.callback = callback;
	}

	@Override
	protected UpDataInfoBean doInBackground(String... params) {
		String url = HttpRequestBase.BASE_URL;
		UpDataInfoBean infoBean = null;
		List<NameValuePair> mList = new ArrayList<NameValuePair>();
		// Both values come from the first two arguments and travel in the URL query, since no
		// entity is posted.
		mList.add(new BasicNameValuePair("nickName", params[0]));
		mList.add(new BasicNameValuePair("photoPath", params[1]));
		String result = new HttpExecutor().post(
				requestBuilder.buildUrl(url, ReqMethod.UP_DATA_INFO, mList),
				null);
		infoBean = new UpDataInfoBean();
		infoBean.parseFromRespose(result);
		return infoBean;
	}

	@Override
	protected void onPostExecute(UpDataInfoBean result) {
		if (callback != null) {
			callback.callback(result);
		}
	}
}
