package com.velvarex.checkhouse.bean.message;

import com.velvarex.checkhouse.bean.home.AgentBean;

import java.io.Serializable;

/**
 * A contact row holding the last message summary and unread count.
 */
public class DroidContact implements Serializable, Comparable<DroidContact> {

    private static final long serialVersionUID = -486574891979188782L;

    private String username;
    private String nickname;
    private String userPic;
    private int unreadCount;
    private String msgProto;
    private String lastMsgContent;
    private Long lastMsgTime = 0l;
    private AgentBean agentBean;

    public AgentBean getAgentBean() {
        return agentBean;
    }

    public String getUsername() {
        return username;
    }

    public String getNickname() {
        return nickname;
    }

    public String getUserPic() {
        return userPic;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public String getMsgProto() {
        return msgProto;
    }

    public String getLastMsgContent() {
        return lastMsgContent;
    }

    public Long getLastMsgTime() {
        return lastMsgTime;
    }

    public void setAgentBean(AgentBean agentBean) {
        this.agentBean = agentBean;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setUserPic(String userPic) {
        this.userPic = userPic;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    public void setMsgProto(String msgProto) {
        this.msgProto = msgProto;
    }

    public void setLastMsgContent(String lastMsgContent) {
        this.lastMsgContent = lastMsgContent;
    }

    public void setLastMsgTime(Long lastMsgTime) {
        this.lastMsgTime = lastMsgTime;
    }

    /**
     * Newer contacts sort first. Equal times never return 0, so the order of ties is unstable and
     * the comparison is not symmetric; a null lastMsgTime throws on unboxing.
     */
    @Override
    public int compareTo(DroidContact another) {
        return this.lastMsgTime > another.lastMsgTime ? -1 : 1;
    }
}
