/*
 * Fetches a page of houses from the INTERESTLIST method. The bid and start id come from the
 * execute arguments and the page size is fixed at 5. The raw reply is logged before it is parsed
 * into a HouseBean, which onPostExecute passes to the callback.
 */
package com.velvarex.checkhouse.http;

import com.velvarex.checkhouse.bean.home.HouseBean;
import com.velvarex.lib.core.AsyncBackgroundTask;
import com.velvarex.lib.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

class InterestListTask extends AsyncBackgroundTask<String, Void, HouseBean> {

	final ResultCallback callback;
	final CheckHouseApi urlBuilder;
	
	InterestListTask(CheckHouseApi urlBuilder, ResultCallback callback) {
		this.urlBuilder = urlBuilder;
		this.callback = callback;
	}
	
	@Override
	protected HouseBean doInBackground(String... params) {
		List<NameValuePair> nvps = new ArrayList<NameValuePair>();
		//bid
		nvps.add(new BasicNameValuePair("bid", params[0]));
		//startId
		nvps.add(new BasicNameValuePair("startId", params[1]));
		//pageSize
		nvps.add(new BasicNameValuePair("pageSize", "5"));
		String backTemp = new HttpExecutor().post(urlBuilder.buildUrl("http://m.house-api.example/app!", ReqMethod.INTERESTLIST, nvps),null);
		LogUtils.logInfoFormat("mydebug---", "感兴趣的楼盘 ： " + backTemp); 
		HouseBean mHouseBean = new HouseBean(); 
		mHouseBean.parseJson(backTemp);		
		return mHouseBean; 
	}
	
	@Override
	protected void onPostExecute(HouseBean result) {
		if(callback != null) {
			callback.callback(result);
		}
	}
}
