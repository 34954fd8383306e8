/*
 * Requests the RATE_INFOS method with no parameters and parses the reply into a Ratebean in the
 * background step. onPostExecute then delivers it to the callback, and a null callback leaves the
 * result unused.
 */
package com.velvarex.checkhouse.http;

import com.velvarex.checkhouse.bean.mine.Ratebean;
import com.velvarex.lib.core.AsyncBackgroundTask;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;

class RateInfoTask extends AsyncBackgroundTask<String, Void, Ratebean> {

	final ResultCallback callback;
	final CheckHouseApi urlBuilder;
	
	RateInfoTask(CheckHouseApi urlBuilder, ResultCallback callback) {
		this.urlBuilder = urlBuilder;
		this.callback = callback;
	}
	
	@Override
	protected Ratebean doInBackground(String... params) {
		// No pairs are added, and the execute arguments are ignored as well.
		List<NameValuePair> nvps = new ArrayList<NameValuePair>();
		String backTemp = new HttpExecutor().post(urlBuilder.buildUrl("http://m.house-api.example/app!", ReqMethod.RATE_INFOS, nvps),null);
		
		Ratebean ratebean = new Ratebean();
		ratebean.parseFromResponse(backTemp);
		return ratebean;
	}
	
	@Override
	protected void onPostExecute(Ratebean ratebean) {
		if(callback != null) {
			callback.callback(ratebean);
		}
	}
}
