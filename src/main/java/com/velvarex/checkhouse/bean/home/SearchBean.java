/*
 * Parses search results: count comes from the top level and each "searchArray" element becomes a
 * child SearchBean holding id and name. BaseBean parses the string first.
 */
package com.velvarex.checkhouse.bean.home;

import com.velvarex.checkhouse.bean.BaseBean;
import com.velvarex.checkhouse.utils.TextUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchBean extends BaseBean{
	public int count;
	public int id;
	public String name;
	
	public ArrayList<SearchBean> searchArray = new ArrayList<SearchBean>(); 
	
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
				
				// count is set before the array is read, so it survives a missing "searchArray",
				// which throws and leaves the list empty.
				count= jo.optInt("count");
					JSONArray array = jo.getJSONArray("searchArray");
					if (array != null) {
						for (int i = 0; i < array.length(); i++) {
							SearchBean bean = new SearchBean();
							bean.parseFromJson(array.getJSONObject(i));
							// Appended and never cleared, so repeated parsing on the same instance
							// duplicates results.
							searchArray.add(bean);
						}
					}
				
			}catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
}
