/*
 * Sends a registration request with a user name and check code and parses the reply into a
 * RegisterBean for a callback. doInBackground form-encodes params[0] and params[1] as UTF-8 and
 * posts them to the URL buildUrl returns for REGISTER_XMPP. onPostExecute passes the bean on only
 * if the callback is non-null.
 */
package com.velvarex.checkhouse.http;

import com.velvarex.checkhouse.bean.logon.RegisterBean;
import com.velvarex.lib.core.AsyncBackgroundTask;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.message.BasicNameValuePair;

class RegisterTask extends AsyncBackgroundTask<String, Void, RegisterBean> {

	final ResultCallback callback;
	final CheckHouseApi urlBuilder;
	
	RegisterTask(CheckHouseApi urlBuilder, ResultCallback callback) {
		this.urlBuilder = urlBuilder;
		this.callback = callback;
	}
	
	@Override
	protected RegisterBean doInBackground(String... params) {
		List<NameValuePair> nvps = new ArrayList<NameValuePair>();
		//userName
		nvps.add(new BasicNameValuePair("userName", params[0]));
		nvps.add(new BasicNameValuePair("checkCode", params[1]));
		String backTemp = null;
		try {
			// The name and code go in the form body, not in the URL.
			backTemp = new HttpExecutor().post(urlBuilder.buildUrl("http://m.house-api.example/app!", ReqMethod.REGISTER_XMPP), new UrlEncodedFormEntity(nvps, "utf-8"));
		} catch (UnsupportedEncodingException e) {
			// If encoding fails, nothing is posted and backTemp stays null when it reaches
			// parseFromResponse.
			e.printStackTrace();
		}
		RegisterBean mRegisterBean = new RegisterBean(); 
		mRegisterBean.parseFromResponse(backTemp);		
		return mRegisterBean; 
	}
	
	@Override
	protected void onPostExecute(RegisterBean result) {
		if(callback != null) {
			callback.callback(result);
		}
	}
}
