/*
 * Base packet filter for the IM client: it accepts only packets whose element is "message", and
 * its static checks let subclasses narrow further by chat type and by a state namespace on the
 * body.
 */
package com.velvarex.checkhouse.chat.processor;

import com.solbelix.imclient.processor.PacketProcessor;
import com.solbelix.imservice.aidl.PAPacket;
import com.solbelix.imservice.aidl.XmlItem;
import com.velvarex.checkhouse.im.JidParser;
import com.velvarex.checkhouse.im.JidParserHolder;

public class BaseMessageProcessor extends PacketProcessor {
    protected JidParser jidParser;

    public static boolean isMessage(PAPacket packet) {
        return "message".equals(packet.getElementName());
    }

    public static boolean isChatType(PAPacket packet) {
        return "chat".equals(packet.getAttribute("type"));
    }

    /**
     * True only when a body child exists and carries the namespace "paic:msg:state".
     */
    public static boolean isStateMessage(PAPacket packet) {
        XmlItem body = packet.getChild("body");
        return body != null && "paic:msg:state".equals(body.getNamespace());
    }

    public BaseMessageProcessor() {
        jidParser = JidParserHolder.getJidParser();
    }

    @Override
    protected boolean processPacket(PAPacket packet) {
        return super.processPacket(packet);
    }

    @Override
    public boolean handlePacket(PAPacket packet) {
        // A null packet is refused rather than inspected.
        if (packet == null) {
            return false;
        } else {
            return isMessage(packet);
        }
    }

}
