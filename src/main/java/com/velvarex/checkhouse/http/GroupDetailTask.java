/*
 * Loads group-purchase details for one listing. The id and type become pairs for GROPUONDETAIL,
 * the reply is parsed into a GroupDetailBean, and onPostExecute gives it to the callback when one
 * is set.
 */
package com.velvarex.checkhouse.http;

import com.velvarex.checkhouse.bean.home.GroupDetailBean;
import com.velvarex.lib.core.AsyncBackgroundTask;
import com.velvarex.lib.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 获取团购详情
 */
class GroupDetailTask extends AsyncBackgroundTask<String, Void, GroupDetailBean> {
	final CheckHouseApi api;
	final ResultCallback callback;

	GroupDetailTask(CheckHouseApi api, ResultCallback callback) {
		this.api = api;
		this.callback = callback;
	}

	@Override
	protected GroupDetailBean doInBackground(String... args) {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		// args[0] is the id and args[1] the type, both decimal strings from getGroupDetail, so id
		// 7 and type 2 arrive as "7" and "2"; the log prints only the type.
		params.add(new BasicNameValuePair("id", args[0]));
		params.add(new BasicNameValuePair("type", args[1]));
		String url = api.buildUrl("http://m.homes.example/app!", ReqMethod.GROPUONDETAIL, params);
		HttpExecutor httpExecutor = new HttpExecutor();
		String response = httpExecutor.post(url, null);
		LogUtils.logInfoFormat("mydebug---", args[1] + " 团购详情 ： " + response);

		GroupDetailBean detail = new GroupDetailBean();
		detail.parseJson(response);

		return detail;
	}

	@Override
	protected void onPostExecute(GroupDetailBean detail) {
		if(callback != null) {
			callback.callback(detail);
		}
	}

}
