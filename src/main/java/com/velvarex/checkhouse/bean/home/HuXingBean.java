/*
 * Holds one floor-plan entry filled by parseFromJson from a single JSON object; HouseDetailBean
 * builds one per element of its "houseTypes" array.
 */
package com.velvarex.checkhouse.bean.home;

import com.velvarex.checkhouse.bean.BaseBean;

import org.json.JSONObject;

public class HuXingBean extends BaseBean {
	private static final long serialVersionUID = -2071351184192639184L;
	public String typeName;
	public String area;
	public String path;

	public void parseFromJson(JSONObject body) {
		if (body != null) {
			typeName = body.optString("typeName");
			area = body.optString("area");
			path = body.optString("path");
		}
	}
}
