/*
 * Fetches the agent list. doInBackground posts cityId and areaId to the AGENT_LIST method and
 * parses the reply into an AgentBean. onPostExecute then hands that bean to the callback given at
 * construction.
 */
package com.velvarex.checkhouse.http;

import com.velvarex.checkhouse.bean.home.AgentBean;
import com.velvarex.lib.core.AsyncBackgroundTask;
import com.velvarex.lib.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 获取经纪人列表
 */
class AgentListTask extends AsyncBackgroundTask<String, Void, AgentBean> {
	final CheckHouseApi api;
	final ResultCallback callback;

	AgentListTask(CheckHouseApi api, ResultCallback callback) {
		this.api = api;
		this.callback = callback;

	}

	@Override
	protected AgentBean doInBackground(String... args) {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		// args must hold at least two entries, city first and area second, in the order
		// CheckHouseApi.getAgentList passes them to execute; with fewer, indexing throws
		// ArrayIndexOutOfBoundsException before any request is made.
		params.add(new BasicNameValuePair("cityId", args[0]));
		params.add(new BasicNameValuePair("areaId", args[1]));
		String url = api.buildUrl("http://m.homes.example/app!", ReqMethod.AGENT_LIST, params);
		HttpExecutor httpExecutor = new HttpExecutor();
		String response = httpExecutor.post(url, null);
		LogUtils.logInfoFormat("mydebug---", args[0] + " 经纪人列表 ： " + response);

		AgentBean agent = new AgentBean();
		agent.parseJson(response);

		return agent;
	}

	@Override
	protected void onPostExecute(AgentBean agent) {
		if(callback != null) {
			callback.callback(agent);
		}
	}

}
