/*
 * Shared base for per-type message handling: by default a message is stored, its sender saved as a
 * contact with a preview line and time, and the message marked in ChatManager's cache.
 */
package com.velvarex.checkhouse.chat.processor.handler;

import android.content.Context;

import com.solbelix.imservice.aidl.PAPacket;
import com.velvarex.checkhouse.bean.message.DroidContact;
import com.velvarex.checkhouse.bean.message.DroidMsg;
import com.velvarex.checkhouse.chat.MessagePreview;
import com.velvarex.checkhouse.database.MessageTable;
import com.velvarex.checkhouse.im.ChatManager;

public abstract class AbstractMessageProcessor implements MessageProcessor {
    public static final String TAG = "Im";
    protected Context context;

    public AbstractMessageProcessor(Context context) {
        this.context = context;
    }

    @Override
    public void process(PAPacket packet, DroidMsg message, MessageTable messageTable) {
        //#1 保存消息#2 更新联系人信息#3 更新最后修改时间
        saveMessage(message, messageTable);
    }

    /**
     * Long.parseLong throws NumberFormatException when createCST is not a decimal number, and the
     * contact is then not saved.
     */
    protected void saveContact(DroidMsg message) {
        DroidContact contact = new DroidContact();
        contact.setUsername(message.getMsgFrom());
        contact.setNickname(message.getName());
        contact.setUserPic(message.getUserPic());
        contact.setLastMsgContent(getPreviewText(message));
        contact.setLastMsgTime(Long.parseLong(message.getCreateCST()));
        contact.setMsgProto(DroidMsg.PROTO_RECEIVE);
        ChatManager.getInstance().getMessageStore()
                .upsertContact(contact, true);
    }

    /**
     * The row is inserted before the contact is updated and the cache mark set; the cache key is
     * the sender id plus a fixed suffix.
     */
    protected void saveMessage(DroidMsg message, MessageTable messageTable) {
        messageTable.insertMsg(message);
        saveContact(message);
        ChatManager.getInstance().getMessageCache()
                .markCounted(message.getMsgFrom() + "@maijipuim", message.getCreateCST());
    }

    @Override
    public String getPreviewText(DroidMsg message) {
        return MessagePreview.getPreview(message);
    }
}
