/*
 * Receives each packet smack hands it and drops replies to synchronous requests. Server pings are
 * converted and then passed to the service's startPing. Every other packet is converted to
 * PAPacket and forwarded to deliverPacket. A conversion error is printed and that packet is
 * dropped.
 */
package com.solbelix.imservice;

import com.solbelix.imservice.aidl.PAPacket;
import com.solbelix.imservice.aidl.XmlItem;
import com.solbelix.imservice.xml.PacketConverter;
import com.solbelix.imservice.log.Logger;

import java.io.IOException;

import org.jivesoftware.smack.PacketListener;
import org.jivesoftware.smack.packet.Packet;
import org.xmlpull.v1.XmlPullParserException;

class IncomingPacketListener implements PacketListener {
    final IMRemoteService service;

    IncomingPacketListener(IMRemoteService imRemoteService) {
        this.service = imRemoteService;
    }

    @Override // org.jivesoftware.smack.PacketListener
    public void processPacket(Packet packet) {
        try {
            String packetID = packet.getPacketID();
            // Each synchronous ID is skipped only once: after removal, a second packet with the
            // same ID goes on to normal delivery.
            if (this.service.isSyncPacket(packetID)) {
                this.service.syncPacketIds.remove(packetID);
                Logger.debug(IMRemoteService.TAG, "同步请求报文，不需要异步处理：" + packetID);
                return;
            }
            Logger.verbose(IMRemoteService.TAG, "接收报文-转换前：" + packet.getPacketID());
            PAPacket converted = PacketConverter.convert(packet);
            Logger.debug(IMRemoteService.TAG, "接收报文-转换后：" + converted.getPacketID());
            XmlItem child = converted.getChild("ping");
            // A ping is recognised only as a child named ping in the urn:xmpp:ping namespace; such
            // a packet is consumed here and never reaches deliverPacket.
            if (child != null && "ping".equals(child.getElementName()) && "urn:xmpp:ping".equals(child.getNamespace())) {
                Logger.info(IMRemoteService.TAG, "Service send Ping to Client Packet :" + converted.getPacketID());
                this.service.startPing();
                return;
            }
            this.service.deliverPacket(converted);
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e2) {
            e2.printStackTrace();
        }
    }
}
