/*
 * Reads result, state and imgPath from a JSON reply. Empty input leaves the fields untouched,
 * malformed JSON is printed, and a missing imgPath key yields an empty string.
 */
package com.velvarex.checkhouse.bean.mine;

import com.velvarex.checkhouse.utils.TextUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdataImageBean {
	public int result;
	public int state;
	public String  imgPath;

	public void parseFromRespose(String jsonResponse){
		if(!TextUtil.isEmpty(jsonResponse)){
			try {
				JSONObject json = new JSONObject(jsonResponse);
				result = json.optInt("result");
				state = json.optInt("state");
				imgPath = json.optString("imgPath");
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		
	}
}
