/*
 * Parses a list of new-build listings. parseJson reads result, message and count from the top
 * level, then turns each "buildArray" element into a HouseBean through parseFromJson. While adding
 * them, it counts how many entries carry a discount price and how many carry an opening time.
 */
package com.velvarex.checkhouse.bean.home;

import com.velvarex.checkhouse.bean.BaseBean;
import com.velvarex.checkhouse.utils.TextUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HouseBean extends BaseBean{
	public int id;
	public String name;
	public String status;
	public String address;
	public String price;
	public String path;
	public String label;
	public String features;
	public String grouponInfo;
	public String area;
	public String plate;
	public String openTime;
	public String discountPrice;
	public int paticipater;
	public int grouponId;
	public String longitude;
	public String latitude;
	
	public int count;//数据个数
	
	/**
	 * Counts entries whose discountPrice TextUtil does not report as empty. For example, three
	 * entries with only two discount prices leave this at 2. It is never reset, so it keeps
	 * growing if parseJson runs again.
	 */
	public int youhui = 0;
	/**
	 * Same count as youhui, but for a non-empty openTime.
	 */
	public int jijiang = 0;
	
	
	public ArrayList<HouseBean> buildArray = new ArrayList<HouseBean>(); 
	
	public void parseFromJson(JSONObject jo) {
		if (jo != null) {
			id = jo.optInt("id");
			name = jo.optString("name");
			status = jo.optString("status");
			address = jo.optString("address");
			price = jo.optString("price");
			path = jo.optString("path");
			label = jo.optString("label");
			features = jo.optString("features");
			grouponInfo = jo.optString("grouponInfo");
			
			area = jo.optString("area");
			plate = jo.optString("plate");
			
			openTime = jo.optString("openTime");
			discountPrice = jo.optString("discountPrice");
			paticipater = jo.optInt("paticipater");
			grouponId = jo.optInt("grouponId");
			longitude = jo.optString("longitude");
			latitude = jo.optString("latitude");
			
		}
	}
	@Override
	public void parseJson(String json) {
		
		// Unlike the sibling beans, this does not call super.parseJson and sets result and message
		// itself.
		if(!TextUtil.isEmpty(json)){
			try {
				JSONObject jo = new JSONObject(json);
				if(jo!=null){
					result = jo.optInt("result");
					message = jo.optString("message");
					count= jo.optInt("count");
					// optJSONArray returns null for a missing key, so an absent list leaves
					// buildArray empty without an exception.
					JSONArray array = jo.optJSONArray("buildArray");
					if (array != null) {  
						for (int i = 0; i < array.length(); i++) {
							HouseBean bean = new HouseBean();
							// getJSONObject throws if an element is not an object, which ends the
							// loop with the earlier entries already added and counted.
							bean.parseFromJson(array.getJSONObject(i));
							if(!TextUtil.isEmpty(bean.discountPrice)){
								youhui++;
							}
							if(!TextUtil.isEmpty(bean.openTime)){
								jijiang++;
							}
							buildArray.add(bean);
						}
					}
				}
			}catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
}
