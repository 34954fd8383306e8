/*
 * Holds the agent shown on a house detail, with two authentication flags, filled from a JSON
 * object.
 */
package com.velvarex.checkhouse.bean.home;

import com.velvarex.checkhouse.bean.BaseBean;

import org.json.JSONObject;

/** 金牌经纪人 */
public class GoldAgentBean extends BaseBean {

	private static final long serialVersionUID = -8873648741502423434L;
	public int agentId;
	public String agentName;
	public String mobile;
	/** 区域名称 */
	public String areaName;
	/** 公司名称 */
	public String agencyName;
	public String avatar;
	/** 个人编号 */
	public String jid;

	/** 是否公司认证 */
	public int companyAuth;
	/** 是否证件认证 */
	public int IDCardAuth;

	/**
	 * Absent keys give empty strings and 0, so both flags read 0; unlike AgentBean, the jid is
	 * kept exactly as received.
	 */
	public void parseFromJson(JSONObject json) {
		if (json != null) {
			agentId = json.optInt("agentId");
			agentName = json.optString("agentName");
			mobile = json.optString("mobile");
			areaName = json.optString("areaName");
			agencyName = json.optString("agencyName");
			avatar = json.optString("avatar");
			jid = json.optString("jid");
			companyAuth = json.optInt("companyAuth");
			IDCardAuth = json.optInt("IDCardAuth");
		}
	}
}
