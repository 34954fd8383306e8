/*
 * Parses a list of second-hand listings from "houseArray" into child OldHouseBeans, with count
 * taken from the top level. Two payload shapes share the same fields. parseJson uses parseFromJson
 * for the plain shape, while parseJsonAgent uses parseFromJsonAgent, which maps differently named
 * keys and builds name from parts. Both let BaseBean parse the string first and only ever append
 * to houseArray.
 */
package com.velvarex.checkhouse.bean.home;

import com.velvarex.checkhouse.bean.BaseBean;
import com.velvarex.checkhouse.utils.TextUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OldHouseBean extends BaseBean{
	//id	房源id
//	name 名称
//	areaName 区域
//	plateName 片区
//	buildId 楼盘id
//	buildName 楼盘名称
//	price 价格
//	path 房源列表图
//	title 优势
	
	public int id;//房源id
	public String name;//名称
	public String areaName;//区域
	public String plateName;//片区
	public int buildId;//楼盘id
	public String buildName;//楼盘名称
	public String price;//价格
	public String path;//房源列表图
	public String title;//优势
	
	public int count;
	public ArrayList<OldHouseBean> houseArray = new ArrayList<OldHouseBean>(); 
	
	public void parseFromJson(JSONObject body) {
		if (body != null) {
			id = body.optInt("id");//房源id
			name = body.optString("name");//名称
			areaName = body.optString("areaName");//区域
			plateName = body.optString("plateName");//片区
			buildId = body.optInt("buildId");//楼盘id
			buildName = body.optString("buildName");//楼盘名称
			price = body.optString("price");//价格
			path = body.optString("path");//房源列表图
			title = body.optString("title");//优势
			
		}
	}
	/**
	 * Maps the alternate key set onto the same fields: "district" goes to areaName and "remark" to
	 * title.
	 */
	public void parseFromJsonAgent(JSONObject body) {
		if (body != null) {
			id = body.optInt("id");//房源id
			String houseType = body.optString("houseType");//房型
			String totalFloor = body.optString("totalFloor");//总楼层
			String area = body.optString("area");//面积
			
			// For example, houseType "2BR ", area " 80" and totalFloor "12" give "2BR 80 12".
			// totalFloor is not trimmed, and absent keys give "", so the name can be just spaces.
			name = houseType.trim()+" "+area.trim()+" "+totalFloor;//名称
			areaName = body.optString("district");//区域
			plateName = body.optString("plateName");//片区
			buildId = body.optInt("buildId");//楼盘id
			buildName = body.optString("buildName");//楼盘名称
			price = body.optString("price");//价格
			path = body.optString("path");//房源列表图
			title = body.optString("remark");//优势
			
		}
	}
	@Override
	public void parseJson(String json) {
		if(!TextUtil.isEmpty(json)){
			super.parseJson(json);
			try {
				JSONObject jo = new JSONObject(json);
				if(jo!=null){
					count = jo.optInt("count");
					// A missing "houseArray" throws; count is already set by then, while the list
					// stays empty.
					JSONArray array = jo.getJSONArray("houseArray");
					if (array != null) {
						for (int i = 0; i < array.length(); i++) {
							OldHouseBean bean = new OldHouseBean();
							bean.parseFromJson(array.getJSONObject(i));
							houseArray.add(bean);
						}
					}
				}
			}catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Identical to parseJson, except that each element goes through parseFromJsonAgent.
	 */
	public void parseJsonAgent(String json) {
		if(!TextUtil.isEmpty(json)){
			super.parseJson(json);
			try {
				JSONObject jo = new JSONObject(json);
				if(jo!=null){
					count = jo.optInt("count");
					JSONArray array = jo.getJSONArray("houseArray");
					if (array != null) {
						for (int i = 0; i < array.length(); i++) {
							OldHouseBean bean = new OldHouseBean();
							bean.parseFromJsonAgent(array.getJSONObject(i));
							houseArray.add(bean);
						}
					}
				}
			}catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
}
