/*
 * Turns an incoming packet into a DroidMsg. The body becomes the content, sender and recipient are
 * reduced to usernames, and the JSON in imData supplies the type, send time, name and picture.
 */
package com.velvarex.checkhouse.im;

import android.text.TextUtils;

import com.solbelix.imservice.aidl.PAPacket;
import com.solbelix.imservice.aidl.XmlItem;
import com.velvarex.checkhouse.bean.message.DroidMsg;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Message 解析
 */
class MessageParser implements MessageConverter {

	private JidParser jidParser;

	MessageParser() {
		jidParser = JidParserHolder.getJidParser();
	}

	@Override
	public DroidMsg convert(PAPacket packet) {
		DroidMsg message = new DroidMsg();
		XmlItem body = packet.getChild("body");
		ArrayList<XmlItem> bodyChilds = body.getChilds();
		String content;
		// A body with child elements, such as the parsed XML that PacketBuilder attaches for types
		// "5" and "6", is kept in its string form; a plain body keeps its text value.
		if (bodyChilds != null && !bodyChilds.isEmpty()) {
			content = body.toString();
		} else {
			content = body.getValue();
		}
		message.setContent(content);
		message.setPacketId(packet.getPacketID());
		message.setMsgProto(packet.getProperty("msgProto"));
		String msgFrom = packet.getProperty("msgFrom");
		// The msgFrom property wins, and an empty one falls back to the from attribute; e.g.
		// "alice@host/res" then becomes "alice".
		msgFrom = TextUtils.isEmpty(msgFrom) ? packet.getAttribute("from")
				: msgFrom;
		message.setMsgFrom(jidParser.getUsername(msgFrom));
		String msgTo = packet.getProperty("msgTo");
		msgTo = TextUtils.isEmpty(msgTo) ? packet.getAttribute("to") : msgTo;
		message.setMsgTo(jidParser.getUsername(msgTo));
		// imdata
		if (packet.getChild("imData") != null) {
			// optString yields "" for absent keys; on a JSON error the message keeps only its
			// content, id, proto and address fields.
			try {
				JSONObject imData = new JSONObject(packet
						.getValue("imData", "data"));
				message.setMsgType(imData.optString("jiwuMsgType"));
				message.setCreateCST(imData.optString("sendTime"));
				message.setName(imData.optString("name"));
				message.setUserPic(imData.optString("userPic"));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return message;
	}
}
