package com.umeng.fb;

import com.umeng.fb.model.Reply;

import java.util.List;

/**
 * Stand-in for the Umeng feedback SDK's SyncListener: told by Conversation.sync which user
 * replies were sent and which developer replies arrived.
 */
public interface SyncListener {
    void onReceiveDevReply(List<Reply> replies);

    void onSendUserReply(List<Reply> replies);
}
