/*
 * Callback handed to ChatManager.sendMessage, receiving a packet with its parsed message.
 */
package com.velvarex.checkhouse.chat;

import com.solbelix.imservice.aidl.PAPacket;
import com.velvarex.checkhouse.bean.message.DroidMsg;

public interface MessageListener {
	void onMessage(PAPacket packet, DroidMsg message);
}
