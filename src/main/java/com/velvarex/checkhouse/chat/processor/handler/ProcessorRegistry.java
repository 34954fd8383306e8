/*
 * Maps message type strings to handlers in one static map. registerAll must run before lookups;
 * forType falls back to the type "1" handler, so forType("2") returns the default handler.
 */
package com.velvarex.checkhouse.chat.processor.handler;

import android.content.Context;

import com.velvarex.lib.utils.LogUtils;

import java.util.HashMap;
import java.util.Map;

public class ProcessorRegistry {
	private static Map<String, MessageProcessor> processors = new HashMap<String, MessageProcessor>();

	public static MessageProcessor forType(String msgType) {
		MessageProcessor processor = processors.get(msgType);
		if (processor == null)
			processor = processors.get("1");

		return processor;
	}

	/**
	 * Each call replaces every entry with new instances bound to the given context.
	 */
	public static void registerAll(Context context) {
		processors.put("1", new DefaultMessageProcessor(context));
		processors.put("3", new StateMessageProcessor(context));
		processors.put("4", new StateMessageProcessor(context));
		processors.put("14", new ContentMessageProcessor(context));
		LogUtils.logInfo("parase == " + context);
	}
}
