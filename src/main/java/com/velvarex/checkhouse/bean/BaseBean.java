/*
 * Parses a response's result code and message and keeps the parsed object in jsonObject for
 * subclasses to read further keys.
 */
package com.velvarex.checkhouse.bean;

import com.velvarex.lib.utils.StringUtils;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseBean implements Serializable {
	private static final long serialVersionUID = -2123273795109038651L;

	/**
	 * Stays -100 for empty or unparsable input or a missing result key, though jsonObject is still
	 * set in that last case.
	 */
	public int result = -100;
	public String message;

	public JSONObject jsonObject;

	public void parseJson(String json) {
		if (StringUtils.isEmpty(json)) {
			return;
		}
		try {
			jsonObject = new JSONObject(json);
			if (jsonObject != null) {
				result = jsonObject.getInt("result");
				message = jsonObject.optString("message");
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
