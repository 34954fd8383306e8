/*
 * Receives the agent list for ChatLineAgentActivity, replaces the activity's rows with it and then
 * starts SaveAgentsTask. The dialog closes on any response, including null.
 */
package com.velvarex.checkhouse.ui.activity.chatting;

import com.velvarex.checkhouse.bean.home.AgentBean;
import com.velvarex.checkhouse.http.ResultCallback;

class AgentListCallback implements ResultCallback {
    final ChatLineAgentActivity activity;
    AgentListCallback(ChatLineAgentActivity activity) {
        this.activity = activity;
    }

    @Override
    public <T> void callback(T result) {
        if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
            activity.loadingDialog.dismiss();
        }
        AgentBean agentBean = (AgentBean) result;
        if (result!= null) {
            activity.agents.clear();
            activity.agents.addAll(agentBean.agentArray);
            activity.adapter.notifyDataSetChanged();
            // The empty view is attached only after data has arrived; from then on the list shows
            // it whenever the adapter is empty.
            activity.listView.setEmptyView(activity.emptyView);
            // Started on each non-null response, after the rows have been replaced.
            new SaveAgentsTask(this).execute();
        }
    }
}
