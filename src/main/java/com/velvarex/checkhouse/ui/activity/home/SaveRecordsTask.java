/*
 * Background task that persists what AgentListCallback built. It saves the agent copies to the
 * contact store and the HouseRecordBean entries to the message cache, the same cache whose entries
 * HouseRecordLoader groups by house info. It returns nothing to the caller.
 */
package com.velvarex.checkhouse.ui.activity.home;

import com.velvarex.checkhouse.im.ChatManager;
import com.velvarex.lib.core.AsyncBackgroundTask;

import java.util.List;

class SaveRecordsTask extends AsyncBackgroundTask<Void, Void, Void> {
    final List agents;
    final AgentListCallback owner;
    final List records;

    SaveRecordsTask(AgentListCallback agentListCallback, List agents, List records) {
        this.owner = agentListCallback;
        this.agents = agents;
        this.records = records;
    }

    @Override // com.velvarex.lib.core.AsyncBackgroundTask
    protected Void doInBackground(Void... voidArr) {
        ChatManager.getInstance().getContactStore().saveAll(this.agents);
        ChatManager.getInstance().getMessageCache().saveAll(this.records);
        return null;
    }
}
