/*
 * Holds one group-buy listing read from a JSON object. parseFromJson copies each field by its key,
 * and a null object leaves every field at its default.
 */
package com.velvarex.checkhouse.bean.mine;

import org.json.JSONObject;

public class MyGroupBean {
	public int id;// ID
	public String area;
	public String phone;// 案件电话
	public String name;// 物业名称
	public String address;// 地址
	public String price;// 单价
	public int status;// 活动状态
	public String path;// 图片路径
	public String grouponTitle;// 优惠标题
	public String deadline;// 报名截止时间

	/**
	 * A missing key gives 0 from optInt and an empty string from optString, so the String fields
	 * set here do not end up null.
	 */
	public void parseFromJson(JSONObject json) {
		if (json != null) {
			id = json.optInt("id");
			name = json.optString("name");
			address = json.optString("address");
			price = json.optString("price");
			path = json.optString("path");
			grouponTitle = json.optString("grouponTitle");
			deadline = json.optString("deadline");
			status = json.optInt("status");
			phone = json.optString("phone");
			area = json.optString("area");
		}

	}

}
