/*
 * Smack IQ whose child element is built from an element name (query by default), a namespace,
 * attributes, name-value properties and a list of XmlItem children, and getChildElementXML writes
 * them in that order. QueryIQProvider fills the same fields when parsing, so callers read a
 * received IQ through name paths: the first name picks a top-level item and the rest goes to that
 * item's own lookup. Attributes and items are created on first add; properties exist from
 * construction.
 */
package com.solbelix.imservice.xml;

import com.solbelix.imservice.aidl.XmlItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.util.StringUtils;

/**
 * IQ消息，设置namespace和elementName后生成对应的XML
 * 
 */
public class QueryIQ extends IQ {

	private String namespace;
	private String elementName = "query";
	private HashMap<String, String> attributes;
	private ArrayList<XmlItem> items;
	/**
	 * Each entry becomes a child element <name>value</name> ahead of the items, in HashMap
	 * iteration order.
	 */
	private HashMap<String, Object> properties;

	public QueryIQ() {
		this.properties = new HashMap<String, Object>();
	}

	/**
	 * Each entry becomes a leading space, the key, and the escaped value in quotes; for example,
	 * id with value a&b gives id="a&amp;b". Keys are not escaped.
	 */
	private String attributesToString() {
		if (attributes != null) {
			StringBuffer sb = new StringBuffer();
			Iterator<String> iterator = attributes.keySet().iterator();
			while (iterator.hasNext()) {
				String key = iterator.next();
				sb.append(" " + key);
				sb.append("=\"");
				sb.append(StringUtils.escapeForXML(attributes.get(key)));
				sb.append("\"");
			}
			return sb.toString();
		}

		return "";
	}

	@Override
	public String getChildElementXML() {
		StringBuilder buffer = new StringBuilder();
		buffer.append("<").append(elementName);
		// For example, namespace urn:x with attribute id=1 and property n=5 starts as <query
		// xmlns="urn:x"  id="1"><n>5</n>. The doubled space comes from this line plus the
		// attribute's own leading space.
		buffer.append(" xmlns=\"" + namespace + "\" ");
		buffer.append(attributesToString());
		buffer.append(">");
		buffer.append(propertiesToString());
		if (items != null) {
			for (XmlItem item : items) {
				buffer.append(item.toString());
			}
		}
		buffer.append("</" + elementName + ">");
		return buffer.toString();
	}

	public String getElementName() {
		return elementName;
	}

	/**
	 * A single name returns a property's value as text if one is set, else the value of the first
	 * item with that name. With more names, for example ("a","b"), only the first item named a is
	 * searched with path [b], and later items named a are not tried.
	 */
	public String getItemValue(String... nameTree) {
		String result = null;

		if (nameTree != null) {
			String name = nameTree[0];
			String[] path = null;
			if (nameTree.length > 1) {
				path = new String[nameTree.length - 1];
				for (int i = 1; i < nameTree.length; i++) {
					path[i - 1] = nameTree[i];
				}
			} else {
				Object value = properties.get(name);
				if (value != null) {
					return value + "";
				}
			}

			if (items != null) {
				for (XmlItem item : items) {
					if (item != null && item.getElementName() != null
							&& item.getElementName().equals(name)) {
						if (path == null) {
							result = item.getValue();
						} else {
							result = item.getValue(path);
						}
						break;
					}
				}
			}
		}

		return result;
	}

	/**
	 * Replaces all current items with this one, whereas addItem appends.
	 */
	public void setItem(XmlItem item) {
		if (items == null) {
			items = new ArrayList<XmlItem>();
		}
		items.clear();
		items.add(item);
	}

	public void setElementName(String elementName) {
		this.elementName = elementName;
	}

	public void setProperty(String name, Object value) {
		if (properties == null) {
			properties = new HashMap<String, Object>();
		}
		properties.put(name, value);
	}

	public void addAttribute(String key, String value) {
		if (attributes == null) {
			attributes = new HashMap<String, String>();
		}
		attributes.put(key, value);
	}

	public XmlItem getItem(String... nameTree) {
		XmlItem xmlItem = null;
		if (items != null && nameTree != null) {
			String name = nameTree[0];
			String[] path = null;
			if (nameTree.length > 1) {
				path = new String[nameTree.length - 1];
				for (int i = 1; i < nameTree.length; i++) {
					path[i - 1] = nameTree[i];
				}
			}

			for (XmlItem item : items) {
				if (item != null && item.getElementName() != null
						&& item.getElementName().equals(name)) {
					if (path == null) {
						xmlItem = item;
					} else {
						xmlItem = item.getChild(path);
					}

					break;
				}
			}
		}

		return xmlItem;
	}

	public String getXmlns() {
		return namespace;
	}

	public void addItem(XmlItem item) {
		if (items == null) {
			items = new ArrayList<XmlItem>();
		}
		items.add(item);
	}

	public void setXmlns(String namespace) {
		this.namespace = namespace;
	}

	public String getAttribute(String key) {
		if (attributes != null) {
			return attributes.get(key);
		}
		return null;
	}

	/**
	 * Without a path, collects every top-level item with that name, giving an empty list if none
	 * match. With a path, returns the child list of the first match instead. Returns null when no
	 * items were ever added.
	 */
	public ArrayList<XmlItem> getItems(String... nameTree) {
		ArrayList<XmlItem> xmlItems = null;

		if (items != null && nameTree != null) {
			xmlItems = new ArrayList<XmlItem>();
			String name = nameTree[0];
			String[] path = null;
			if (nameTree.length > 1) {
				path = new String[nameTree.length - 1];
				for (int i = 1; i < nameTree.length; i++) {
					path[i - 1] = nameTree[i];
				}
			}

			for (XmlItem item : items) {
				if (item != null && item.getElementName() != null
						&& item.getElementName().equals(name)) {
					if (path == null) {
						xmlItems.add(item);
					} else {
						xmlItems = item.getChildList(path);
						break;
					}
				}
			}
		}

		return xmlItems;
	}

	/**
	 * Returns the live map, so changes to it appear in the next serialized output.
	 */
	public HashMap<String, Object> getProperties() {
		return properties;
	}

	public String propertiesToString() {
		if (properties != null) {
			StringBuilder sb = new StringBuilder();
			Iterator<String> iterator = properties.keySet().iterator();

			while (iterator.hasNext()) {
				String name = iterator.next();
				Object obj = properties.get(name);
				sb.append("<" + name + ">");
				sb.append(StringUtils.escapeForXML(String.valueOf(obj)));
				sb.append("</" + name + ">");
			}

			return sb.toString();
		}

		return "";
	}
}
