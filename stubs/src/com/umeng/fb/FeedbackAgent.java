package com.umeng.fb;

import android.content.Context;
import android.content.SharedPreferences;

import com.umeng.fb.model.Conversation;
import com.umeng.fb.model.UserInfo;

/**
 * Stand-in for the Umeng feedback SDK's FeedbackAgent: the device's feedback conversation and
 * user info, kept in the preferences file "umeng_feedback".
 */
public class FeedbackAgent {
    private final SharedPreferences store;
    private UserInfo userInfo;

    public FeedbackAgent(Context context) {
        store = context.getSharedPreferences("umeng_feedback", Context.MODE_PRIVATE);
    }

    public Conversation getDefaultConversation() {
        return new Conversation(store);
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    /** Keeps the user info on the device; no feedback server can be had to send it to. */
    public void updateUserInfo() {
        if (userInfo != null)
            store.edit().putString("user_info", userInfo.toString()).apply();
    }
}
