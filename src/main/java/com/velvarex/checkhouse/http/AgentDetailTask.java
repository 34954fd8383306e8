/*
 * Fetches one agent's detail. The background step posts the stored mobile number as the only
 * parameter, parses the JSON reply into an AgentDetailBean, and onPostExecute passes that bean to
 * the callback. The execute arguments are ignored, so the number must be given through the
 * constructor.
 */
package com.velvarex.checkhouse.http;

import com.velvarex.checkhouse.bean.message.AgentDetailBean;
import com.velvarex.lib.core.AsyncBackgroundTask;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

class AgentDetailTask extends AsyncBackgroundTask<String, Void, AgentDetailBean> {

	final ResultCallback callback;
	final CheckHouseApi urlBuilder;
	final String mobile;
	
	AgentDetailTask(CheckHouseApi urlBuilder, String mobile, ResultCallback callback) {
		this.urlBuilder = urlBuilder;
		this.mobile = mobile;
		this.callback = callback;
	}
	
	@Override
	protected AgentDetailBean doInBackground(String... params) {
		List<NameValuePair> nvps = new ArrayList<NameValuePair>();
		//电话号码
		nvps.add(new BasicNameValuePair("mobile", mobile));
		String backTemp = new HttpExecutor().post(urlBuilder.buildUrl("http://m.house-api.example/app!", ReqMethod.AGENTPAGE, nvps),null);
		AgentDetailBean mAgentDetailBean = new AgentDetailBean(); 
		mAgentDetailBean.parseJson(backTemp);		
		return mAgentDetailBean; 
	}
	
	@Override
	protected void onPostExecute(AgentDetailBean result) {
		// A null callback is allowed, in which case the parsed result is simply dropped.
		if(callback != null) {
			callback.callback(result);
		}
	}
}
