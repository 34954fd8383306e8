/*
 * Decides whether a packet is the reply a sendSync call is waiting for.
 */
package com.solbelix.imclient;

import com.solbelix.imservice.aidl.PAPacket;

public interface PacketMatcher {
    public boolean matches(PAPacket packet);
}
