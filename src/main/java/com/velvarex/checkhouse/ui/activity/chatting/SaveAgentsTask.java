/*
 * Runs the contact store's saveAll on a background thread with the agents held by the activity
 * behind the given AgentListCallback. It returns nothing, so no result reaches the UI.
 */
package com.velvarex.checkhouse.ui.activity.chatting;

import com.velvarex.checkhouse.im.ChatManager;
import com.velvarex.lib.core.AsyncBackgroundTask;

/**
 * Saves the loaded agents to the contact store off the main thread.
 */
class SaveAgentsTask extends AsyncBackgroundTask<Void, Void, Void> {
    final AgentListCallback outer;

    SaveAgentsTask(AgentListCallback outer) {
        super();
        this.outer = outer;
    }

    @Override
    protected Void doInBackground(Void... params) {
        // The agent list is read when the task runs, not when the task is created.
        ChatManager.getInstance().getContactStore().saveAll(outer.activity.agents);
        return null;
    }
}
