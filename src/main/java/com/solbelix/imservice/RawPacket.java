/*
 * Wraps an already serialized XML string as a smack Packet, so it is sent exactly as given; toXML
 * ignores the packet's own ID and attributes.
 */
package com.solbelix.imservice;

import org.jivesoftware.smack.packet.Packet;

class RawPacket extends Packet {
    final IMRemoteService service;
    private final String xml;

    RawPacket(IMRemoteService imRemoteService, String xml) {
        this.service = imRemoteService;
        this.xml = xml;
    }

    @Override // org.jivesoftware.smack.packet.Packet
    public String toXML() {
        return this.xml;
    }
}
