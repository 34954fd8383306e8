/*
 * Opens the agent chat screen from the stored AgentResponseActivity on every click, whichever view
 * the listener is attached to.
 */
package com.velvarex.checkhouse.ui.activity.home;

import android.view.View;

import com.velvarex.checkhouse.ui.activity.chatting.ChatLineAgentActivity;

class AgentChatClickListener implements View.OnClickListener {
    final AgentResponseActivity activity;

    AgentChatClickListener(AgentResponseActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        ChatLineAgentActivity.start(this.activity);
    }
}
