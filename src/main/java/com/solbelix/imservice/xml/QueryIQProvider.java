/*
 * Parses an IQ child element into a QueryIQ. The start tag supplies the element name, namespace
 * and attributes. Each nested start tag then becomes an XmlItem attached under the item most
 * recently opened one level higher. Text goes to the item most recently started, and parsing stops
 * at the end tag that closes the starting element. getInstance hands out one shared instance.
 */
package com.solbelix.imservice.xml;

import android.annotation.SuppressLint;

import com.solbelix.imservice.aidl.XmlItem;
import com.solbelix.imservice.log.Logger;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;

import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.provider.IQProvider;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * IQ消息解析, 将子元素解析为XmlItem树.
 * 
 */
@SuppressLint("UseSparseArrays")
public class QueryIQProvider implements IQProvider {

	private static QueryIQProvider instance;
	private static final String TAG = QueryIQProvider.class.getSimpleName();
	private QueryIQProvider() {
	}

	public static QueryIQProvider getInstance() {
		if (instance == null) {
			instance = new QueryIQProvider();
		}
		return instance;
	}

	@Override
	public IQ parseIQ(XmlPullParser parser) throws UnsupportedEncodingException,
			XmlPullParserException {
		// The parser must be positioned on the child element's start tag when this is called.
		if (parser.getEventType() != XmlPullParser.START_TAG) {
			throw new IllegalStateException(
					"Parser not in proper position, or bad XML.");
		}

		QueryIQ queryIQ = new QueryIQ();
		queryIQ.setElementName(parser.getName());
		queryIQ.setXmlns(parser.getNamespace());
		XmlItem xmlItem = null;
		int attributeCount = parser.getAttributeCount();
		for (int i = 0; i < attributeCount; i++) {
			queryIQ.addAttribute(parser.getAttributeName(i),
					parser.getAttributeValue(i));
		}

		// Maps each depth to the last item started there, so a new element at depth d attaches to
		// the entry at d-1. For example, with initDepth 2, <a><b/></a> puts a at depth 3 as a
		// top-level item and b at depth 4 under a.
		HashMap<Integer, XmlItem> lastItemDepthMap = new HashMap<Integer, XmlItem>();

		int initDepth = parser.getDepth();

		boolean done = false;
		while (!done) {
			// An error from next() is logged and ends parsing with an XmlPullParserException.
			try {
			parser.next();
			} catch (Exception e) {
				Logger.e(TAG, " parser.next() =" + e);
				throw new XmlPullParserException(e.toString(), parser, e);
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
					queryIQ.addItem(xmlItem);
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
						// Text is re-decoded from the platform default bytes as UTF-8; it goes to
						// the open item; text after an end tag is not its own.
						xmlItem.setValue(new String(text.getBytes(), "utf-8"));
					}
				}
			} else if (eventType == XmlPullParser.END_TAG) {
				xmlItem = null;
				// An end tag at or above the starting depth closes the IQ child element and leaves
				// the parser on that end tag.
				if (depth <= initDepth) {
					done = true;
				}
			}
		}

		return queryIQ;
	}
}
