package com.velvarex.checkhouse.bean.home;

import com.velvarex.checkhouse.bean.BaseBean;

import java.util.ArrayList;

/**
 * 返回找房条件集合
 */
public class FindingHouseBean extends BaseBean {

	/**
	 * This class only holds fields and has no parser of its own. It gets result and message from
	 * BaseBean.parseJson.
	 */
	public int areaId;// 分区ID

	public String quyu;// 区域名称
	public String jiage;// 价格

	public String huxing;// 户型

	public String buchong;// 补充（看房条件）

	public String area;// 面积介绍

	public int agentCount;// 跟进人数

	public ArrayList<String> biaoqian = new ArrayList<String>();// 标签数组
}
