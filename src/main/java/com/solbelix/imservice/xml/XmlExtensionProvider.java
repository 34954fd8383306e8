/*
 * Parses a packet extension element into an XmlExtension, using the same depth-tracking walk as
 * for IQ children. The start tag's name, namespace and attributes go on the extension, and nested
 * elements become an XmlItem tree. Text directly inside the extension, outside any child, is
 * dropped because no item is open then, so setText is never filled here. getInstance hands out one
 * shared instance.
 */
package com.solbelix.imservice.xml;

import com.solbelix.imservice.aidl.XmlItem;
import com.solbelix.imservice.log.Logger;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;

import org.jivesoftware.smack.packet.PacketExtension;
import org.jivesoftware.smack.provider.PacketExtensionProvider;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * XMPP扩展消息解析
 * 
 */
public class XmlExtensionProvider implements PacketExtensionProvider {

	private static XmlExtensionProvider instance;
	private static final String TAG = XmlExtensionProvider.class.getSimpleName();
	
	private XmlExtensionProvider() {
	}

	public static XmlExtensionProvider getInstance() {
		if (instance == null) {
			instance = new XmlExtensionProvider();
		}
		return instance;
	}

	@Override
	public PacketExtension parseExtension(XmlPullParser parser)
			throws UnsupportedEncodingException, XmlPullParserException {

		// The parser must be positioned on the extension's start tag when this is called.
		if (parser.getEventType() != XmlPullParser.START_TAG) {
			throw new IllegalStateException(
					"Parser not in proper position, or bad XML.");
		}

		XmlExtension imExtension = new XmlExtension(parser.getName());
		imExtension.setNamespace(parser.getNamespace());
		XmlItem xmlItem = null;

		int attributeCount = parser.getAttributeCount();
		for (int i = 0; i < attributeCount; i++) {
			imExtension.addAttribute(parser.getAttributeName(i),
					parser.getAttributeValue(i));
		}

		// Maps each depth to the last item started there. A start tag at initDepth+1 becomes a
		// top-level item; deeper ones attach to the item recorded one level up and are skipped if
		// none is recorded.
		HashMap<Integer, XmlItem> lastItemDepthMap = new HashMap<Integer, XmlItem>();

		int initDepth = parser.getDepth();

		boolean done = false;

		while (!done) {
			try {
			// An error from next() is logged and ends parsing with an exception.
			parser.next();
			} catch (Exception e) {
				Logger.e(TAG, " parser.next() =" + e);
				throw new XmlPullParserException(String.valueOf(e), parser, e);
			}

			int depth = parser.getDepth();
			String name = parser.getName();
			int eventType = parser.getEventType();

			if (eventType == XmlPullParser.START_TAG) {

				xmlItem = new XmlItem(name);

				attributeCount = parser.getAttributeCount();
				for (int i = 0; i < attributeCount; i++) {
					xmlItem.addAttribute(parser.getAttributeName(i),
							parser.getAttributeValue(i));
				}

				if (depth == initDepth + 1) {
					imExtension.addItem(xmlItem);
					lastItemDepthMap.put(depth, xmlItem);
				} else {
					XmlItem parentXmlItem = lastItemDepthMap.get(depth - 1);
					if (parentXmlItem != null) {
						parentXmlItem.addChild(xmlItem);
						lastItemDepthMap.put(depth, xmlItem);
					}
				}
			} else if (eventType == XmlPullParser.TEXT) {
				if (xmlItem != null) {
					String text = parser.getText();
					if (text != null) {
						// Text from the default-charset bytes is re-decoded as UTF-8 and set on
						// the open item; text after an end tag is not its own.
						xmlItem.setValue(new String(text.getBytes(), "utf-8"));
					}
				}

			} else if (eventType == XmlPullParser.END_DOCUMENT) {
				// If the input ends before the extension's closing tag, parsing stops with an
				// error.
				throw new XmlPullParserException(
						"Unexpected end of document inside extension.", parser, null);
			} else if (eventType == XmlPullParser.END_TAG) {
				xmlItem = null;
				// An end tag at or above the start depth means the extension element is closed,
				// and the parser is left on that tag.
				if (depth <= initDepth) {
					done = true;
				}
			}
		}
		return imExtension;
	}
}
