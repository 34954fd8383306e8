/*
 * Builds the preview text stored as a contact's last message: text types show their content,
 * others a bracketed label.
 */
package com.velvarex.checkhouse.chat;

import com.velvarex.checkhouse.bean.message.DroidMsg;

import java.util.HashMap;
import java.util.Map;

/**
 * 消息预览文本生成
 */
public class MessagePreview {
	private static final Map<String, String> typeLabels;

	static {
		typeLabels = new HashMap<String, String>();
		typeLabels.put("2", "[图片]");
		typeLabels.put("3", "[语音]");
		typeLabels.put("4", "[视频]");
		typeLabels.put("5", "[位置]");
		typeLabels.put("6", "[名片]");
		typeLabels.put("7", "[图片]");
		typeLabels.put("11", "[链接]");
		typeLabels.put("14", "[分享了一条图文消息]");
	}

	/**
	 * Types "1" and "10" return the raw content; any other type returns its label, and a type with
	 * no label, such as "8", returns null.
	 */
	public static String getPreview(DroidMsg message) {
		String msgType = message.getMsgType();
		if ("1".equals(msgType) || "10".equals(msgType)) {
			return message.getContent();
		} else {
			return typeLabels.get(message.getMsgType());
		}
	}

	public static Map<String, String> getTypeLabels() {
		return typeLabels;
	}
}
