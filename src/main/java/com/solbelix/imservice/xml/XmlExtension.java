/*
 * Packet extension that serializes to an element with an optional namespace, attributes,
 * name-value properties as child elements, XmlItem children and then escaped text. It also offers
 * name-path lookups over the XmlItem children. XmlExtensionProvider builds one from parsed XML,
 * and callers can also assemble one and send its toXML output. Properties exist from construction;
 * attributes and items are created on first add.
 */
package com.solbelix.imservice.xml;

import com.solbelix.imservice.aidl.XmlItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.jivesoftware.smack.packet.PacketExtension;
import org.jivesoftware.smack.util.StringUtils;

/**
 * XMPP扩展消息, 由属性、属性子元素、XmlItem子元素和文本组成
 */
public class XmlExtension implements PacketExtension {

	private String elementName;
	private String namespace;
	private HashMap<String, String> attributes;
	private ArrayList<XmlItem> items;
	/**
	 * Written after every child element; setText replaces it, and null leaves it out.
	 */
	private String text = null;
	private HashMap<String, Object> properties;

	/**
	 * Each property becomes <name>value</name>, with the value passed through String.valueOf and
	 * escaped, so a null value is written as the text null. Names are not escaped.
	 */
	private String propertiesToString() {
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

	/**
	 * Each attribute becomes a space, the key, and the escaped value in quotes, in HashMap
	 * iteration order.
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

	public XmlExtension(String elementName) {
		this.properties = new HashMap<String, Object>();
		this.elementName = elementName;
	}

	public XmlExtension(String elementName, String namespace) {
		this.properties = new HashMap<String, Object>();
		this.elementName = elementName;
		this.namespace = namespace;
	}
	
	public void setNamespace(String namespace) {
		this.namespace = namespace;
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

	/**
	 * The first name selects the first top-level item with that name, and any further names go to
	 * that item's getChild. A miss there is not retried on later items with the same name.
	 */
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

	public void setText(String text) {
		this.text = text;
	}
	
	public String getText() {
		return text;
	}
	
	public String getAttribute(String key) {
		if (attributes != null) {
			return attributes.get(key);
		}
		return null;
	}

	/**
	 * Without a path, collects every top-level item with the name, giving an empty list if none
	 * match. With a path, the result is the child list of the first match. Returns null if no
	 * items were added.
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

	public HashMap<String, Object> getProperties() {
		return properties;
	}

	public void addItem(XmlItem item) {
		if (items == null) {
			items = new ArrayList<XmlItem>();
		}
		items.add(item);
	}
	
	/**
	 * Unlike QueryIQ, properties are not consulted. Only the first top-level item with the name is
	 * read, and any remaining names are passed to its getValue.
	 */
	public String getItemValue(String... nameTree) {
		String result = null;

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
						result = item.getValue();
					} else {
						result = item.getValue(path);
					}
					break;
				}
			}
		}

		return result;
	}

	@Override
	public String getElementName() {
		return elementName;
	}

	@Override
	public String getNamespace() {
		return namespace;
	}

	@Override
	public String toXML() {
		StringBuilder sb = new StringBuilder();
		sb.append("<" + elementName);
		// The xmlns attribute is left out entirely when no namespace is set.
		if (namespace != null) {
			sb.append(" xmlns=\"").append(namespace).append("\"");
		}
		sb.append(attributesToString());
		sb.append(">");
		sb.append(propertiesToString());

		if (items != null) {
			for (XmlItem item : items) {
				sb.append(item.toString());
			}
		}
		
		if (text != null) {
			sb.append(StringUtils.escapeForXML(text));
		}
		sb.append("</" + elementName + ">");

		return sb.toString();
	}
}
