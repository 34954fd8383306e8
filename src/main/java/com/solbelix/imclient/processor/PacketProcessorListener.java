/*
 * Callback that gets a packet, a direction and a parameter, and returns whether it handled the
 * packet.
 */
package com.solbelix.imclient.processor;

import com.solbelix.imservice.aidl.PAPacket;

public interface PacketProcessorListener {
    public boolean onPacket(PAPacket packet, int direction, Object param);
}
