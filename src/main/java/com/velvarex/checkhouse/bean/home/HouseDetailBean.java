/*
 * Holds the full detail page of one development. parseJson lets BaseBean parse the string, takes
 * the "build" object and copies its flat keys through parseFromJson. It then fills four child
 * lists in a fixed order: houseTypes (HuXingBean), goldAgent (GoldAgentBean), house (FangYuanBean)
 * and buildImgs (BuildImgsBean). Each array is read with getJSONArray, so a missing one throws and
 * the lists after it are skipped; the caller sees only what was filled before the throw.
 */
package com.velvarex.checkhouse.bean.home;

import com.velvarex.checkhouse.bean.BaseBean;
import com.velvarex.checkhouse.utils.TextUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HouseDetailBean extends BaseBean{
	public int id;
	public String name;
	public String status;
	public String address;
	public String price;
	public String path;
	public String openTime;
	public String liveTime;
	public String label;
	public String hotSaleTitle;
	public String hotSaleContent;
	public String locPath;
	public String buildType;
	public String buildStatus;
	public String planArea;
	public String buildArea;
	
	public String buildYear;
	public String volumePercent;	
	public String greenPercent;		
	public String developers;		
	public String saleAgency;		
	public String propCompany;		
	public String PropFees;		
	public String parking;	
	public String planOwnerCount;	
	public String  orientation;	
	public String propType;	
	public String propRight;	
	public String salePhone;	
	public String favorTitle;		
	public String favorContent;		
	public String longitude;		
	public String latitude;		
	public String busLine;		
	public String school;		
	public String shopping;	
	public String  hospital;	
	public String bank;	
	public String foods;	
	public String others;
	public int grouponPer;
	public int orderOpen;// 0不能预约 1能预约
	public String grouponInfo;
	public int grouponId;
	public String shareUrl;
	public int cooperHouse;	
	
	public ArrayList<HuXingBean> houseTypes = new ArrayList<HuXingBean>(); 
	public ArrayList<GoldAgentBean> goldAgent = new ArrayList<GoldAgentBean>(); 
	public ArrayList<FangYuanBean> house = new ArrayList<FangYuanBean>(); 
	public ArrayList<BuildImgsBean> buildImgs = new ArrayList<BuildImgsBean>(); 

	/**
	 * Copies flat keys only. Absent strings become "" and absent numbers 0, so callers cannot tell
	 * a missing key from an empty value.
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
			liveTime = body.optString("liveTime");
			label = body.optString("label");
			
			hotSaleTitle = body.optString("hotSaleTitle");
			hotSaleContent = body.optString("hotSaleContent");
			locPath = body.optString("locPath");
			buildType = body.optString("buildType");
			buildStatus = body.optString("buildStatus");
			planArea = body.optString("planArea");
			buildArea = body.optString("buildArea");
			
			buildYear = body.optString("buildYear");
			volumePercent = body.optString("volumePercent");	
			greenPercent = body.optString("greenPercent");		
			developers = body.optString("developers");		
			saleAgency = body.optString("saleAgency");		
			propCompany = body.optString("propCompany");		
			// The JSON key is lower-case "propFees" while the field is PropFees; optString never
			// throws, so a mismatch after renaming either side just yields "".
			PropFees = body.optString("propFees");		
			parking = body.optString("parking");	
			planOwnerCount = body.optString("planOwnerCount");	
			orientation = body.optString("orientation");	
			propType = body.optString("propType");	
			propRight = body.optString("propRight");
			salePhone= body.optString("salePhone");
			
			favorTitle= body.optString("favorTitle");
			favorContent = body.optString("favorContent");
			longitude= body.optString("longitude");
			latitude = body.optString("latitude");
			busLine= body.optString("busLine");
			school = body.optString("school");
			shopping= body.optString("shopping");
			hospital = body.optString("hospital");
			bank= body.optString("bank");
			foods = body.optString("foods");
			others= body.optString("others");
			
			// For these integer keys, a value that is absent or not numeric reads as 0 through
			// optInt.
			grouponPer = body.optInt("grouponPer");
			orderOpen = body.optInt("orderOpen");
			grouponInfo = body.optString("grouponInfo");
			grouponId = body.optInt("grouponId");
			shareUrl = body.optString("shareUrl");
			cooperHouse = body.optInt("cooperHouse");
		}
	}
	@Override
	public void parseJson(String json) {
		
		if(!TextUtil.isEmpty(json)){
			super.parseJson(json);
			try {
				JSONObject jo = new JSONObject(json);
				if(jo!=null){
					
					// A response without "build" throws here, and no field or list is filled.
					JSONObject job = jo.getJSONObject("build");
					if(job!=null){
						// Scalars are set first, so they survive a failure in any array read
						// below.
						parseFromJson(job);
						// Order matters: if "houseTypes" is missing, goldAgent, house and
						// buildImgs are never read, even when present.
						JSONArray array = job.getJSONArray("houseTypes");
						if (array != null) {
							for (int i = 0; i < array.length(); i++) {
								HuXingBean bean = new HuXingBean();
								bean.parseFromJson(array.getJSONObject(i));
								houseTypes.add(bean);
							}
						}
						// Each later list is read only after the previous one succeeded, reusing
						// the same variable.
						array = job.getJSONArray("goldAgent");
						if (array != null) {
							for (int i = 0; i < array.length(); i++) {
								GoldAgentBean bean = new GoldAgentBean();
								bean.parseFromJson(array.getJSONObject(i));
								goldAgent.add(bean);
							}
						}
						array = job.getJSONArray("house");
						if (array != null) {
							for (int i = 0; i < array.length(); i++) {
								FangYuanBean bean = new FangYuanBean();
								bean.parseFromJson(array.getJSONObject(i));
								house.add(bean);
							}
						}
						array = job.getJSONArray("buildImgs");
						if (array != null) {
							for (int i = 0; i < array.length(); i++) {
								BuildImgsBean bean = new BuildImgsBean();
								bean.parseFromJson(array.getJSONObject(i));
								// Lists are appended to without clearing, so reparsing the same
								// instance doubles them.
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
