/*
 * Parses one named group of images, collecting the path of each element of imgArray.
 */
package com.velvarex.checkhouse.bean.home;

import com.velvarex.checkhouse.bean.BaseBean;
import com.velvarex.checkhouse.utils.TextUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** buildImgs数组 */
public class BuildImgsBean extends BaseBean {
	private static final long serialVersionUID = -5079077691340147259L;
	/**
	 * 名字
	 */
	public String name;
	/**
	 * 图片数组
	 */
	public ArrayList<String> imgArray = new ArrayList<String>();

	public void parseFromJson(JSONObject json) {
		if (json != null) {
			name = json.optString("name");
			try {
				// A missing imgArray throws and leaves the list empty; elements with an empty path
				// are dropped, and a non-object element ends the loop early.
				JSONArray array = json.getJSONArray("imgArray");
				if (array != null) {
					for (int j = 0; j < array.length(); j++) {
						String temp = array.getJSONObject(j)
								.optString("path");
						if (!TextUtil.isEmpty(temp)) {
							imgArray.add(temp);
						}
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
}
