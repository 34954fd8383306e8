/*
 * Serves both as one price-range option and as the list that holds them: parseJson turns each
 * "priceArray" element into a new JiageBean via parseFromJson. A missing array throws, is caught
 * and printed, and leaves priceArray unchanged.
 */
package com.velvarex.checkhouse.bean.home;

import com.velvarex.checkhouse.bean.BaseBean;
import com.velvarex.checkhouse.utils.TextUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JiageBean extends BaseBean{
	public int priceId;
	public String priceName;
	
	public ArrayList<JiageBean> priceArray = new ArrayList<JiageBean>();
	
	public JiageBean(){
		
	}
	/**
	 * Builds an entry locally without JSON, and priceId stays 0.
	 */
	public JiageBean(String priceName){
		this.priceName = priceName;
	}
	
	public void parseFromJson(JSONObject body) {
		if (body != null) {
			priceId = body.optInt("priceId");
			priceName = body.optString("priceName");
		}
	}
	@Override
	public void parseJson(String json) {
		
		if(!TextUtil.isEmpty(json)){
			super.parseJson(json);
			try {
				JSONObject jo = new JSONObject(json);
				if(jo!=null){
					
					JSONArray array = jo.getJSONArray("priceArray");
					if (array != null) {
						for (int i = 0; i < array.length(); i++) {
							JiageBean bean = new JiageBean();
							bean.parseFromJson(array.getJSONObject(i));
							// Appended and never cleared, so parsing again on the same instance
							// adds every option once more.
							priceArray.add(bean);
						}
					}
				}
			}catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
	
	
}
