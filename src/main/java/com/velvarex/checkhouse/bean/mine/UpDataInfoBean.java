/*
 * Reads the result and state integers from a JSON reply. Empty input leaves both unchanged, a
 * missing key gives 0, and malformed JSON is printed without changing them.
 */
package com.velvarex.checkhouse.bean.mine;

import com.velvarex.checkhouse.utils.TextUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class UpDataInfoBean {
	public int result;
	public int state;
	public void parseFromRespose(String jsonResponse){
		if(!TextUtil.isEmpty(jsonResponse)){
			try {
				JSONObject json = new JSONObject(jsonResponse);
				result = json.optInt("result");
				state = json.optInt("state");
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

}
