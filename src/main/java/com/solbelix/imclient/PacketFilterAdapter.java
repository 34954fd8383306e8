/*
 * Exposes a local PacketMatcher to the remote service as a packet-filter binder, so the service
 * can ask this process which packet answers a sendSync request.
 */
package com.solbelix.imclient;

import com.solbelix.imservice.aidl.PARemotePacketFilterStub;
import com.solbelix.imservice.aidl.PAPacket;

class PacketFilterAdapter extends PARemotePacketFilterStub {
    final IMServiceAPI owner;
    private final PacketMatcher matcher;

    PacketFilterAdapter(IMServiceAPI api, PacketMatcher matcher) {
        owner = api;

        this.matcher = matcher;
    }

    @Override
    public boolean accept(PAPacket packet) {
        return matcher.matches(packet);
    }

}
