/*
 * Collects the IQ and extension namespace strings used to build or match packets. Most are custom
 * values under one private prefix. The rest are standard XMPP namespaces for roster, registration,
 * multi-user chat owner and admin, and ping.
 */
package com.solbelix.imservice;

public interface IqNamespaces {
    /**
     * ROSTER and JABBER_ROSTER are distinct strings, so a packet matched against one does not
     * match the other.
     */
    public static final String ROSTER = "paic:iq:roster";
    public static final String JABBER_ROSTER = "jabber:iq:roster";
    public static final String PUBLIC_SEARCH = "paic:iq:publicsearch";
    public static final String PUBLIC_ALBUM = "paic:iq:publicalbum";
    public static final String PUBLIC_LIST = "paic:iq:publiclist";
    public static final String PUBLIC_LINK = "paic:iq:publiclink";
    public static final String PHONE_CONTACT = "paic:iq:phonecontact";
    public static final String QUERY_USER = "paic:iq:queryuser";
    public static final String REGISTER = "jabber:iq:register";
    public static final String VIDEO_TALK = "paic:iq:videotalk";
    public static final String MUC_LIST_QUERY = "paic:iq:muclistquery";
    public static final String MUC_INFO_QUERY = "paic:iq:mucinfoquery";
    public static final String NODE_REQUEST = "paic:iq:nodeRequest";
    /**
     * MUC_OWNER and MUC_ADMIN are the MucNamespaces.MUC value with a fragment suffix added.
     */
    public static final String MUC_OWNER = "http://jabber.org/protocol/muc#owner";
    public static final String LOGIN = "paic:iq:login";
    public static final String EDIT_USER = "paic:iq:edituser";
    public static final String LOGOUT = "paic:iq:logout";
    public static final String MUC_ADMIN = "http://jabber.org/protocol/muc#admin";
    public static final String UPLOAD_MUC_PORTRAIT = "paic:iq:uploadmucportrait";
    public static final String DOWNLOAD_MUC_PORTRAIT = "paic:iq:downloadmucportrait";
    public static final String REQUEST_TOKEN = "paic:iq:requesttoken";
    public static final String OFFLINE_MESSAGE = "paic:iq:offlinemessage";
    public static final String PROPERTIES = "http://www.jivesoftware.com/xmlns/xmpp/properties";
    /**
     * IncomingPacketListener compares against this same literal, together with the element name
     * ping, to recognise server pings.
     */
    public static final String PING = "urn:xmpp:ping";
}
