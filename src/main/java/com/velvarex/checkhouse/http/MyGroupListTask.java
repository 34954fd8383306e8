/*
 * Requests the MY_GROUP_LIST method with no parameters of its own, parses the reply into a
 * MyGroupList and hands it to the callback in onPostExecute; the execute arguments are never read.
 */
package com.velvarex.checkhouse.http;

import com.velvarex.checkhouse.bean.mine.MyGroupList;
import com.velvarex.lib.core.AsyncBackgroundTask;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;

class MyGroupListTask extends AsyncBackgroundTask<String, Void, MyGroupList> {

	final ResultCallback callback;
	final CheckHouseApi urlBuilder;
	
	MyGroupListTask(CheckHouseApi urlBuilder, ResultCallback callback) {
		this.urlBuilder = urlBuilder;
		this.callback = callback;
	}
	
	@Override
	protected MyGroupList doInBackground(String... params) {
		// The list is passed empty, so this task adds no pairs of its own to the request.
		List<NameValuePair> nvps = new ArrayList<NameValuePair>();
		String backTemp = new HttpExecutor().post(urlBuilder.buildUrl("http://m.house-api.example/app!", ReqMethod.MY_GROUP_LIST, nvps),null);
		
		MyGroupList gList = new MyGroupList();
		gList.parseFromResponse(backTemp);
		return gList;
	}
	
	@Override
	protected void onPostExecute(MyGroupList result) {
		if(callback != null) {
			callback.callback(result);
		}
	}
}
