/*
 * Gathers configuration key strings for ConfigManager.getValue; XmppConnectionManager.connect
 * reads the keep-alive, reply-timeout and SOCKS5 entries through these constants.
 */
package com.solbelix.imservice;

public interface ConfigKeys {
    /**
     * Keys are matched case-sensitively, because they index a HashMap filled with element names
     * spelled exactly as in the XML.
     */
    public static final String SERVER_HOST_KEY = "SERVER_HOST";
    public static final String SERVER_NAME_KEY = "SERVER_NAME";
    public static final String RESOURCE_KEY = "RESOURCE";
    public static final String SERVER_PORT_KEY = "SERVER_PORT";
    public static final String PUBLIC_SPACE_NAME_KEY = "PublicSpaceName";
    public static final String CONFERENCE_HOST_KEY = "ConferenceHost";
    public static final String LOCAL_SOCKS5_PROXY_ENABLED_KEY = "localSocks5ProxyEnabled";
    public static final String KEEP_ALIVE_INTERVAL_KEY = "keepAliveInterval";
    public static final String PACKET_REPLY_TIMEOUT_KEY = "packetReplyTimeout";
    public static final String LOCAL_SOCKS5_PROXY_PORT_KEY = "localSocks5ProxyPort";
}
