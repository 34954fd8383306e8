/*
 * Sends a login request and turns the server's reply into a LoginBean for a caller-supplied
 * callback. doInBackground form-encodes the user name and code from its first two params as UTF-8,
 * posts them, logs the raw reply and parses it into the bean. onPostExecute then forwards the bean
 * to the callback if one was given.
 */
package com.velvarex.checkhouse.http;

import com.velvarex.checkhouse.bean.logon.LoginBean;
import com.velvarex.lib.core.AsyncBackgroundTask;
import com.velvarex.lib.utils.LogUtils;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.message.BasicNameValuePair;

class LoginTask extends AsyncBackgroundTask<String, String, LoginBean> {

	final ResultCallback callback;
	final CheckHouseApi urlBuilder;
	
	LoginTask(CheckHouseApi urlBuilder, ResultCallback callback) {
		this.urlBuilder = urlBuilder;
		this.callback = callback;
	}
	
	@Override
	protected LoginBean doInBackground(String... params) {
		List<NameValuePair> nvps = new ArrayList<NameValuePair>();
		//用户名
		nvps.add(new BasicNameValuePair("username", params[0]));
		nvps.add(new BasicNameValuePair("code", params[1]));
		String backTemp = null;
		try {
			// The name and code go in the form body, not in the URL.
			backTemp = new HttpExecutor().post(urlBuilder.buildUrl("http://m.house-api.example/app!", ReqMethod.LOGIN), new UrlEncodedFormEntity(nvps, "utf-8"));
		} catch (UnsupportedEncodingException e) {
			// On this path no request is sent, so backTemp stays null and that null is what
			// parseFromResponse below receives.
			e.printStackTrace();
		}
		LoginBean mLoginBean = new LoginBean(); 
		mLoginBean.parseFromResponse(backTemp);
		LogUtils.logInfoFormat("mydebug---", "登陆 ： " + backTemp);  
		return mLoginBean; 
	}
	
	@Override
	protected void onPostExecute(LoginBean result) {
		if(callback != null) {
			callback.callback(result);
		}
	}
}
