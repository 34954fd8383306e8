/*
 * Fallback handler for type "1" and any unregistered type, keeping the base saving behaviour.
 */
package com.velvarex.checkhouse.chat.processor.handler;

import android.content.Context;

public class DefaultMessageProcessor extends AbstractMessageProcessor {
	public DefaultMessageProcessor(Context context) {
		super(context);
	}

}
