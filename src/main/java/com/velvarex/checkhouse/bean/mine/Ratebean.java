package com.velvarex.checkhouse.bean.mine;

import org.json.JSONException;
import org.json.JSONObject;

public class Ratebean {
	public float fundFiveYear;// 公积金 5年以内（含5年）
	public float fundUnlimited;// 公积金 5年以上
	public float businessHalfYear;// 商贷 半年以内
	public float businessOneYear;// 商贷 1年以内
	public float businessThreeYear;
	public float businessFiveYear;
	public float businessUmlimited;
	public int result = -100;

	/**
	 * No reply leaves result at -100. An empty or malformed string throws JSONException, which is
	 * caught and leaves every rate unchanged.
	 */
	public  void parseFromResponse(String jsonStr){
		if (jsonStr == null) {
			return;
		}
		try {
			JSONObject json = new JSONObject(jsonStr);
			result = json.optInt("result");
			// A missing "rateObject" throws JSONException, which the catch handles.
			JSONObject rateJson = json.getJSONObject("rateObject");
			// optDouble returns NaN for a missing key, which parses to Float.NaN. The double is
			// narrowed to a float, for example 3.25 stays 3.25.
			fundFiveYear =Float.parseFloat( String.valueOf(rateJson.optDouble("fundFiveYear")));
			fundUnlimited =Float.parseFloat( String.valueOf(rateJson.optDouble("fundUnlimited")));
			businessHalfYear =Float.parseFloat( String.valueOf(rateJson.optDouble("businessHalfYear")));
			businessOneYear =Float.parseFloat( String.valueOf(rateJson.optDouble("businessOneYear")));
			businessThreeYear =Float.parseFloat( String.valueOf(rateJson.optDouble("businessThreeYear")));
			businessFiveYear =Float.parseFloat( String.valueOf(rateJson.optDouble("businessFiveYear")));
			businessUmlimited =Float.parseFloat( String.valueOf(rateJson.optDouble("businessUnlimited")));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
