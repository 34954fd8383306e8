/*
 * Decodes a list reply into a result code, a count and one MyGroupBean for each element of
 * grouponArray. Beans are appended to the existing list, so each call adds to it. Empty input is
 * ignored, and malformed JSON is printed.
 */
package com.velvarex.checkhouse.bean.mine;

import com.velvarex.checkhouse.utils.TextUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyGroupList {
	public int result;
	public int count;
	public List<MyGroupBean> grouponArray = new ArrayList<MyGroupBean>();

	public void parseFromResponse(String jsonStr) {
		if (!TextUtil.isEmpty(jsonStr)) {
			try {
				JSONObject json = new JSONObject(jsonStr);
				result = json.optInt("result");
				count = json.optInt("count");
				JSONArray array = json.optJSONArray("grouponArray");
				// A missing or empty array returns early, but result and count are already set by
				// then.
				if (array == null || array.length() == 0) {
					return;
				}
				int len = array.length();
				for (int i = 0; i < len; i++) {
					// optJSONObject returns null for an element that is not an object.
					// parseFromJson then skips it, so a bean with default fields is still added.
					JSONObject object = array.optJSONObject(i);
					MyGroupBean bean = new MyGroupBean();
					bean.parseFromJson(object);
					grouponArray.add(bean);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

}
