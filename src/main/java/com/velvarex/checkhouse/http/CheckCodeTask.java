/*
 * Posts a phone number and type, taken from the execute arguments, to the CHECK_CODE method. The
 * reply is parsed into a CodeBean and also logged raw, and onPostExecute hands the bean to the
 * callback when one was supplied.
 */
package com.velvarex.checkhouse.http;

import com.velvarex.checkhouse.bean.logon.CodeBean;
import com.velvarex.lib.core.AsyncBackgroundTask;
import com.velvarex.lib.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

class CheckCodeTask extends AsyncBackgroundTask<String, String, CodeBean> {

	final ResultCallback callback;
	final CheckHouseApi urlBuilder;
	
	CheckCodeTask(CheckHouseApi urlBuilder, ResultCallback callback) {
		this.urlBuilder = urlBuilder;
		this.callback = callback;
	}
	
	@Override
	protected CodeBean doInBackground(String... params) {
		List<NameValuePair> nvps = new ArrayList<NameValuePair>();
		// execute must be given at least two strings, phone number first and type second; with
		// fewer, the array access throws ArrayIndexOutOfBoundsException.
		nvps.add(new BasicNameValuePair("phoneNumber", params[0]));
		nvps.add(new BasicNameValuePair("type", params[1]));
		String backTemp = new HttpExecutor().post(urlBuilder.buildUrl("http://m.house-api.example/app!", ReqMethod.CHECK_CODE, nvps),null);
		CodeBean mCodeBean = new CodeBean(); 
		mCodeBean.parseFromResponse(backTemp);
		LogUtils.logInfoFormat("mydebug---", "验证码 ： " + backTemp); 
		return mCodeBean; 
	}
	
	@Override
	protected void onPostExecute(CodeBean result) {
		if(callback != null) {
			callback.callback(result);
		}
	}
}
