/*
 * Reads three counters from the "countObject" member of a response, after BaseBean has parsed the
 * same string. Without "countObject", the JSONException is caught and printed and the counts keep
 * their previous values, 0 on a new instance.
 */
package com.velvarex.checkhouse.bean.home;

import com.velvarex.checkhouse.bean.BaseBean;
import com.velvarex.checkhouse.utils.TextUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class HouseTypeBean extends BaseBean{
	public int reduceCount;//优惠的数量
	public int preOpenCount;// 即将开盘的数量
	public int grouponCount;//团购的数量
	
	@Override
	public void parseJson(String json) {
		
		if(!TextUtil.isEmpty(json)){
			super.parseJson(json);
			try {
				JSONObject jo = new JSONObject(json);
				if(jo!=null){
					
					JSONObject job = jo.getJSONObject("countObject");
					if(job!=null){
						reduceCount = job.optInt("reduceCount");
						preOpenCount = job.optInt("preOpenCount");
						grouponCount = job.optInt("grouponCount");
					}
				}
			}catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
}
