/*
 * Fetches one page of the user's booked house viewings and parses it into a MyOrderHouseBean for a
 * callback. The paging values go to buildUrl together with the method, not into a request body, so
 * post is called with a null entity. onPostExecute hands the parsed bean to the callback when one
 * is set.
 */
package com.velvarex.checkhouse.http;

import com.velvarex.checkhouse.bean.mine.MyOrderHouseBean;
import com.velvarex.lib.core.AsyncBackgroundTask;
import com.velvarex.lib.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

class MyOrderHouseListTask extends AsyncBackgroundTask<String, Void, MyOrderHouseBean> {

	final ResultCallback callback;
	final CheckHouseApi urlBuilder;
	
	MyOrderHouseListTask(CheckHouseApi urlBuilder, ResultCallback callback) {
		this.urlBuilder = urlBuilder;
		this.callback = callback;
	}
	
	@Override
	protected MyOrderHouseBean doInBackground(String... params) {
		List<NameValuePair> nvps = new ArrayList<NameValuePair>();
		// params[0] becomes startId, and pageSize is fixed at 10 for every request this task
		// makes.
		nvps.add(new BasicNameValuePair("startId", params[0]));
		nvps.add(new BasicNameValuePair("pageSize", "10"));
		String backTemp = new HttpExecutor().post(urlBuilder.buildUrl("http://m.house-api.example/app!", ReqMethod.MYORDERHOUSELIST, nvps),null);
		LogUtils.logInfoFormat("mydebug---", "预约看房记录 ： " + backTemp); 
		MyOrderHouseBean mHouseBean = new MyOrderHouseBean(); 
		mHouseBean.parseJson(backTemp);		
		return mHouseBean; 
	}
	
	@Override
	protected void onPostExecute(MyOrderHouseBean result) {
		if(callback != null) {
			callback.callback(result);
		}
	}
}
