/*
 * Builds a two-level tree of districts and their sub-areas from "areaArray", using one class for
 * both levels. An area node fills areaId, areaName, cityId and plateArray. A plate node fills
 * plateId, plateName and belongAreaId, and the other fields stay at their defaults.
 */
package com.velvarex.checkhouse.bean.home;

import com.velvarex.checkhouse.bean.BaseBean;
import com.velvarex.checkhouse.utils.TextUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QuyuBean extends BaseBean{
	
//	"areaArray" : [
//					{
//						"areaId" : 东城区,
//						"areaName" : 东城区,
//						"cityId" : 北京,
//						"plateArray" : [
//										{
//											"plateId" : 片区Id,
//											"plateName" : 片区名称,
//											"areaId" : 片区所属区域Id
//										}
//									]
//					
//					}
//				]
	
	public int areaId;//区域id
	public String areaName;//区域名称
	public int cityId;//城市id
	
	public int plateId;//片区id
	public String plateName;//片区名称
	public int belongAreaId;//片区所属区域id
	
	
	
	public ArrayList<QuyuBean> areaArray = new ArrayList<QuyuBean>(); 
	public ArrayList<QuyuBean> plateArray = new ArrayList<QuyuBean>(); 
	
	/**
	 * Not set by any parser here, and starts false on every node.
	 */
	public boolean isSelect = false;
	public void parseFromJsonQuyu(JSONObject body) {
		if (body != null) {
			areaId = body.optInt("areaId");
			areaName = body.optString("areaName");
			cityId = body.optInt("cityId");
			// Caught locally, so an area with no "plateArray" is still added, just with an empty
			// plate list.
			try {
				JSONArray array = body.getJSONArray("plateArray");
				if (array != null) {
					for (int i = 0; i < array.length(); i++) {
						QuyuBean bean = new QuyuBean();
						bean.parseFromJsonPianqu(array.getJSONObject(i));
						plateArray.add(bean);
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			
		}
	}

	public void parseFromJsonPianqu(JSONObject body) {
		if (body != null) {
			plateId = body.optInt("plateId");
			plateName = body.optString("plateName");
			// The plate's "areaId" key goes to belongAreaId, so areaId stays 0 on plate nodes.
			belongAreaId = body.optInt("areaId");
		}
	}
	@Override
	public void parseJson(String json) {
		
		if(!TextUtil.isEmpty(json)){
			super.parseJson(json);
			try {
				JSONObject jo = new JSONObject(json);
				if(jo!=null){
					// A missing "areaArray" throws, and the tree stays empty.
					JSONArray array = jo.getJSONArray("areaArray");
					if (array != null) {
						for (int i = 0; i < array.length(); i++) {
							QuyuBean bean = new QuyuBean();
							bean.parseFromJsonQuyu(array.getJSONObject(i));
							areaArray.add(bean);
						}
					}
				}
			}catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
}
