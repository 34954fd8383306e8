/*
 * Serves both as the list reply and as one order-house item. parseJson lets BaseBean read the
 * shared fields first, then reads count and turns each orderArray element into a fresh instance
 * filled by parseFromJson. Items built this way use only the per-item fields, and their own
 * orderArray stays empty.
 */
package com.velvarex.checkhouse.bean.mine;

import com.velvarex.checkhouse.bean.BaseBean;
import com.velvarex.checkhouse.utils.TextUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyOrderHouseBean extends BaseBean{
	public int count;
	public String address;// 物业地址
	public String area;// 面积
	public int bid;
	public String name;// 物业名称
	public String price;// 价格
	public String status;//状态
	public String path;// 图片路径
	public String phone;
	/**
	 * Each parseJson call appends to this list and never clears it.
	 */
	public ArrayList<MyOrderHouseBean> orderArray = new ArrayList<MyOrderHouseBean>();
	
	public void parseFromJson(JSONObject json){
		if(json != null){
			bid = json.optInt("bid");
			name = json.optString("name");
			area =  json.optString("area");
			address = json.optString("address");
			price =  json.optString("price");
			path =  json.optString("path");
			status =  json.optString("status");
			phone = json.optString("phone");
		}
	}

	@Override
	public void parseJson(String jsonStr) {
		if(!TextUtil.isEmpty(jsonStr)){
			// The base fields are parsed before this class re-reads the same string for its own
			// keys.
			super.parseJson(jsonStr);
			try {
				JSONObject json = new JSONObject(jsonStr);
				if(json != null){
					count = json.optInt("count");
					JSONArray array = json.optJSONArray("orderArray");
					if(array != null){
						for(int i = 0; i < array.length(); i++){
							MyOrderHouseBean bean = new MyOrderHouseBean();
							// getJSONObject throws on an element that is not an object. The catch
							// then ends the loop, and the items added before it are kept.
							bean.parseFromJson(array.getJSONObject(i));
							orderArray.add(bean);
						}
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

}
