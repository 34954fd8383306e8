/*
 * Signs a phone number up for a group purchase. bid, mobile and gid from applyGroup become pairs
 * for GROUPONAPPLY. The reply is parsed into a GroupBean, the same bean type the notice and
 * viewing-order tasks use, and handed to the callback.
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
 * 团购报名
 */
class GroupApplyTask extends AsyncBackgroundTask<String, Void, GroupBean> {
	final CheckHouseApi api;
	final ResultCallback callback;

	GroupApplyTask(CheckHouseApi api, ResultCallback callback) {
		this.api = api;
		this.callback = callback;
	}

	@Override
	protected GroupBean doInBackground(String... args) {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		// Index order is bid, mobile, gid, matching applyGroup's execute call; the log line prints
		// args[0] and args[2] and leaves the mobile out.
		params.add(new BasicNameValuePair("bid", args[0]));
		params.add(new BasicNameValuePair("mobile", args[1]));
		params.add(new BasicNameValuePair("gid", args[2]));
		String url = api.buildUrl("http://m.homes.example/app!", ReqMethod.GROUPONAPPLY, params);
		HttpExecutor httpExecutor = new HttpExecutor();
		String response = httpExecutor.post(url, null);
		LogUtils.logInfoFormat("mydebug---", args[0]+ " , " + args[2] + " 团购报名 ： " + response);

		GroupBean groupBean = new GroupBean();
		groupBean.parseJson(response);

		return groupBean;
	}

	@Override
	protected void onPostExecute(GroupBean groupBean) {
		if(callback != null) {
			callback.callback(groupBean);
		}
	}

}
