package com.umeng.fb.model;

/**
 * Stand-in for the Umeng feedback SDK's Reply: one message of the conversation, the user's
 * ("user_reply") or the developer's ("dev_reply"), with its send status and time in ms.
 */
public class Reply {
    public String type;
    public String status;
    public String content;
    public long created_at;
}
