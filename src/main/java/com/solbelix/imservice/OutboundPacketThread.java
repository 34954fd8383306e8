/*
 * Loops over packets taken from IMRemoteService and sends each one without waiting for a reply,
 * skipping null results.
 */
package com.solbelix.imservice;

import com.solbelix.imservice.aidl.PAPacket;
import com.solbelix.imservice.log.Logger;

class OutboundPacketThread extends Thread {
    final IMRemoteService service;

    OutboundPacketThread(IMRemoteService imRemoteService) {
        this.service = imRemoteService;
    }

    // Drains the asynchronous send queue until the service's onDestroy interrupts it.
    @Override // java.lang.Thread, java.lang.Runnable
    public void run() {
        while (!isInterrupted()) {
            // Interruption is checked only between takes, so the loop ends only after the current
            // takePacket returns.
            PAPacket packet = this.service.takePacket();
            if (packet != null) {
                Logger.verbose(IMRemoteService.TAG, "异步发包：PacketID = " + packet.getPacketID());
                this.service.sendPacketNoReply(packet);
            }
        }
    }
}
