/*
 * Default ImService, which keeps one PacketBuilder and one MessageParser for its lifetime.
 */
package com.velvarex.checkhouse.im;

import com.solbelix.imclient.IMServiceAPI;
import com.solbelix.imservice.aidl.PAPacket;

class ImServiceImpl implements ImService {

	private PacketBuilder packetBuilder;
	private MessageParser messageParser;

	public ImServiceImpl() {
		packetBuilder = new PacketBuilder();
		messageParser = new MessageParser();
	}

	@Override
	public MessageConverter getMessageParser() {
		return messageParser;
	}

	@Override
	public void send(PAPacket packet) {
		// Only the receipt built from the given packet is transmitted, not the packet itself, and
		// no reply is awaited.
		PAPacket msgReceipt = packetBuilder.buildReceipt(packet);
		IMServiceAPI.getInstance().sendNoReply(msgReceipt);
	}

	@Override
	public PacketBuilder getPacketBuilder() {
		return packetBuilder;
	}
}
