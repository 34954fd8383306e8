/*
 * Asks the server whether a newer build exists. doInBackground ignores its Integer args and sends
 * the installed version code and the literal device type to CHECK_VERSION. It parses the reply
 * into a VersionBean, which onPostExecute hands to the callback.
 */
package com.velvarex.checkhouse.http;

import com.velvarex.checkhouse.CheckHouseApplication;
import com.velvarex.checkhouse.bean.VersionBean;
import com.velvarex.lib.core.AsyncBackgroundTask;
import com.velvarex.lib.utils.LogUtils;
import com.velvarex.lib.utils.PackageUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 检查版本更新
 */
class VersionCheckTask  extends AsyncBackgroundTask<Integer, Integer, VersionBean> {
	final CheckHouseApi api;
	final ResultCallback callback;

	VersionCheckTask(CheckHouseApi api, ResultCallback callback) {
		this.api = api;
		this.callback = callback;
	}

	@Override
	protected VersionBean doInBackground(Integer... args) {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		// The version code is read from the package at run time through PackageUtils, not taken
		// from CheckHouseApi's appVersion, and is sent as a decimal string.
		params.add(new BasicNameValuePair("versionCode", String
				.valueOf(PackageUtils.getVersionCode(CheckHouseApplication.getInstance()))));
 		params.add(new BasicNameValuePair("deviceType", "Android"));

		String url = api.buildUrl("http://m.homes.example/app!", ReqMethod.CHECK_VERSION, params);
		HttpExecutor httpExecutor = new HttpExecutor();
		String response = httpExecutor.post(url, null);
		LogUtils.logInfoFormat("mydebug---", " 版本更新 ： " + response);

		VersionBean versionBean = new VersionBean();
		versionBean.parseJson(response);

		return versionBean;
	}

	@Override
	protected void onPostExecute(VersionBean versionBean) {
		if(callback != null) {
			callback.callback(versionBean);
		}
	}
}
