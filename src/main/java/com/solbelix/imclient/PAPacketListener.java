/*
 * Receives packets from dispatchPacket, which calls onPacket only after accepts returns true.
 */
package com.solbelix.imclient;

import com.solbelix.imservice.aidl.PAPacket;

public interface PAPacketListener {

    public void onPacket(PAPacket packet);

    public boolean accepts(PAPacket packet);
}
