/*
 * Parses a response holding a list of agents: parseJson reads the base result and message, then
 * builds one AgentBean per element of agentArray through parseFromJson. Each nested bean fills
 * only its own scalar fields, so only the outer bean's list gets entries; the getters and setters
 * expose those fields.
 */
package com.velvarex.checkhouse.bean.home;

import com.velvarex.checkhouse.bean.BaseBean;
import com.velvarex.checkhouse.utils.TextUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AgentBean extends BaseBean {
	public int agentId;
	public String agentName;
	public String mobile;
	public String areaName;
	public String agencyName;
	public String avatar;
	public String jid;
	/**
	 * parseJson appends to this list and never clears it, so parsing twice into the same bean
	 * repeats the agents.
	 */
	public ArrayList<AgentBean> agentArray = new ArrayList<AgentBean>();

	public String getAgencyName() {
		return agencyName;
	}
	

	public ArrayList<AgentBean> getAgentArray() {
		return agentArray;
	}

	public int getAgentId() {
		return agentId;
	}

	public String getAgentName() {
		return agentName;
	}

	public String getAreaName() {
		return areaName;
	}

	public String getAvatar() {
		return avatar;
	}

	public String getJid() {
		return jid;
	}

	public String getMobile() {
		return mobile;
	}

	/**
	 * Missing keys give agentId 0 and empty strings; a jid such as 1024 gains the suffix below,
	 * while one that is empty or already holds @ is kept as is.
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
			// the chat code keeps agents by their full jid (user@maijipuim)
			if (jid.length() > 0 && !jid.contains("@")) jid += "@maijipuim";
		}
	}

	@Override
	public void parseJson(String json) {
		if (!TextUtil.isEmpty(json)) {
			super.parseJson(json);
			try {
				JSONObject oObject = new JSONObject(json);
				if (oObject != null) {
					// getJSONArray throws when agentArray is missing or not an array, leaving the
					// list empty while result and message stay set; a non-object element likewise
					// ends the loop, keeping the agents added before it.
					JSONArray array = oObject.getJSONArray("agentArray");
					if (array != null) {
						for (int i = 0; i < array.length(); i++) {
							AgentBean temp = new AgentBean();
							JSONObject jObject = array.getJSONObject(i);
							temp.parseFromJson(jObject);
							agentArray.add(temp);
						}
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

	}

	public void setAgencyName(String agencyName) {
		this.agencyName = agencyName;
	}

	public void setAgentArray(ArrayList<AgentBean> agentArray) {
		this.agentArray = agentArray;
	}

	public void setAgentId(int agentId) {
		this.agentId = agentId;
	}

	public void setAgentName(String agentName) {
		this.agentName = agentName;
	}

	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public void setJid(String jid) {
		this.jid = jid;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
}
