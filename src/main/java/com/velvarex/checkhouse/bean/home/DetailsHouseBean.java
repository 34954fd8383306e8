/*
 * Parses a house detail response whose build object carries the listing's scalar fields plus a
 * gold agent, the houses on sale and grouped images. parseJson first reads the base result, then
 * parses the string again, fills the scalars through parseFromJson and builds a GoldAgentBean,
 * FangYuanBean and BuildImgsBean for the nested parts, each through its own parseFromJson.
 */
package com.velvarex.checkhouse.bean.home;

import com.velvarex.checkhouse.bean.BaseBean;
import com.velvarex.checkhouse.utils.TextUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DetailsHouseBean extends BaseBean {

	/**
	 * Gets at most one entry per parseJson call, since build holds a single goldAgent object.
	 */
	public ArrayList<GoldAgentBean> goldAgent = new ArrayList<GoldAgentBean>();
	public ArrayList<FangYuanBean> house = new ArrayList<FangYuanBean>();
	public ArrayList<BuildImgsBean> buildImgs = new ArrayList<BuildImgsBean>();

	public String totalPrice;
	public String averPrice;

	public String houseType;

	public String area;

	public String liveTime;

	public String floor;

	public String totalFloor;

	public String orientation;

	public String fitment;

	public String buildAge;

	public String label;

	public String houseInfo;

	public String longitude;

	public String latitude;

	public int id;

	public String title;

	public String address;

	public String busLine;

	public String school;

	public String shopping;

	public String hospital;

	public String bank;

	public String foods;

	public String others;

	public String locPath;

	public String shareUrl;

	public String buildUnit;

	/**
	 * Uses opt reads, so absent keys give id 0 and empty strings; it fills only scalar fields, not
	 * the three lists.
	 */
	public void parseFromJson(JSONObject json) {
		if (json != null) {
			id = json.optInt("id");
			title = json.optString("title");
			address = json.optString("address");
			averPrice = json.optString("averPrice");
			totalPrice = json.optString("totalPrice");
			houseType = json.optString("houseType");
			area = json.optString("area");
			liveTime = json.optString("liveTime");
			floor = json.optString("floor");
			totalFloor = json.optString("totalFloor");
			orientation = json.optString("orientation");
			fitment = json.optString("fitment");
			buildAge = json.optString("buildAge");
			label = json.optString("label");
			houseInfo = json.optString("houseInfo");
			longitude = json.optString("longitude");
			latitude = json.optString("latitude");
			busLine = json.optString("busLine");
			school = json.optString("school");
			shopping = json.optString("shopping");
			hospital = json.optString("hospital");
			bank = json.optString("bank");
			foods = json.optString("foods");
			others = json.optString("others");
			locPath = json.optString("locPath");
			shareUrl = json.optString("shareUrl");
			buildUnit = json.optString("buildUnit");
		}
	}

	@Override
	public void parseJson(String json) {
		if (!TextUtil.isEmpty(json)) {
			super.parseJson(json);
			try {
				JSONObject oObject = new JSONObject(json);
				if (oObject != null) {
					// getJSONObject throws when build is missing, so in that case only result and
					// message are set.
					JSONObject buildObject = oObject.getJSONObject("build");
					if (buildObject != null) {
						parseFromJson(buildObject);
						// Steps run in order and each get call throws on a missing key: without
						// goldAgent the houses and images are skipped, though the scalars are
						// already filled, and without house the images are skipped.
						JSONObject gObject = buildObject
								.getJSONObject("goldAgent");
						if (gObject != null) {
							GoldAgentBean temp = new GoldAgentBean();
							temp.parseFromJson(gObject);
							goldAgent.add(temp);
						}

						JSONArray houseArray = buildObject.getJSONArray("house");
						if (houseArray != null) {
							// The lists are appended to and never cleared, so a second parse of
							// the same input into this bean adds a second copy of each entry.
							for (int i = 0; i < houseArray.length(); i++) {
								FangYuanBean temp = new FangYuanBean();
								JSONObject jObject = houseArray
										.getJSONObject(i);
								temp.parseFromJson(jObject);
								house.add(temp);
							}
						}
						JSONArray buildImgsArray = buildObject
								.getJSONArray("buildImgs");
						if (buildImgsArray != null) {
							for (int i = 0; i < buildImgsArray.length(); i++) {
								BuildImgsBean temp = new BuildImgsBean();
								JSONObject jObject = buildImgsArray
										.getJSONObject(i);
								temp.parseFromJson(jObject);
								buildImgs.add(temp);
							}
						}
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}

		}
	}

}
