/*
 * Holds an XML element as a mutable tree of name, namespace, text value, attribute map and ordered
 * children. A tree can be built by hand, parsed from a string with an XmlPullParser, serialized
 * back to markup with toString, and passed between processes as a Parcelable. Path lookups walk
 * the children level by level and follow the first element whose name matches each step.
 * writeToParcel and readFromParcel must keep the same field order for a tree to survive the trip.
 */
package com.solbelix.imservice.aidl;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.jivesoftware.smack.util.StringUtils;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class XmlItem implements Parcelable, Serializable {

    private static final long serialVersionUID = 6277565524054954499L;
    /**
     * parse uses this name for the synthetic container that gathers top-level elements. The
     * container itself is never returned.
     */
    public static final String DEF_ELEMENT_NAME = "defElement";

    /**
     * HashMap iteration order decides the order in which toString writes attributes, so that order
     * is not stable.
     */
    private HashMap<String, String> attr = new HashMap<String, String>();
    private String value = null;
    private String elementName;
    /**
     * The namespace is kept apart from the attribute map. getNamespace falls back to the xmlns
     * attribute and caches the result here.
     */
    private String namespace;

    /**
     * Children keep insertion order, both in toString and when parceled.
     */
    private ArrayList<XmlItem> child = new ArrayList<XmlItem>();

    public XmlItem(String elementName) {
        this.elementName = elementName;
    }

    public XmlItem(String elementName, String value) {
        this.elementName = elementName;
        this.value = value;
    }

    /**
     * Field initializers run before this body, so attr and child already exist when readFromParcel
     * fills them.
     */
    public XmlItem(Parcel in) {
        readFromParcel(in);
    }

    /**
     * Putting a key that is already present replaces its earlier value.
     */
    public void addAttribute(String key, String value) {
        if (attr == null) {
            attr = new HashMap<String, String>();
        }
        attr.put(key, value);
    }

    public void addChild(XmlItem xmlItem) {
        if (child == null) {
            child = new ArrayList<XmlItem>();
        }
        child.add(xmlItem);
    }

    public void addChild(List<XmlItem> xmlItemList) {
        if (child == null) {
            child = new ArrayList<XmlItem>();
        }
        // Appends the whole list in its order after any existing children.
        child.addAll(xmlItemList);
    }

    /**
     * Builds the text after the element name, one leading space per entry with escaped values. The
     * namespace is written first as xmlns, and an xmlns attribute is then skipped so the
     * declaration appears only once. For example, namespace "n" with attributes {xmlns=n, id=1}
     * gives ` xmlns="n" id="1"`.
     */
    private String getAttr() {
        if (attr != null) {
            StringBuffer sb = new StringBuffer();
//             检查是否已经存在
            // <xd xmlns="asd"   xmlns="3333"/>
            if (namespace != null) {
                sb.append(" xmlns=\"" + StringUtils.escapeForXML(namespace) + "\"");
            }

            Set<String> set = attr.keySet();
            for (String key : set) {
                if ("xmlns".equalsIgnoreCase(key) && namespace != null) {
                    continue;
                }
                sb.append(" " + key);
                sb.append("=\"");
                sb.append(StringUtils.escapeForXML(attr.get(key)));
                sb.append("\"");
            }
            return sb.toString();
        }
        return "";
    }

    /**
     * Concatenates the serialized children in order, or returns "" when there are none.
     */
    public String getChild() {
        if (child != null) {
            StringBuffer sb = new StringBuffer();
            for (XmlItem item : child) {
                sb.append(item.toString());
            }
            return sb.toString();
        }
        return "";
    }

    /**
     * Returns the live list, so a caller's changes alter this element.
     */
    public ArrayList<XmlItem> getChilds() {
        return child;
    }

    public String getElementName() {
        return elementName;
    }

    public String getNamespace() {
        // On first read with no namespace set, the xmlns attribute is cached. Later changes to
        // that attribute are not picked up, and writeToParcel sends this cached value.
        if (namespace == null) {
            namespace = attr.get("xmlns");
        }
        return namespace;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setElementName(String elementName) {
        this.elementName = elementName;
    }

    public void setNamespace(String namespace) {
        this.namespace = namespace;
    }

    /**
     * 取得子标签值
     *
     * @param paths 标签路径
     * @return 级联返回, user.name.1 相当于getValue("user", "name", "1")
     */
    public String getValue(String... paths) {
        String result = null;
        if (child == null || paths == null) {
            return null;
        }
        // paths must hold at least one name. The first name is matched here, and the rest, copied
        // into son, are passed down recursively.
        String s = paths[0];
        String[] son = null;
        if (paths.length > 1) {
            son = new String[paths.length - 1];
            for (int i = 1; i < paths.length; i++) {
                son[i - 1] = paths[i];
            }
        }
        // Only the first child with the matching name is followed. If that child lacks the rest of
        // the path, the result is null even when a later sibling with the same name would match.
        // For example, getValue("user", "name") returns the text of the first <name> under the
        // first <user>.
        for (XmlItem xmlItem : child) {
            if (xmlItem != null && xmlItem.elementName != null && xmlItem.elementName.equals(s)) {
                if (son == null) {
                    result = xmlItem.getValue();
                } else {
                    result = xmlItem.getValue(son);
                }
                break;
            }
        }
        return result;
    }

    /**
     * Walks the path in the same way as getValue, but returns the element reached instead of its
     * text, or null when some step has no match.
     */
    public XmlItem getChild(String... paths) {
        XmlItem result = null;
        if (child == null || paths == null) {
            return null;
        }
        String s = paths[0];
        String[] son = null;
        if (paths.length > 1) {
            son = new String[paths.length - 1];
            for (int i = 1; i < paths.length; i++) {
                son[i - 1] = paths[i];
            }
        }
        for (XmlItem xmlItem : child) {
            if (xmlItem != null && xmlItem.elementName != null && xmlItem.elementName.equals(s)) {
                if (son == null) {
                    result = xmlItem;
                } else {
                    result = xmlItem.getChild(son);
                }
                break;
            }
        }

        return result;
    }

    /**
     * 取得子标签属性
     *
     * @param paths 标签路径
     * @return 级联返回, user.name.sex 相当于getAttribute("user", "name", "sex")
     */
    public String getAttribute(String... paths) {
        String result = null;
        if (attr == null || paths == null || "".equals(paths)) {
            return null;   // 检查属性
        }
        // With one name, this reads the element's own attribute. With more names, the leading ones
        // pick child elements and the last one names the attribute. For example,
        // getAttribute("user", "id") returns the id attribute of the first <user> child, or null
        // if there is no such child.
        String t = paths[0];   // 取属性名
        String[] son = null;
        if (paths.length > 1) {  // 判断是否是多级path
            son = new String[paths.length - 1];
            for (int i = 1; i < paths.length; i++) {
                son[i - 1] = paths[i];
            }
            for (XmlItem xmlItem : child) {     // 如果是多级 则先从子标签找起。
                if (xmlItem != null && xmlItem.elementName != null && xmlItem.elementName.equals(t)) {
                    return xmlItem.getAttribute(son);
                }
            }
        } else {
            result = attr.get(t);
        }

        return result;
    }

    /**
     * Earlier path steps follow only the first match, but the last step collects every child with
     * that name. For example, getChildList("properties", "property") returns every <property>
     * under the first <properties>, which is how PAPacket reads and writes properties. A missing
     * match yields an empty list, and null comes back only when children or path are null.
     */
    public ArrayList<XmlItem> getChildList(String... path) {
        ArrayList<XmlItem> result = null;
        if (child == null || path == null) {
            return null;
        } else {
            result = new ArrayList<XmlItem>();
        }
        String name = path[0];

        String[] son = null;
        if (path.length > 1) {
            son = new String[path.length - 1];
            for (int i = 1; i < path.length; i++) {
                son[i - 1] = path[i];
            }
        }
        for (XmlItem xmlItem : child) {
            if (xmlItem != null && xmlItem.elementName != null && xmlItem.elementName.equals(name)) {
                if (son == null) {
                    result.add(xmlItem);
                } else {
                    return xmlItem.getChildList(son);
                }
            }
        }

        return result;
    }

    public boolean hasChild() {
        return child != null && child.size() > 0;
    }

    /**
     * Writes the start tag with its attributes, then the escaped text value, then the children,
     * and always a separate end tag. An element with no content therefore comes out as <x></x>.
     */
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("<" + elementName);
        sb.append(getAttr());
        sb.append(">");
        if (value != null) {
            sb.append(StringUtils.escapeForXML(value));
        }
        sb.append(getChild());
        sb.append("</" + elementName + ">");

        return sb.toString();
    }

    @SuppressLint("UseSparseArrays")
    private static List<XmlItem> parse(String xmlString) {
        XmlItem root = new XmlItem(XmlItem.DEF_ELEMENT_NAME);
        try {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            XmlPullParser parser = factory.newPullParser();
            parser.setInput(new StringReader(xmlString));
            // root_depth stays 0, the depth the parser reports outside any element, so depth-1
            // elements are the top-level ones.
            int depth, root_depth = 0;
            XmlItem tempNode = null;
            int state = parser.getEventType();
            // Maps each depth to the element most recently opened there. A start tag at depth d
            // attaches to the entry for d-1, which is its still-open enclosing element.
            HashMap<Integer, XmlItem> parents = new HashMap<Integer, XmlItem>();
            // Holds namespaces already recorded; an element stores its namespace only when it
            // differs from its parent's, so descendants inherit it on output.
            HashSet<String> hset = new HashSet<String>();   // 唯一性锁
            // Records the namespace of the element last opened at each depth, so a child can
            // compare its namespace with its parent's.
            HashMap<Integer, String> nsByDepth = new HashMap<Integer, String>();
            while (state != XmlPullParser.END_DOCUMENT) {
                depth = parser.getDepth();
                String nodeName;
                nodeName = parser.getName();
                final int eventType = parser.getEventType();
                if (eventType == XmlPullParser.START_TAG) {
                    if (root == null) {
                        root = new XmlItem(nodeName);
                        String tempNamespace = parser.getNamespace();
                        if (tempNamespace != null && !"".equals(tempNamespace.trim())) {
                            hset.add(tempNamespace);
                            root.setNamespace(tempNamespace);
                        }

                        // 记载属性
                        int len = parser.getAttributeCount();
                        for (int i = 0; i < len; i++) {
                            String parent_attr_key = parser.getAttributeName(i);
                            String parent_attr_value = parser.getAttributeValue(i);
                            root.addAttribute(parent_attr_key, parent_attr_value);
                        }
                        root_depth = depth;
                        state = parser.next();
                        continue;
                    }
                    tempNode = new XmlItem(nodeName);
                    String tempNamespace = parser.getNamespace();

                    if (tempNamespace != null && !"".equals(tempNamespace.trim())) {
                        // For example, in <a xmlns="n"><b/></a>, a at depth 1 stores "n". b at
                        // depth 2 finds "n" already at depth 1 and stores nothing, so b prints
                        // without xmlns and inherits the namespace from a.
                        if (!tempNamespace.equals(nsByDepth.get(depth - 1))) {  // 只有与父元素不同的命名空间才被记录
                            hset.add(tempNamespace);
                            tempNode.setNamespace(tempNamespace);
                        }
                    }
                    nsByDepth.put(depth, tempNamespace);

                    // 取属性
                    int len = parser.getAttributeCount();
                    for (int i = 0; i < len; i++) {
                        String parent_attr_key = parser.getAttributeName(i);
                        String parent_attr_value = parser.getAttributeValue(i);
                        tempNode.addAttribute(parent_attr_key, parent_attr_value); // 收集属性
                    }

                    // Depth-1 elements go under the synthetic root, and deeper elements go under
                    // the open parent one level up.
                    if (depth == root_depth + 1) {
                        root.addChild(tempNode);
                        parents.put(depth, tempNode);
                    } else {
                        XmlItem p = parents.get(depth - 1);
                        if (p != null) {
                            p.addChild(tempNode);
                            parents.put(depth, tempNode);
                        }
                    }

                } else if (eventType == XmlPullParser.END_TAG) {
                    // Text after a closing tag belongs to the enclosing element, so tempNode moves
                    // to the parent. Closing a top-level element leaves tempNode null.
                    tempNode = parents.get(depth - 1);
                } else if (eventType == XmlPullParser.TEXT) {  // 记录文本
                    String v = parser.getText();
                    // Text at depth 0, outside every element, lands on the synthetic root and so
                    // never reaches the returned list.
                    if (root_depth == depth) {   // 接收根元素的值
                        root.setValue(v);
                    } else if (tempNode != null) {
                        if (v != null) {
                            tempNode.setValue(new String(v.getBytes(), "utf-8"));
                        }
                    }

                }
                state = parser.next();
            }
        } catch (Exception e) {
            // Any failure is only printed, and the elements built before it are still returned.
            e.printStackTrace();
        }
        return root.getChilds();
    }

    public static List<XmlItem> parseXmlItem(String xmlString) {
        // A null input gives null instead of an empty list.
        if (xmlString == null) {
            return null;
        }
        return parse(xmlString);
    }

    @Override
    public int describeContents() {
        return 0;
    }


    /**
     * Fields are read in the order writeToParcel writes them: name, namespace, value, attribute
     * map, then the child array. Children are rebuilt one by one through readParcelableArray with
     * this class's loader.
     */
    public void readFromParcel(Parcel dest) {
        this.elementName = dest.readString();
        this.namespace = dest.readString();
        this.value = dest.readString();
        dest.readMap(this.attr, HashMap.class.getClassLoader());
        Parcelable[] parcelableChild = dest.readParcelableArray(XmlItem.class.getClassLoader());
        for (int i = 0; i < parcelableChild.length; i++) {
            this.child.add((XmlItem) parcelableChild[i]);
        }
    }


    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.elementName);
        // getNamespace is used instead of the field, so an item whose namespace exists only as an
        // xmlns attribute arrives with its namespace set.
        dest.writeString(this.getNamespace());
        dest.writeString(this.getValue());
        dest.writeMap(this.attr);
        int size = this.child.size();
        this.child.toArray();
        Parcelable[] childArray = new Parcelable[size];
        for (int i = 0; i < size; i++) {
            childArray[i] = this.child.get(i);
        }
        // Each child is written through its own writeToParcel, so the whole subtree is carried.
        dest.writeParcelableArray(childArray, flags);
    }

    /**
     * Parcel uses this field to rebuild XmlItem instances, including those read through
     * readParcelable and readParcelableArray.
     */
    public static final Parcelable.Creator<XmlItem> CREATOR = new XmlItemCreator();

}
