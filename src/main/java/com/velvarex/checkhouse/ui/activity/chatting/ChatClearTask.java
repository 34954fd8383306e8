package com.velvarex.checkhouse.ui.activity.chatting;

import com.velvarex.checkhouse.im.ChatManager;
import com.velvarex.lib.core.AsyncBackgroundTask;

/**
 * Runs the contact-store clear off the main thread for the contact held by the outer activity.
 */
class ChatClearTask extends AsyncBackgroundTask<Void, Void, Void> {
    final AgentListCallback outer;

    ChatClearTask(AgentListCallback outer) {
        super();
        this.outer = outer;
    }

    @Override
    protected Void doInBackground(Void... params) {
        ChatManager.getInstance().getContactStore().clear(outer.activity.contact);
        return null;
    }
}
