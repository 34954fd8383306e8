/*
 * Holds the default XMPP client stream namespace as a shared constant.
 */
package com.solbelix.imservice;

public interface ClientNamespace {
    public static final String CLIENT = "jabber:client";
}
