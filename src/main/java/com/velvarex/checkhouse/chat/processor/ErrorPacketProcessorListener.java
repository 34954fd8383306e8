/*
 * Packet listener that also gets an error callback with a code, a message value and the packet.
 */
package com.velvarex.checkhouse.chat.processor;

import com.solbelix.imclient.processor.PacketProcessorListener;
import com.solbelix.imservice.aidl.PAPacket;

public interface ErrorPacketProcessorListener extends PacketProcessorListener {

    /**
     * 出错时调用
     */
    public void onError(String errCode, int errMsg, PAPacket packet);
}
