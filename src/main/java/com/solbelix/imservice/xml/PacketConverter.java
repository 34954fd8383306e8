/*
 * Converts between smack packets and PAPackets by way of their XML text. Outgoing, the PAPacket's
 * own XML is wrapped in a smack packet. Incoming, the smack packet's XML is parsed with a pull
 * parser into a PAPacket root and a tree of XmlItems. Both directions carry the packet id across.
 */
package com.solbelix.imservice.xml;

import com.solbelix.imservice.aidl.PAPacket;
import com.solbelix.imservice.aidl.XmlItem;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;

import org.jivesoftware.smack.packet.Packet;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Converts between smack packets and PAPackets through their XML, keeping the packet id.
 */
public class PacketConverter {

    /**
     * A smack packet that writes the PAPacket's XML as it is, under the PAPacket's id.
     */
    public static Packet toSmackPacket(final PAPacket packet) {
        String id = packet.getPacketID();
        // The anonymous packet keeps a reference to the PAPacket and calls toXML only when smack
        // serializes it, so later changes to the PAPacket show in what is sent.
        Packet smackPacket = new Packet() {
            @Override
            public String toXML() {
                return packet.toXML();
            }
        };
        smackPacket.setPacketID(id);
        return smackPacket;
    }

    public static PAPacket toPAPacket(Packet packet) throws XmlPullParserException {
        try {
            return convert(packet);
        } catch (IOException e) {
            // IOException is wrapped, so callers handle a single exception type.
            throw new XmlPullParserException(e.toString());
        }
    }

    /**
     * Reads the packet's XML into a PAPacket tree; xmlns declarations stay attributes, so
     * XmlItem.getNamespace finds them.
     */
    public static PAPacket convert(Packet packet) throws XmlPullParserException, IOException {
        XmlPullParser parser = XmlPullParserFactory.newInstance().newPullParser();
        parser.setInput(new StringReader(packet.toXML()));
        PAPacket result = null;
        // Stack of open items below the root: the top is the parent of the next start tag, and it
        // receives the text that follows.
        ArrayList<XmlItem> open = new ArrayList<XmlItem>();
        for (int event = parser.next(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            // Only the first start tag becomes the root. Example: <message
            // id="x"><body>hi</body></message> gives a PAPacket named message with attribute id
            // and a child body whose value is "hi".
            if (event == XmlPullParser.START_TAG && result == null) {
                result = new PAPacket(parser.getName());
                for (int i = 0; i < parser.getAttributeCount(); i++) {
                    result.addAttribute(parser.getAttributeName(i), parser.getAttributeValue(i));
                }
            } else if (event == XmlPullParser.START_TAG) {
                XmlItem item = new XmlItem(parser.getName());
                for (int i = 0; i < parser.getAttributeCount(); i++) {
                    item.addAttribute(parser.getAttributeName(i), parser.getAttributeValue(i));
                }
                if (open.isEmpty()) {
                    result.addChild(item);
                } else {
                    open.get(open.size() - 1).addChild(item);
                }
                open.add(item);
            } else if (event == XmlPullParser.END_TAG && !open.isEmpty()) {
                open.remove(open.size() - 1);
            } else if (event == XmlPullParser.TEXT && !open.isEmpty()) {
                XmlItem item = open.get(open.size() - 1);
                item.setValue(item.getValue() == null ? parser.getText() : item.getValue() + parser.getText());
            }
        }
        // XML with no element at all fails here, and the packet id is named in the message.
        if (result == null) {
            throw new XmlPullParserException("no element in packet " + packet.getPacketID());
        }
        // The id always comes from the smack packet, whatever was parsed from the attributes.
        result.setPacketID(packet.getPacketID());
        return result;
    }
}
