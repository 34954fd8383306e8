/*
 * Reads a response's result and message plus an integer state, which stays 0 when the key is
 * absent or the string is empty or unparsable.
 */
package com.velvarex.checkhouse.bean.home;

import com.velvarex.checkhouse.bean.BaseBean;
import com.velvarex.checkhouse.utils.TextUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class GroupBean extends BaseBean {

	public int state;

	@Override
	public void parseJson(String json) {
		if (!TextUtil.isEmpty(json)) {
			super.parseJson(json);
			try {
				JSONObject oObject = new JSONObject(json);
				if (oObject != null) {
					state = oObject.optInt("state");
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

	}
}
