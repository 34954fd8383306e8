/*
 * Contract for per-type handling of a received message: process stores it, and getPreviewText
 * gives its preview line.
 */
package com.velvarex.checkhouse.chat.processor.handler;

import com.solbelix.imservice.aidl.PAPacket;
import com.velvarex.checkhouse.bean.message.DroidMsg;
import com.velvarex.checkhouse.database.MessageTable;

public interface MessageProcessor {
    /**
     * 处理消息，如保存消息内容
     */
	void process(PAPacket packet, DroidMsg message, MessageTable messageTable);

    /**
     * 消息预览
     */
	String getPreviewText(DroidMsg message);
}
