/*
 * Handles the agent-list reply of FindingHouseActivity: it closes the loading dialog and, on
 * result 0, adds the returned agents to the activity's list. For each agent in that list it builds
 * a contact copy and a HouseRecordBean, sends sendMsg to the agent's jid through SendMessageTask
 * and logs an analytics event. SaveRecordsTask then writes the copies and records in the
 * background. SaveFindRecordRunnable is posted to the handler to store the search and switch the
 * screen.
 */
package com.velvarex.checkhouse.ui.activity.home;

import com.velvarex.checkhouse.SessionManager;
import com.velvarex.checkhouse.bean.home.AgentBean;
import com.velvarex.checkhouse.bean.message.HouseRecordBean;
import com.velvarex.checkhouse.chat.SendMessageTask;
import com.velvarex.checkhouse.http.ResultCallback;
import com.velvarex.lib.utils.LogUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

class AgentListCallback implements ResultCallback {
    final FindingHouseActivity activity;

    AgentListCallback(FindingHouseActivity findingHouseActivity) {
        this.activity = findingHouseActivity;
    }

    @Override // com.velvarex.checkhouse.http.ResultCallback
    public <T> void callback(T response) {
        if (this.activity.loadingDialog != null && this.activity.loadingDialog.isShowing()) {
            this.activity.loadingDialog.dismiss();
        }
        if (response != null) {
            AgentBean agentBean = (AgentBean) response;
            if (agentBean.result == 0) {
                this.activity.agents.addAll(agentBean.agentArray);
                LogUtils.logInfo("mlist == " + this.activity.agents.size());
                ArrayList agentList = new ArrayList();
                ArrayList recordList = new ArrayList();
                // The loop walks activity.agents after the addAll, so any agents already in that
                // list are included, not only those of this reply.
                for (AgentBean agent : this.activity.agents) {
                    AgentBean agentCopy = new AgentBean();
                    agentCopy.setAgencyName(agent.agencyName);
                    agentCopy.setAgentId(agent.agentId);
                    agentCopy.setAgentName(agent.agentName);
                    agentCopy.setAreaName(agent.areaName);
                    agentCopy.setAvatar(agent.avatar);
                    agentCopy.setJid(agent.jid);
                    agentCopy.setMobile(agent.mobile);
                    agentList.add(agentCopy);
                    HouseRecordBean houseRecordBean = new HouseRecordBean();
                    // The record's agent name holds the jid, not agentName, and its time is the
                    // current epoch milliseconds as a string.
                    houseRecordBean.setAgentName(agent.jid);
                    houseRecordBean.setTime(String.valueOf(System.currentTimeMillis()));
                    houseRecordBean.setHouseinfo(this.activity.houseInfo);
                    recordList.add(houseRecordBean);
                    LogUtils.logInfo("issend");
                    new SendMessageTask(this.activity, SessionManager.getInstance().getAlias() + "@maijipuim", agentCopy.getJid(), this.activity.sendMsg, "1", "0").execute();
                    MobclickAgent.onEvent(this.activity, "sendFindRecord");
                }
                new SaveRecordsTask(this, agentList, recordList).execute();
                this.activity.handler.post(new SaveFindRecordRunnable(this, agentBean));
            }
        }
    }
}
