/*
 * Opens a chat with the agent from the old-house detail page by copying the agent's fields into a
 * new AgentBean for ChattingActivity.
 */
package com.velvarex.checkhouse.ui.activity.home;

import android.view.View;
import android.view.View.OnClickListener;

import com.velvarex.checkhouse.bean.home.AgentBean;
import com.velvarex.checkhouse.bean.home.GoldAgentBean;
import com.velvarex.checkhouse.ui.activity.chatting.ChattingActivity;
import com.velvarex.checkhouse.ui.activity.logon.LoginActivity;
import com.velvarex.checkhouse.utils.TextUtil;

class OldHouseChatClickListener implements OnClickListener {
	
	final OldHouseDetailActivity activity;
	final GoldAgentBean agent;
	
	OldHouseChatClickListener(OldHouseDetailActivity activity, GoldAgentBean agent) {
		this.activity = activity;
		this.agent = agent;
	}
	
	@Override
	public void onClick(View v) {
		// Short-circuit order matters: when startIfNotLoggedIn returns true nothing else runs, and
		// an agent with an empty jid opens no chat.
		if (!LoginActivity.startIfNotLoggedIn(activity) && !TextUtil.isEmpty(agent.jid)) {
			AgentBean agentBean = new AgentBean();
			agentBean.agencyName = agent.agencyName;
			agentBean.agentId = agent.agentId;
			agentBean.agentName = agent.agentName;
			agentBean.areaName = agent.areaName;
			agentBean.avatar = agent.avatar;
			agentBean.jid = agent.jid;
			agentBean.mobile = agent.mobile;
			ChattingActivity.startWithAgent(activity, agentBean, true);
		}
	}

}
