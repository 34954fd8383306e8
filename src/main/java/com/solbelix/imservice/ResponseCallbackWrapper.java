/*
 * Lets a reply filter that lives in the caller's process decide, packet by packet, which received
 * smack packet answers a request.
 */
package com.solbelix.imservice;

import com.solbelix.imservice.aidl.PARemotePacketFilter;
import com.solbelix.imservice.log.Logger;
import com.solbelix.imservice.xml.PacketConverter;

import org.jivesoftware.smack.filter.PacketFilter;
import org.jivesoftware.smack.packet.Packet;

/**
 * Smack filter that asks the caller's remote filter whether a received packet is the reply.
 */
class ResponseCallbackWrapper implements PacketFilter {
    final IMRemoteService service;
    private final PARemotePacketFilter filter;

    ResponseCallbackWrapper(IMRemoteService service, PARemotePacketFilter filter) {
        this.service = service;
        this.filter = filter;
    }

    @Override
    public boolean accept(Packet packet) {
        // Each call converts the packet and makes a binder call to the caller's filter. A
        // conversion error or a RemoteException from a gone caller counts as not the reply, so the
        // packet is skipped instead of the exception reaching smack.
        try {
            return this.filter.accept(PacketConverter.toPAPacket(packet));
        } catch (Exception e) {
            Logger.error(IMRemoteService.TAG, "filter accept : " + e);
            return false;
        }
    }
}
