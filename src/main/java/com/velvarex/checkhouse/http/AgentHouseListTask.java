/*
 * Loads one page of houses listed by an agent. The mobile number, type and start id fixed at
 * construction are posted with a page size of 10 to the AGENTHOUSE method. The reply is parsed by
 * OldHouseBean.parseJsonAgent rather than a generic parser, and the result reaches the callback in
 * onPostExecute.
 */
package com.velvarex.checkhouse.http;

import com.velvarex.checkhouse.bean.home.OldHouseBean;
import com.velvarex.lib.core.AsyncBackgroundTask;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

class AgentHouseListTask extends AsyncBackgroundTask<String, Void, OldHouseBean> {

	final ResultCallback callback;
	final CheckHouseApi urlBuilder;
	final String mobile;
	final int type;
	final int startId;
	
	AgentHouseListTask(CheckHouseApi urlBuilder, String mobile, int type, int startId, ResultCallback callback) {
		this.urlBuilder = urlBuilder;
		this.mobile = mobile;
		this.type = type;
		this.startId = startId;
		this.callback = callback;
	}
	
	@Override
	protected OldHouseBean doInBackground(String... params) {
		List<NameValuePair> nvps = new ArrayList<NameValuePair>();
		//电话号码
		nvps.add(new BasicNameValuePair("mobile", mobile));
		// type and startId are sent as decimal strings, so startId 20 becomes "20"; the execute
		// arguments play no part.
		nvps.add(new BasicNameValuePair("type", type + ""));
		//startId
		nvps.add(new BasicNameValuePair("startId", startId + ""));
		//pageSize
		nvps.add(new BasicNameValuePair("pageSize", "10"));
		String backTemp = new HttpExecutor().post(urlBuilder.buildUrl("http://m.house-api.example/app!", ReqMethod.AGENTHOUSE, nvps),null);
		OldHouseBean mOldHouseBean = new OldHouseBean(); 
		mOldHouseBean.parseJsonAgent(backTemp);		
		return mOldHouseBean; 
	}
	
	@Override
	protected void onPostExecute(OldHouseBean result) {
		if(callback != null) {
			callback.callback(result);
		}
	}
}
