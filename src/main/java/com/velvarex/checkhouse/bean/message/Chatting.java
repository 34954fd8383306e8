/*
 * Represents one chat message, either built directly from its parts or filled from an incoming
 * message whose details arrive as JSON. Both paths cut the session id at its last '@', so
 * "abc@xyz" becomes "abc". The copy constructor passes every field except id and contentLength
 * through the full constructor. The copy therefore has its session id trimmed again, and those two
 * fields are left at 0.
 */
package com.velvarex.checkhouse.bean.message;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class Chatting implements Serializable {

    public static final int INVALID_ID = -1;
    public long id;
    public String sessionId;
    public String talkerPhone;
    public String talkerName;
    public String talkerAvatar;
    public ChattingState state;
    public ChattingType type;
    public ChattingContent contentType;
    public String content;
    public long time;
    public int contentLength;

    public Chatting() {

    }

    public Chatting(Chatting chatting) {
        this(chatting.sessionId, chatting.talkerPhone, chatting.talkerName,
                chatting.talkerAvatar, chatting.time, chatting.state,
                chatting.type, chatting.content, chatting.contentType);
    }

    /**
     * sessionId must not be null, since contains is called on it directly. The talker and content
     * values are stored as given, without checks.
     */
    public Chatting(String sessionId, String talkerPhone, String talkerName,
                    String talkerAvatar, long time, ChattingState state,
                    ChattingType type, String content, ChattingContent contentType) {
        if (sessionId.contains("@"))
            this.sessionId = sessionId.substring(0,
                    sessionId.lastIndexOf("@"));
        else
            this.sessionId = sessionId;
        this.talkerPhone = talkerPhone;
        this.talkerName = talkerName;
        this.talkerAvatar = talkerAvatar;
        this.time = time;
        this.state = state;
        this.type = type;
        this.content = content;
        this.contentType = contentType;
    }


    /**
     * The sender name becomes both the session id and the talker phone, and the message is marked
     * unread and incoming. The content field receives the contentType argument string, not a JSON
     * value. If name, userPic, sendTime or jiwuMsgType is missing, a JSONException stops parsing
     * at that point. Content, sessionId and talkerPhone stay set, but the later fields keep their
     * old values.
     */
    public void parseJson(String userName, String contentType, String msgJson) {

        if (userName.contains("@"))
            sessionId = userName.substring(0, userName.lastIndexOf("@"));
        else
            sessionId = userName;
        talkerPhone = sessionId;
        try {
            JSONObject jsonObj = new JSONObject(msgJson);
            content = contentType;
            talkerName = jsonObj.getString("name");
            talkerAvatar = jsonObj.getString("userPic");
            time = jsonObj.getLong("sendTime");
            state = ChattingState.STATE_UNREAD;
            type = ChattingType.FROM;
            int typeIndex;
            // jiwuMsgType is read as text and mapped to a ChattingContent by ordinal, so "2" gives
            // TYPE_IMAGE. A non-number, a negative value or anything past the last constant
            // (ordinal 9) falls back to TYPE_OTHER.
            try {
                typeIndex = Integer.parseInt(jsonObj.getString("jiwuMsgType").trim());
            } catch (NumberFormatException e) {
                typeIndex = -1;
            }
            ChattingContent[] contents = ChattingContent.values();
            this.contentType = typeIndex >= 0 && typeIndex < contents.length
                    ? contents[typeIndex] : ChattingContent.TYPE_OTHER;
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


}
