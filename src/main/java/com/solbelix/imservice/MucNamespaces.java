package com.solbelix.imservice;

/**
 * Standard multi-user chat and conference invitation namespaces.
 */
public interface MucNamespaces {
    public static final String MUC = "http://jabber.org/protocol/muc";
    public static final String MUC_USER = "http://jabber.org/protocol/muc#user";
    public static final String CONFERENCE = "jabber:x:conference";
}
