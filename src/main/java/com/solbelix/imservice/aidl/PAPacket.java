package com.solbelix.imservice.aidl;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.TimeZone;

import org.jivesoftware.smack.util.StringUtils;

/**
 * Packet wrapper around one XmlItem tree, passed across the IM service binder as a Parcelable and
 * also Serializable.
 */
public class PAPacket implements Parcelable, Serializable {

    private static final long serialVersionUID = 8641033623588468116L;
    /**
     * Marker value for packetID: getPacketID returns null for it instead of generating an ID or
     * writing an id attribute.
     */
    public static final String ID_NOT_AVAILABLE = "ID_NOT_AVAILABLE";

    private String packetID = null;
    private XmlItem mContentXmlItem = null;

    /**
     * Shared static SimpleDateFormat, which is not thread-safe; callers on several threads need
     * their own synchronization.
     */
    public static final DateFormat XEP_0082_UTC_FORMAT = new SimpleDateFormat(
            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");


    static {
        // The pattern ends in a literal 'Z', so formatting must happen in UTC or the suffix would
        // be false.
        XEP_0082_UTC_FORMAT.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    /**
     * The string becomes the root element name, not XML to be parsed; for example "message" gives
     * <message></message>.
     */
    public PAPacket(String xmlItemString) {
        mContentXmlItem = new XmlItem(xmlItemString);
    }

    public PAPacket(Parcel in) {
        readFromParcel(in);
    }

    /**
     * Random 7-character prefix chosen once per process, so IDs from different processes are
     * unlikely to collide.
     */
    private static String prefix = StringUtils.randomString(7) + "-";

    private static long id = 0;

    /**
     * Synchronized so concurrent callers never receive the same counter value; IDs look like
     * prefix + "-0", "-1", and so on.
     */
    private static synchronized String nextID() {
        return prefix + Long.toString(id++);
    }

    public void addAttribute(String key, String value) {
        this.mContentXmlItem.addAttribute(key, value);
    }

    public void addChild(XmlItem xmlItem) {
        this.mContentXmlItem.addChild(xmlItem);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getAttribute(String... path) {
        return this.mContentXmlItem.getAttribute(path);
    }

    public XmlItem getChild(String... path) {
        return mContentXmlItem.getChild(path);
    }

    public String getChild() {
        return this.mContentXmlItem.getChild();
    }

    public ArrayList<XmlItem> getChildList(String... path) {
        return mContentXmlItem.getChildList(path);
    }

    public ArrayList<XmlItem> getChilds() {
        return this.mContentXmlItem.getChilds();
    }

    public String getElementName() {
        return this.mContentXmlItem.getElementName();
    }

    public String getNamespace() {
        return this.mContentXmlItem.getNamespace();
    }

    /**
     * Lazily assigns an ID on first call and writes it into the "id" attribute on every call, so
     * the XML always carries the returned ID.
     */
    public String getPacketID() {
        if (ID_NOT_AVAILABLE.equals(packetID)) {
            return null;
        }
        else if (packetID == null) {
            // Once generated, the ID is kept, so later calls return the same value.
            packetID = nextID();
        }
        mContentXmlItem.addAttribute("id", packetID);
        return packetID;
    }

    /**
     * Returns the value of the property with the given name from the
     * properties/property children, or null if no such property is found.
     *
     * @param name the name of the property to retrieve.
     * @return the property value.
     */
    public String getProperty(String name) {
        String value = null;
        if (name != null) {
            // Only the first "properties" child is searched; getChildList returns the "property"
            // list from the first match.
            ArrayList<XmlItem> list = mContentXmlItem.getChildList("properties",
                    "property");
            if (list != null) {
                for (XmlItem x : list) {
                    String propertyName = x.getValue("name");
                    String propertyValue = x.getValue("value");
                    // The loop does not break, so with duplicate names the last matching property
                    // wins.
                    if (name.equals(propertyName)) {
                        value = propertyValue;
                    }
                }
            }
        }
        return value;
    }

    public String getValue() {
        return this.mContentXmlItem.getValue();
    }

    public String getValue(String... path) {
        return this.mContentXmlItem.getValue(path);
    }

    public boolean hasChild() {
        return this.mContentXmlItem.hasChild();
    }

    /**
     * Order must match writeToParcel: packetID string first, then the XmlItem.
     */
    public void readFromParcel(Parcel dest) {
        this.packetID = dest.readString();
        this.mContentXmlItem = dest.readParcelable(XmlItem.class.getClassLoader());
    }

    public void setElementName(String elementName) {
        this.mContentXmlItem.setElementName(elementName);
    }

    public void setNamespace(String namespace) {
        this.mContentXmlItem.setNamespace(namespace);
    }

    /**
     * Also mirrors the ID into the "id" attribute; passing ID_NOT_AVAILABLE writes that marker
     * text into the XML too.
     */
    public void setPacketID(String packetID) {
        this.packetID = packetID;
        mContentXmlItem.addAttribute("id", this.packetID);
    }

    /**
     * Sets the value of an existing property with the given name.
     * Properties that do not exist yet are not added.
     *
     * @param name  the name of the property to set.
     * @param value the value of the property.
     */
    public void setProperty(String name, String value) {
        setProperty(name, value, null);
    }

    /**
     * Sets the value and, if a type is given, the type of an existing
     * property with the given name. Properties that do not exist yet are
     * not added.
     *
     * @param name  the name of the property to set.
     * @param value the value of the property.
     * @param type  the type of the property, or null to leave it unchanged.
     */
    public void setProperty(String name, String value, String type) {
        if (name != null) {
            ArrayList<XmlItem> list = mContentXmlItem.getChildList("properties",
                    "property");
            if (list != null) {
                for (XmlItem x : list) {
                    String propertyName = x.getValue("name");
                    XmlItem typeItem = x.getChild("type");
                    XmlItem valueItem = x.getChild("value");
                    // Every property with a matching name is updated, not only the first; a
                    // missing value or type child is created.
                    if (name.equals(propertyName)) {
                        if (valueItem == null) {
                            x.addChild(new XmlItem("value", value));
                        }
                        else {
                            valueItem.setValue(value);
                        }
                        if (type != null) {
                            if (typeItem == null) {
                                x.addChild(new XmlItem("type", type));
                            }
                            else {
                                typeItem.setValue(type);
                            }
                        }
                    }
                }
            }
        }
    }

    public void setValue(String value) {
        this.mContentXmlItem.setValue(value);
    }

    public String toString() {
        return this.mContentXmlItem.toString();
    }

    /**
     * Same output as toString; the root element and its whole subtree are serialized.
     */
    public String toXML() {
        return this.mContentXmlItem.toString();
    }

    /**
     * Writing order here defines the parcel layout read back by readFromParcel.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.packetID);
        dest.writeParcelable(mContentXmlItem, 0);
    }

    public static final Parcelable.Creator<PAPacket> CREATOR = new PAPacketCreator();
}
