/*
 * Parses a city list response: after the base parse, each object in cityArray becomes a CityBean
 * appended to list.
 */
package com.velvarex.checkhouse.bean.home;

import com.velvarex.checkhouse.bean.BaseBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 城市集合
 */
public class CityList extends BaseBean {

	private static final long serialVersionUID = -1457203855463731929L;

	public List<CityBean> list = new ArrayList<CityBean>();

	public void parseJsonFromResponse(String json) {
		super.parseJson(json);
		if (jsonObject != null) {
			JSONArray jsonArray = jsonObject.optJSONArray("cityArray");
			if (jsonArray != null) {
				int length = jsonArray.length();
				for (int i = 0; i < length; i++) {
					// Each city has its own try, so an entry missing a required key is skipped and
					// the rest are kept; an absent cityArray leaves the list empty.
					try {
						JSONObject jsonObject = jsonArray.getJSONObject(i);
						CityBean news = new CityBean();
						news.parseJson(jsonObject);
						list.add(news);
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}
		}

	}

}
