/*
 * Pairs one DroidMsg with an AgentBean in a single holder. Both references start null and are
 * stored as given.
 */
package com.velvarex.checkhouse.bean.message;

import com.velvarex.checkhouse.bean.home.AgentBean;

public class UiMessage {
    private DroidMsg message;

    private AgentBean agentBean;

    public AgentBean getAgentBean() {
        return agentBean;
    }

    public DroidMsg getMessage() {
        return message;
    }

    public void setAgentBean(AgentBean agentBean) {
        this.agentBean = agentBean;
    }

    public void setMessage(DroidMsg message) {
        this.message = message;
    }

}
