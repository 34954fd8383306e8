/*
 * Default matcher for sendSync, which accepts a packet when its packet ID equals the request's by
 * equals on the request's ID.
 */
package com.solbelix.imclient;

import com.solbelix.imservice.aidl.PAPacket;

class PacketIdMatcher implements PacketMatcher {
    final IMServiceAPI owner;
    private final PAPacket packet;

    PacketIdMatcher(IMServiceAPI api, PAPacket packet) {
        owner = api;
        this.packet = packet;
    }

    @Override
    public boolean matches(PAPacket packet) {
        return this.packet.getPacketID().equals(packet.getPacketID());
    }

}
