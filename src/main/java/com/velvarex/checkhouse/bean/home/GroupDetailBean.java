/*
 * Turns a response carrying a "build" object into one group-buy listing. parseJson hands the
 * string to BaseBean's parser first. It then fills the scalar fields from "build" via
 * parseFromJson and adds one BuildImgsBean for each entry of its "buildImgs" array. Missing text
 * keys become empty strings and missing numbers 0, since only optString and optInt read them.
 */
package com.velvarex.checkhouse.bean.home;

import com.velvarex.checkhouse.bean.BaseBean;
import com.velvarex.checkhouse.utils.TextUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GroupDetailBean extends BaseBean{
	public int id;
	public String name;
	public String status;
	public String address;
	public String price;
	public String path;
	public String openTime;
	public String locPath;
	public String salePhone;
	public String longitude;
	public String latitude;
	public String shareUrl;
	public String grouponTitle;
	public String grouponDetail;
	public int joinedCount;
	public String applyDeadLine;
	public String validDeadline;
	
	public ArrayList<BuildImgsBean> buildImgs = new ArrayList<BuildImgsBean>(); 
	
	/**
	 * Reads only flat keys of the given object, and none of them is required.
	 */
	public void parseFromJson(JSONObject body) {
		if (body != null) {
			id = body.optInt("id");
			name = body.optString("name");
			status = body.optString("status");
			address = body.optString("address");
			price = body.optString("price");
			path = body.optString("path");
			openTime = body.optString("openTime");
			locPath = body.optString("locPath");
			salePhone = body.optString("salePhone");
			longitude = body.optString("longitude");
			latitude = body.optString("latitude");
			
			shareUrl = body.optString("shareUrl");
			grouponTitle = body.optString("grouponTitle");
			grouponDetail = body.optString("grouponDetail");
			joinedCount = body.optInt("joinedCount");
			applyDeadLine = body.optString("applyDeadLine");
			validDeadline = body.optString("validDeadline");
		}
	}
	@Override
	public void parseJson(String json) {
		
		if(!TextUtil.isEmpty(json)){
			super.parseJson(json);
			try {
				JSONObject jo = new JSONObject(json);
				if(jo!=null){
					
					// getJSONObject throws when "build" is absent, so the catch below is reached
					// and no field or image is filled.
					JSONObject job = jo.getJSONObject("build");
					if(job!=null){
						// Runs before the image array is read, so if "buildImgs" is missing the
						// text fields stay set and only buildImgs stays empty.
						parseFromJson(job);
						
						JSONArray array = job.getJSONArray("buildImgs");
						if (array != null) {
							for (int i = 0; i < array.length(); i++) {
								BuildImgsBean bean = new BuildImgsBean();
								bean.parseFromJson(array.getJSONObject(i));
								// Entries are appended and never cleared, so a second parseJson on
								// the same instance adds every image again.
								buildImgs.add(bean);
							}
						}
					}
				}
			}catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
	
}
