/*
 * Tracks one conversation: its id, its unread count and the latest message shown for it. A new
 * Session starts with an empty Chatting, so the update methods can write into it directly.
 * updateLastChatting replaces that message with a copy of the one given. The updatelatestChatting
 * overloads change the held message in place, which also affects any other reference to that same
 * Chatting.
 */
package com.velvarex.checkhouse.bean.message;

import java.io.Serializable;

public class Session implements Serializable {

    public Long id;
    public String sessionId;
    public int unreadNum;
    public Chatting latestChatting = new Chatting();

    public Session() {

    }

    /**
     * Stores the given Chatting itself rather than a copy. Passing null makes both
     * updatelatestChatting overloads throw NullPointerException.
     */
    public Session(int unreadNum, Chatting latestChatting) {
        this.unreadNum = unreadNum;
        this.latestChatting = latestChatting;
    }

    public Long getId() {
        return id;
    }

    public Chatting getLatestChatting() {
        return latestChatting;
    }

    public String getSessionId() {
        return sessionId;
    }

    public int getUnreadNum() {
        return unreadNum;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLatestChatting(Chatting latestChatting) {
        this.latestChatting = latestChatting;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setUnreadNum(int unreadNum) {
        this.unreadNum = unreadNum;
    }

    /**
     * Copies through Chatting's copy constructor, so later changes to the argument do not reach
     * this session. The copy has id and contentLength at 0 and its session id trimmed at the last
     * '@'.
     */
    public void updateLastChatting(Chatting chatting) {
        latestChatting = new Chatting(chatting);
    }

    public void updatelatestChatting(String content, long time) {
        latestChatting.content = content;
        latestChatting.time = time;
    }

    public void updatelatestChatting(String content, long time, String agentName, String agentHeadPic) {
        latestChatting.content = content;
        latestChatting.time = time;
        latestChatting.talkerName = agentName;
        latestChatting.talkerAvatar = agentHeadPic;
    }
}
