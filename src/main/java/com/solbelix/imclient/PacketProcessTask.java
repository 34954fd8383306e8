/*
 * Runs endlessly on IMServiceAPI's process thread, taking packets from the shared queue and
 * handing each to dispatchPacket. When the queue is empty, it waits on the Thread object itself
 * until enqueuePacket notifies it.
 */
package com.solbelix.imclient;

import android.os.Process;

import com.solbelix.imservice.log.Logger;
import com.solbelix.imservice.aidl.PAPacket;

class PacketProcessTask implements Runnable {
    final IMServiceAPI owner;

    PacketProcessTask(IMServiceAPI api) {
        owner = api;
    }

    @Override
    public void run() {
        // Background priority keeps packet dispatch from competing with the UI thread.
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        while (true) {
            // Process Packets that are next in the input queue
            PAPacket packet = owner.pollPacket();

            if (packet != null) {
                Logger.debug(IMServiceAPI.TAG, "接收异步：" + packet);
                owner.dispatchPacket(packet);
            }
            else {
                // Wait until inputQueue has a new Packet to process
                synchronized (owner.processThread) {
                    // Polling again while holding the monitor closes the gap between the first
                    // empty poll and wait; enqueuePacket checks for WAITING under the same lock,
                    // so a packet queued in between is found here or triggers a notify.
                    packet = owner.pollPacket();
                    if (packet == null) {
                        try {
                            Logger.info(IMServiceAPI.TAG, "processPacket processPacketThread.wait ");
                            // An interrupt is only printed and the loop continues; the loop has no
                            // exit.
                            owner.processThread.wait();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
                // A packet found by the second poll is dispatched outside the lock, so
                // enqueuePacket is not blocked during delivery.
                if (packet != null) {
                    Logger.debug(IMServiceAPI.TAG, "接收异步：" + packet);
                    owner.dispatchPacket(packet);
                }
            }
        }
    }

}
