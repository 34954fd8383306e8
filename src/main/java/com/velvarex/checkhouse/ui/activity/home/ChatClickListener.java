/*
 * Opens a chat with the agent shown on the new-house detail page. A click by a logged-out user
 * starts the login flow and stops there. A click also stops when the agent has no jid. Otherwise
 * the agent's fields are copied into an AgentBean and the chat page is started with it.
 */
package com.velvarex.checkhouse.ui.activity.home;

import android.view.View;

import com.velvarex.checkhouse.bean.home.AgentBean;
import com.velvarex.checkhouse.bean.home.GoldAgentBean;
import com.velvarex.checkhouse.ui.activity.chatting.ChattingActivity;
import com.velvarex.checkhouse.ui.activity.logon.LoginActivity;
import com.velvarex.checkhouse.utils.TextUtil;

class ChatClickListener implements View.OnClickListener {
	final NewHouseDetailActivity activity;
	final GoldAgentBean agent;

	ChatClickListener(NewHouseDetailActivity activity, GoldAgentBean agent) {
		this.activity = activity;
		this.agent = agent;
	}

	@Override
	public void onClick(View v) {
		if (LoginActivity.startIfNotLoggedIn(activity)) {
			// 没有登录、或者跳转到了登录页面，直接结束，登录完再来点
			return;
		}
		// 没有经纪人jid不能聊天
		if (TextUtil.isEmpty(agent.jid)) {
			return;
		}
		// 构造一个聊天对象,交给聊天页面处理
		AgentBean bean = new AgentBean();
		bean.agencyName = agent.agencyName;
		bean.agentId = agent.agentId;
		bean.agentName = agent.agentName;
		bean.areaName = agent.areaName;
		bean.avatar = agent.avatar;
		bean.jid = agent.jid;
		bean.mobile = agent.mobile;
		ChattingActivity.startWithAgent(activity, bean, true);
	}
}
