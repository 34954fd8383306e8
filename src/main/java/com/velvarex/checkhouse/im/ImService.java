/*
 * Gives access to the message parser, the packet builder and receipt sending.
 */
package com.velvarex.checkhouse.im;

import com.solbelix.imservice.aidl.PAPacket;

public interface ImService {

	public MessageConverter getMessageParser();

	public void send(PAPacket packet);

	public PacketBuilder getPacketBuilder();
}
