/*
 * Loads one page of stored chat messages for one agent on a background thread. loadMessages
 * derives a username from the agent's jid, queries that user's MessageTable with the paging values
 * in chatQuery, and wraps each DroidMsg in a UiMessage tagged with the agent. onStartLoading
 * registers the content observer on the message URI and its descendants, then forces a load.
 * onStopLoading unregisters it, so content changes trigger reloads only between those two calls.
 */
package com.velvarex.checkhouse.ui.activity.chatting;

import android.content.Context;
import android.support.v4.content.AsyncTaskLoader;

import com.velvarex.checkhouse.bean.home.AgentBean;
import com.velvarex.checkhouse.bean.message.DroidMsg;
import com.velvarex.checkhouse.bean.message.UiMessage;
import com.velvarex.checkhouse.chat.PagingState;
import com.velvarex.checkhouse.database.MessageTable;
import com.velvarex.checkhouse.im.JidParserHolder;

import java.util.ArrayList;
import java.util.List;

class ChatMessageLoader extends AsyncTaskLoader<List<UiMessage>> {
    /**
     * Read afresh on every load, so paging changes made by the caller take effect on the next
     * forced load or content change.
     */
    public PagingState chatQuery;

    private AgentBean agent;

    private ForceLoadContentObserver contentObserver;

    public ChatMessageLoader(Context context, PagingState chatQuery, AgentBean agentBean) {
        super(context);
        contentObserver = new ForceLoadContentObserver();
        this.chatQuery = chatQuery;
        this.agent = agentBean;
    }

    public List<UiMessage> loadMessages() {
        List<UiMessage> list = new ArrayList<UiMessage>();
        try {

            // A failure in this lookup or in the query is caught below, so the load still returns
            // the messages wrapped so far, possibly none.
            MessageTable table = new MessageTable(JidParserHolder.getJidParser().getUsername(
                    agent.getJid()));
            List<DroidMsg> logs = table
                    .queryPage(chatQuery.getLimit(), chatQuery.getPage(), chatQuery.isHasMore());

            for (DroidMsg log : logs) {
                UiMessage msg = new UiMessage();
                msg.setMessage(log);
                msg.setAgentBean(agent);
                list.add(msg);
            }

        } catch (Exception e) {

        }

        return list;
    }

    @Override
    public List<UiMessage> loadInBackground() {
        return loadMessages();
    }

    @Override
    protected void onStartLoading() {
        getContext().getContentResolver().registerContentObserver(
                MessageTable.CONTENT_URI, true,
                contentObserver);

        forceLoad();
    }

    @Override
    protected void onStopLoading() {
        getContext().getContentResolver().unregisterContentObserver(contentObserver);
    }

}
