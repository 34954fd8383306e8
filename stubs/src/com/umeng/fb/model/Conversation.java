package com.umeng.fb.model;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.umeng.fb.SyncListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Umeng feedback SDK's Conversation: the feedback conversation, kept on the
 * device (in the feedback agent's preferences). A user reply is added as "sending"; sync, on the
 * main thread, marks the pending replies "sent" and reports them to its listener. No feedback
 * server can be had, so no developer replies ever arrive.
 */
public class Conversation {
    private static final String KEY = "replies";

    private final SharedPreferences store;
    private final List<Reply> replies = new ArrayList<Reply>();

    public Conversation(SharedPreferences store) {
        this.store = store;
        try {
            JSONArray saved = new JSONArray(store.getString(KEY, "[]"));
            for (int i = 0; i < saved.length(); i++) {
                JSONObject json = saved.getJSONObject(i);
                Reply reply = new Reply();
                reply.type = json.getString("type");
                reply.status = json.getString("status");
                reply.content = json.getString("content");
                reply.created_at = json.getLong("created_at");
                replies.add(reply);
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public List<Reply> getReplyList() {
        return replies;
    }

    public void addUserReply(String content) {
        Reply reply = new Reply();
        reply.type = "user_reply";
        reply.status = "sending";
        reply.content = content;
        reply.created_at = System.currentTimeMillis();
        replies.add(reply);
        save();
    }

    public void sync(final SyncListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                List<Reply> sent = new ArrayList<Reply>();
                for (Reply reply : replies) {
                    if (!"dev_reply".equals(reply.type) && !"sent".equals(reply.status)) {
                        reply.status = "sent";
                        sent.add(reply);
                    }
                }
                save();
                listener.onSendUserReply(sent);
                listener.onReceiveDevReply(new ArrayList<Reply>());
            }
        });
    }

    private void save() {
        JSONArray saved = new JSONArray();
        try {
            for (Reply reply : replies)
                saved.put(new JSONObject().put("type", reply.type).put("status", reply.status)
                        .put("content", reply.content).put("created_at", reply.created_at));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        store.edit().putString(KEY, saved.toString()).apply();
    }
}
