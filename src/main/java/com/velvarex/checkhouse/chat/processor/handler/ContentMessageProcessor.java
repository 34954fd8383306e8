/*
 * Stores a message the same way as the default handler; ProcessorRegistry routes type "14" here.
 */
package com.velvarex.checkhouse.chat.processor.handler;

import android.content.Context;

import com.solbelix.imservice.aidl.PAPacket;
import com.velvarex.checkhouse.bean.message.DroidMsg;
import com.velvarex.checkhouse.database.MessageTable;

public class ContentMessageProcessor extends AbstractMessageProcessor {
	public ContentMessageProcessor(Context context) {
		super(context);
	}

	/**
	 * Does exactly what the inherited process does: save the message, contact and cache mark.
	 */
	@Override
	public void process(PAPacket packet, DroidMsg message, MessageTable messageTable) {
		saveMessage(message, messageTable);
	}

}
