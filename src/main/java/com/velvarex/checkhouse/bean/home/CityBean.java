/*
 * Holds one city read from a JSON object and orders cities by their pinyin, comparing upper-cased
 * character codes one by one.
 */
package com.velvarex.checkhouse.bean.home;

import com.velvarex.checkhouse.bean.BaseBean;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class CityBean extends BaseBean implements Comparable<CityBean>{

	private static final long serialVersionUID = 3090448830338249856L;
	/** 城市ID */
	public int cityId;
	/** 城市拼音 */
	public String pingyin;
	/** 城市名 */
	public String cityName;
	/** 是否是热门城市 */
	public int hot;
	 
	/**
	 * Scratch lists that each compareTo call refills; compare reads them.
	 */
	private ArrayList<Integer> charCodes = new ArrayList<Integer>();
	private ArrayList<Integer> otherCharCodes = new ArrayList<Integer>();
	
	// 比较大小
		//参数说明：index，比较的下标
		//         isMinMax,如果charCodes长度大于等于otherCharCodes长度那么为true
	public int compare(int index, boolean isMinMax){
		// index为最大或最小索引值时返回-10000
		if (isMinMax) {
			if(index == otherCharCodes.size()) return -10000;
		} else {
			if(index == charCodes.size()) return -10000;
		}
		
		if(charCodes.get(index).equals(otherCharCodes.get(index))){
			// 相等的时候递归
			return compare(index+1, isMinMax); 
		}
		// 不相等时返回差值
		return charCodes.get(index) - otherCharCodes.get(index);
	}
	
	@Override
	public int compareTo(CityBean another) {
		int result = 0;
		// A null or empty pinyin on either side returns -1, even when both are missing.
		if(pingyin ==null || another.pingyin == null) return -1;
		if(pingyin.equals("") || another.pingyin.equals("")) return -1;
		
		// 清除集合
		charCodes.clear();
		otherCharCodes.clear();
		// 全部大写比较
		for(int i= 0; i< pingyin.length(); i++){
			charCodes.add((int)pingyin.toUpperCase().charAt(i));
		} 
		
		for(int i= 0; i< another.pingyin.length(); i++){
			otherCharCodes.add((int)another.pingyin.toUpperCase().charAt(i));
		} 
		
		if(charCodes.size() >= otherCharCodes.size()){
			result = compare(0, true);
		}else{
			result = compare(0, false);
		}
		
		// The -10000 end marker becomes 0, so a prefix such as BEI ranks equal to BEIJING.
		if(result == -10000 || result == -20000) return 0;
		
		return result;
	}

	/**
	 * Throws when cityId, pingyin or cityName is missing; hot defaults to 0.
	 */
	public void parseJson(JSONObject jsonObject) throws JSONException {
		cityId = jsonObject.getInt("cityId");
		pingyin = jsonObject.getString("pingyin");
		cityName = jsonObject.getString("cityName");
		hot = jsonObject.optInt("hot");
	}
}
