package com.umeng.fb;

import android.content.Context;
import android.content.SharedPreferences;

import com.umeng.fb.model.Conversation;
import com.umeng.fb.model.UserInfo;

/**
 * Stand-in for the Umeng feedback SDK's FeedbackAgent: the device's feedback conversation, kept
 * in the preferences file "umeng_feedback".
 */
public class FeedbackAgent {
    private final SharedPreferences store;

    public FeedbackAgent(Context context) {
        store = context.getSharedPreferences("umeng_feedback", Context.MODE_PRIVATE);
    }

    public Conversation getDefaultConversation() {
        return new Conversation(store);
    }

    /** No feedback server can be had to send the user info to. */
    public void setUserInfo(UserInfo userInfo) {
    }

    /**
     * Empty here; Umeng's SDK sends the set user info to its server.
     */
    public void updateUserInfo() {
    }
}
