/*
 * Parses a list of feature tags from "featureArray" into child TeseBeans, each with only id and
 * name, and the top-level instance serves as the container. BaseBean parses the string first. A
 * missing array throws, is caught and printed, and leaves the list as it was.
 */
package com.velvarex.checkhouse.bean.home;

import com.velvarex.checkhouse.bean.BaseBean;
import com.velvarex.checkhouse.utils.TextUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TeseBean extends BaseBean{
	public int id;
	public String name;
	
	public ArrayList<TeseBean> featureArray = new ArrayList<TeseBean>(); 
	
	public void parseFromJson(JSONObject body) {
		if (body != null) {
			id = body.optInt("id");
			name = body.optString("name");
		}
	}
	@Override
	public void parseJson(String json) {
		
		if(!TextUtil.isEmpty(json)){
			super.parseJson(json);
			try {
				JSONObject jo = new JSONObject(json);
				if(jo!=null){
					JSONArray array = jo.getJSONArray("featureArray");
					if (array != null) {
						for (int i = 0; i < array.length(); i++) {
							TeseBean bean = new TeseBean();
							bean.parseFromJson(array.getJSONObject(i));
							// Appends, so each parseJson on the same instance adds another copy of
							// every tag.
							featureArray.add(bean);
						}
					}
				}
			}catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
}
