/*
 * Serializable holder for a place's address, its coordinates as strings, nearby-facility text by
 * category and a location path. Every field starts as an empty string.
 */
package com.velvarex.checkhouse.bean.secondhouse;

import java.io.Serializable;

public class LocationBean implements Serializable {

	public String address = "";
	/**
	 * 经度
	 */
	public String longitude = "";

	/**
	 * 纬度
	 */
	public String latitude = "";

	public String busLine = "";
	/*
	 * 学校
	 * */
	public String school = "";
	/*
	 * 购物
	 * */
	public String shopping = "";
	/*
	 * 医院
	 * */
	public String hospital = "";
	/*
	 * 银行
	 * */
	public String bank = "";
	/*
	 * 美食
	 * */
	public String foods = "";
	/*
	 * 其它
	 * */
	public String others = "";

	public String locPath = "";

}
