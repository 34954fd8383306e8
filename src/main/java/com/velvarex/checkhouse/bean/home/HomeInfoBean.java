/*
 * Reads the home-screen summary from the "homeObject" member of a response, after BaseBean has
 * parsed the same string. A missing "homeObject" throws JSONException, which is caught and
 * printed, leaving every field at its previous value.
 */
package com.velvarex.checkhouse.bean.home;

import com.velvarex.checkhouse.bean.BaseBean;
import com.velvarex.checkhouse.utils.TextUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeInfoBean extends BaseBean {
	public int agentEnough;//1代表够 0代表不够
	public int hasGroupon;//1有数据 0没有数据 										
	public String averPrice;//大的均价后面没有单位
	public String range;//大的均价的区间   大的均价和区间  两个是一起显示的
	@Override
	public void parseJson(String json) {
		
		if(!TextUtil.isEmpty(json)){
			super.parseJson(json);
			try {
				JSONObject jo = new JSONObject(json);
				if(jo!=null){
					
					JSONObject job = jo.getJSONObject("homeObject");
					if(job!=null){
						// optInt gives 0 for an absent key, so a missing flag reads as the 0 case.
						agentEnough = job.optInt("agentEnough");
						hasGroupon = job.optInt("hasGroupon");
						averPrice = job.optString("averPrice");
						range = job.optString("range");
					}
				}
			}catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
}
