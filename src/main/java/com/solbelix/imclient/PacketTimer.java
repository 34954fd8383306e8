/*
 * Schedules a one-shot TimeoutTask after owner.replyTimeout milliseconds for one pending request.
 * If the task runs before cancel sets the flag, notifyTimeout makes the listener fail the packet
 * with error 1007.
 */
package com.solbelix.imclient;

import com.solbelix.imservice.aidl.PAPacket;

import java.util.Timer;

class PacketTimer {
    final IMServiceAPI owner;
    Timer timer;
    boolean cancelled;
    PAPacket packet;
    IMServiceAPI$PAPacketIDFilterListener listener;

    public PacketTimer(IMServiceAPI api, IMServiceAPI$PAPacketIDFilterListener listener, PAPacket packet) {
        owner = api;

        // Each instance owns its own java.util.Timer and therefore its own timer thread.
        timer = new Timer();
        cancelled = false;
        this.packet = packet;
        this.listener = listener;

        timer.schedule(new TimeoutTask(this), owner.replyTimeout);
    }

    final void notifyTimeout() {
        listener.failPacket();
    }

    /**
     * Only sets the flag that TimeoutTask checks; the scheduled task still runs and then only
     * logs.
     */
    public void cancel() {
        cancelled = true;
    }

}
