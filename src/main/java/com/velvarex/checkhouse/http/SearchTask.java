/*
 * Runs a keyword search within a city and returns the parsed SearchBean through a ResultCallback.
 * The arguments are the city id, the type and the search key, in that order.
 */
package com.velvarex.checkhouse.http;

import com.velvarex.checkhouse.bean.home.SearchBean;
import com.velvarex.lib.core.AsyncBackgroundTask;
import com.velvarex.lib.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

class SearchTask extends AsyncBackgroundTask<String, Void, SearchBean> {

	final CheckHouseApi requestBuilder;
	final ResultCallback callback;

	SearchTask(CheckHouseApi requestBuilder, ResultCallback callback) {
		this.requestBuilder = requestBuilder;
		this.callback = callback;
	}

	@Override
	protected SearchBean doInBackground(String... params) {
		String url = HttpRequestBase.BASE_URL;
		SearchBean searchBean = null;
		List<NameValuePair> mList = new ArrayList<NameValuePair>();
		mList.add(new BasicNameValuePair("cityId", params[0]));
		// "-5" means no type filter
		if (!params[1].equals("-5")) {
			mList.add(new BasicNameValuePair("type", params[1]));
		}
		// The key is always sent, even when the type pair is left out. With type -5, the query
		// carries only cityId and searchKey after the common parameters.
		mList.add(new BasicNameValuePair("searchKey", params[2]));

		String result = new HttpExecutor().post(
				requestBuilder.buildUrl(url, ReqMethod.SEARCHLIST, mList), null);
		LogUtils.logInfoFormat("mydebug---", params[0] + " 搜索列表 ： " + result);
		searchBean = new SearchBean();
		searchBean.parseJson(result);
		return searchBean;
	}

	@Override
	protected void onPostExecute(SearchBean result) {
		if (callback != null) {
			callback.callback(result);
		}
	}
}
