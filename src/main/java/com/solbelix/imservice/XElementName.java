/*
 * Holds the element name x used for XMPP extension payloads.
 */
package com.solbelix.imservice;

public interface XElementName {
    public static final String X_ELEMENT = "x";
}
