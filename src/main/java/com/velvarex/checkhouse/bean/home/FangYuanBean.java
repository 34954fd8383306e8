/*
 * Holds one house listing read from a JSON object by parseFromJson.
 */
package com.velvarex.checkhouse.bean.home;

import com.velvarex.checkhouse.bean.BaseBean;

import org.json.JSONObject;

/** 可售房源 */
public class FangYuanBean extends BaseBean {

	private static final long serialVersionUID = 4259136612821833197L;
	/** 标题 */
	public String title;
	/** ID */
	public int id;
	/** 单元号 */
	public String name;
	/** 分区名称 */
	public String areaName;
	/** 单元名称 */
	public String buildName;
	/** 总价 */
	public String price;
	/** 户型图路径 */
	public String path;
	/** 0 二手房，1 出租，2 新房 */
	public int isRent;
	public int type;
	public String updateTime;

	/**
	 * All keys are optional: absent ones give empty strings and 0, so isRent defaults to 0, the
	 * second-hand value in the doc above; a null object leaves every field unchanged.
	 */
	public void parseFromJson(JSONObject json) {
		if (json != null) {
			id = json.optInt("id");
			name = json.optString("name");
			areaName = json.optString("areaName");
			buildName = json.optString("buildName");
			price = json.optString("price");
			path = json.optString("path");
			title = json.optString("title");
			isRent = json.optInt("isRent");
			type = json.optInt("type");
			updateTime = json.optString("updateTime");
		}
	}
}
