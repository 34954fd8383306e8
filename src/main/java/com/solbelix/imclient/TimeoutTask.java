/*
 * Runs once on the PacketTimer's timer thread after the reply timeout. If the timer was not
 * cancelled, it logs and fails the pending request through notifyTimeout; otherwise it only logs.
 */
package com.solbelix.imclient;

import com.solbelix.imservice.log.Logger;

import java.util.TimerTask;

class TimeoutTask extends TimerTask {
    final PacketTimer owner;

    TimeoutTask(PacketTimer timer) {
        owner = timer;
    }

    @Override
    public void run() {
        if (!owner.cancelled) {
            Logger.warn(IMServiceAPI.TAG, "actionTimeout getPacketID :  " + owner.packet.getPacketID());
            owner.notifyTimeout();
        }else {
            Logger.info(IMServiceAPI.TAG, "not timeout getPacketID " + owner.packet.getPacketID());
        }
    }
}
