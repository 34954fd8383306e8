/*
 * Serializable, cloneable record of one chat message. It declares string constants for content
 * types and send states, int constants for upload progress, and strings marking the sending or
 * receiving side. The fields are private and are reached from outside only through getter and
 * setter pairs. Beyond plain access there are two behaviours: the creation-time getter falls back
 * to the current time, and clone makes a shallow copy.
 */
package com.velvarex.checkhouse.bean.message;

import android.text.TextUtils;

import java.io.Serializable;

public class DroidMsg implements Serializable, Cloneable {

    /**
     * Fixed explicitly, so serialized instances do not depend on a computed default identifier.
     */
    private static final long serialVersionUID = 5021374416130634094L;

    /**
     * Content type codes are decimal strings. Notices use "-1" and the remaining kinds run from
     * "1" to "14".
     */
    public static final String CONTENT_TYPE_NOTICE = "-1";

    public static final String CONTENT_TYPE_TEXT = "1";

    public static final String CONTENT_TYPE_IMAGE = "2";

    public static final String CONTENT_TYPE_AUDIO = "3";

    public static final String CONTENT_TYPE_VIDEO = "4";

    public static final String CONTENT_TYPE_LOCATION = "5";

    public static final String CONTENT_TYPE_VCARD = "6";

    public static final String CONTENT_TYPE_TIETU = "7";

    public static final String CONTENT_TYPE_LINK = "8";

    public static final String CONTENT_TYPE_MENU_EVENT = "9";

    public static final String CONTENT_TYPE_HYPERLINK = "10";

    public static final String CONTENT_TYPE_WEBVIEW = "11";

    public static final String CONTENT_TYPE_TEMPLATE = "12";

    public static final String CONTENT_TYPE_SLINK = "13";

    public static final String CONTENT_TYPE_FORWARDSLINK = "14";

    /**
     * 消息发送状态
     */
    public static final String MSG_STATE_SENDING = "0";

    public static final String MSG_STATE_SEND_SUCCESSFUL = "1";

    public static final String MSG_STATE_READ = "2";

    public static final String MSG_STATE_UNREAD = "3";

    public static final String MSG_STATE_FAILED = "-1";

    /**
     * 上传状态，1为成功，0为没处理，-1为失败
     */
    public static final int UPLOAD_SUCCESSFUL = 1;

    /**
     * Besides the three values in the note above, 2 and 3 are also defined, so any check on upload
     * progress has to allow for them too.
     */
    public static final int UPLOAD_NO_PLAY = 2;

    public static final int UPLOAD_DOING = 3;

    public static final int UPLOAD_NO = 0;

    public static final int UPLOAD_FAILED = -1;

    /**
     * 发送方
     */
    public static final String PROTO_SEND = "send";

    /**
     * 接收方
     */
    public static final String PROTO_RECEIVE = "receive";

    public static final int TIME_NO = -1;
    public static final int TIME_NORMAL = 0;
    public static final int TIME_YES = 1;

    private String id;
    private String createCST;

    private String msgFrom;
    private String msgTo;
    private String name;
    private String content;
    private String msgstate;

    private String totalTime;
    private String msgType;

    private String uploadPath;

    private String msgProto;

    /**
     * This is an int, unlike the string msgstate, so of the constants above only the UPLOAD_ and
     * TIME_ values share its type.
     */
    private int state;

    private String packetId;

    private String userPic;

    /**
     * Makes a shallow copy, which is enough here since every field is a String or an int and
     * strings cannot be changed. The class implements Cloneable, so super.clone() does not throw
     * here. If it ever did, the fallback would return this same object rather than a copy.
     */
    @Override
    public Object clone() {
        Object o = this;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public String getContent() {
        return content;
    }

    /**
     * With no creation time set (null or empty), this returns the current time in milliseconds as
     * a decimal string. The stored field stays empty, so each call on such a message can give a
     * different value.
     */
    public String getCreateCST() {
        return TextUtils.isEmpty(createCST) ? "" + System.currentTimeMillis() : createCST;
    }

    public String getId() {
        return id;
    }

    public String getMsgFrom() {
        return msgFrom;
    }

    public String getMsgProto() {
        return msgProto;
    }

    public String getMsgTo() {
        return msgTo;
    }

    public String getMsgType() {
        return msgType;
    }

    public String getMsgstate() {
        return msgstate;
    }

    public String getName() {
        return name;
    }

    public String getPacketId() {
        return packetId;
    }

    public int getState() {
        return state;
    }

    public String getTotalTime() {
        return totalTime;
    }

    public String getUploadPath() {
        return uploadPath;
    }

    public String getUserPic() {
        return userPic;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateCST(String createCST) {
        this.createCST = createCST;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMsgFrom(String msgFrom) {
        this.msgFrom = msgFrom;
    }

    public void setMsgProto(String msgProto) {
        this.msgProto = msgProto;
    }

    public void setMsgTo(String msgTo) {
        this.msgTo = msgTo;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public void setMsgstate(String msgstate) {
        this.msgstate = msgstate;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPacketId(String packetId) {
        this.packetId = packetId;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setTotalTime(String totalTime) {
        this.totalTime = totalTime;
    }

    public void setUploadPath(String uploadPath) {
        this.uploadPath = uploadPath;
    }

    public void setUserPic(String userPic) {
        this.userPic = userPic;
    }
}
