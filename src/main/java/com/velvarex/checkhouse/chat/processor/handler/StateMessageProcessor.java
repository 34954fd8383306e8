/*
 * Handles types "3" and "4": it sets state 3 on the message before the usual save of row, contact
 * and cache mark.
 */
package com.velvarex.checkhouse.chat.processor.handler;

import android.content.Context;

import com.solbelix.imservice.aidl.PAPacket;
import com.velvarex.checkhouse.bean.message.DroidMsg;
import com.velvarex.checkhouse.database.MessageTable;

public class StateMessageProcessor extends AbstractMessageProcessor {
	public StateMessageProcessor(Context context) {
		super(context);
	}

	@Override
	public void process(PAPacket packet, DroidMsg message, MessageTable messageTable) {
		message.setState(3);
		saveMessage(message, messageTable);
	}
}
