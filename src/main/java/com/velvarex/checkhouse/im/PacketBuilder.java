/*
 * Builds outgoing packets. buildMessagePacket makes a chat message whose body comes from buildBody
 * and whose imData child holds a JSON object. MessageParser reads that object back with the same
 * keys. buildReceipt answers a received packet with a state receipt.
 */
package com.velvarex.checkhouse.im;

import android.text.TextUtils;

import com.solbelix.imservice.aidl.PAPacket;
import com.solbelix.imservice.aidl.XmlItem;
import com.velvarex.checkhouse.bean.message.DroidMsg;
import com.velvarex.lib.utils.LogUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Packet 构建
 * 
 */
public class PacketBuilder {

	/**
	 * Types "5" and "6" treat the content as XML and attach the parsed items as children. Types
	 * "2", "3" and "14" carry a fixed Chinese notice instead of the content. Every other type,
	 * including null, puts the content in as plain text.
	 */
	private XmlItem buildBody(String type, String content) {
		XmlItem body = new XmlItem(XmppConstants.BODY);
		if ("5".equals(type)
				|| "6".equals(type)) {
			List<XmlItem> childBody = XmlItem.parseXmlItem(content);
			body.addChild(childBody);
		} else if ("2".equalsIgnoreCase(type)) {
			body.setValue("发送了一张图片");
		} else if ("3".equalsIgnoreCase(type)) {
			body.setValue("发送了一条语音");
		} else if ("14".equalsIgnoreCase(type)) {
			body.setValue("发送了一条图文信息");
		} else {
			body.setValue(content);
		}
		return body;
	}

	/**
	 * The receipt swaps from and to and keeps the original id and type; its body holds state "1"
	 * and a msgID equal to that id.
	 */
	public PAPacket buildReceipt(PAPacket originalPacket) {
		PAPacket msgReceipt = new PAPacket(XmppConstants.KEY_MESSAGE);
		msgReceipt.setPacketID(originalPacket.getPacketID());
		msgReceipt.addAttribute("from", originalPacket.getAttribute("to"));
		msgReceipt.addAttribute("to", originalPacket.getAttribute("from"));
		msgReceipt.addAttribute("type", originalPacket.getAttribute("type"));
		XmlItem body = new XmlItem(XmppConstants.BODY);
		body.addAttribute(XmppConstants.XMLNS, XmppConstants.STATE_NAMESPACE);
		XmlItem state = new XmlItem(XmppConstants.STATE,
				XmppConstants.STATE_NORMAL);
		body.addChild(state);
		XmlItem msgId = new XmlItem(XmppConstants.MSG_ID,
				originalPacket.getPacketID());
		body.addChild(msgId);
		msgReceipt.addChild(body);
		return msgReceipt;
	}

	/**
	 * No packet id is set here; sendMessage reads the id the new packet carries, and resendMessage
	 * overwrites it with the stored one.
	 */
	public PAPacket buildMessagePacket(String to, DroidMsg message) {
		PAPacket chat = new PAPacket(XmppConstants.KEY_MESSAGE);
		chat.addAttribute("from", message.getMsgFrom());
		chat.addAttribute("to", to);
		chat.addAttribute("type", XmppConstants.CHAT);
		XmlItem body = buildBody(message.getMsgType(), message.getContent());
		chat.addChild(body);

		XmlItem imData = new XmlItem(XmppConstants.IM_DATA);
		imData.addAttribute(XmppConstants.XMLNS, "jiwu:im");
		XmlItem dataItem = new XmlItem(XmppConstants.DATA);
		LogUtils.logInfo("status==" + imData.getNamespace());
		try {
			// Empty or null fields are written as "", and type is always "0"; on a JSON error the
			// data child is still attached, but with no value.
			JSONObject jObjectData = new JSONObject();
			jObjectData.put("name",
					TextUtils.isEmpty(message.getName()) ? "" : message
							.getName());
			LogUtils.logInfo("name == " + message.getName());
			jObjectData.put("userPic",
					TextUtils.isEmpty(message.getUserPic()) ? "" : message
							.getUserPic());
			jObjectData.put(
					"sendTime",
					TextUtils.isEmpty(message.getCreateCST()) ? "" : message
							.getCreateCST());
			jObjectData.put(
					"jiwuMsgType",
					TextUtils.isEmpty(message.getMsgType()) ? "" : message
							.getMsgType());
			jObjectData.put("type", "0");
			dataItem.setValue(jObjectData.toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		imData.addChild(dataItem);
		chat.addChild(imData);
		return chat;
	}

}
