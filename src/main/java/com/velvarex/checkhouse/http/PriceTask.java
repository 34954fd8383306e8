/*
 * Loads the price filter list for one city and delivers the parsed JiageBean to a ResultCallback.
 * Whether average prices or the plain price list are requested is fixed at construction by
 * isAverage.
 */
package com.velvarex.checkhouse.http;

import com.velvarex.checkhouse.bean.home.JiageBean;
import com.velvarex.lib.core.AsyncBackgroundTask;
import com.velvarex.lib.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

class PriceTask extends AsyncBackgroundTask<String, Void, JiageBean> {

	final CheckHouseApi requestBuilder;
	final ResultCallback callback;
	/**
	 * true selects AVER_PRICE_LIST and false selects PRICE_LIST; both send the same cityId
	 * parameter.
	 */
	final boolean isAverage;
	
	PriceTask(CheckHouseApi requestBuilder, boolean isAverage, ResultCallback callback) {
		this.requestBuilder = requestBuilder;
		this.callback = callback;
		this.isAverage = isAverage;
	}

	@Override
	protected JiageBean doInBackground(String... params) {
		String url = HttpRequestBase.BASE_URL;
		JiageBean jiageBean = null;
		List<NameValuePair> mList = new ArrayList<NameValuePair>();
		mList.add(new BasicNameValuePair("cityId", params[0]));

		String result = new HttpExecutor().post(
				requestBuilder.buildUrl(url, isAverage ? ReqMethod.AVER_PRICE_LIST
						: ReqMethod.PRICE_LIST, mList), null);
		LogUtils.logInfoFormat("mydebug---", params[0] + " 价格 ： " + result);
		// A failed post leaves result null, and the bean still receives it.
		jiageBean = new JiageBean();
		jiageBean.parseJson(result);
		return jiageBean;
	}

	@Override
	protected void onPostExecute(JiageBean result) {
		if (callback != null) {
			callback.callback(result);
		}
	}
}
