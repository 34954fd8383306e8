/*
 * Drives setup, login, packet sending and listener registration for a single client session.
 * Callers set the username, password and an optional connection listener before connect, which
 * also needs ConfigManager.init to have run. Each connect builds a fresh connection and replaces
 * the field, so packet listeners added earlier stay on the old connection and must be added again.
 * sendPacketAndWait pairs a request with its reply through a collector bounded by the global reply
 * timeout that connect sets.
 */
package com.solbelix.imservice;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.solbelix.imservice.log.Logger;

import java.io.File;

import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.ConnectionListener;
import org.jivesoftware.smack.PacketCollector;
import org.jivesoftware.smack.PacketListener;
import org.jivesoftware.smack.Roster;
import org.jivesoftware.smack.SmackConfiguration;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smack.filter.PacketFilter;
import org.jivesoftware.smack.filter.PacketIDFilter;
import org.jivesoftware.smack.packet.Packet;

/**
 * Wraps one XMPPConnection built from ConfigManager values; most methods need connect to
 * have run first.
 */
public class XmppConnectionManager {
    private static final String TAG = XmppConnectionManager.class.getSimpleName();
    /**
     * Attached only at the end of a connect that returns normally, so it sees no events from that
     * first attempt.
     */
    private ConnectionListener connectionListener;
    private XMPPConnection connection;
    private String password;
    private String serverHost;
    private String serverName;
    private int serverPort;
    private String username;

    public XmppConnectionManager() {
        this.serverHost = null;
        this.serverPort = 5222;
        this.serverName = null;
        this.connection = null;
        this.connectionListener = null;
    }

    public Packet sendPacketAndWait(Packet packet) {
        return sendPacketAndWait(packet, null);
    }

    public Packet sendPacketAndWait(Packet packet, PacketFilter packetFilter) {
        Packet reply = null;
        if (packet == null) {
            Logger.error(TAG, "packet is null.");
        } else {
            // Without a filter, the reply is matched by the request's packet ID, which suits IQ
            // request and response pairs.
            if (packetFilter == null) {
                packetFilter = new PacketIDFilter(packet.getPacketID());
            }
            // The collector is registered before sending, so a fast reply cannot slip past it.
            PacketCollector collector = this.connection.createPacketCollector(packetFilter);
            this.connection.sendPacket(packet);
            // Waits up to the global reply timeout and yields null when nothing matches in time;
            // cancel then unregisters the collector so it stops buffering packets.
            reply = collector.nextResult(SmackConfiguration.getPacketReplyTimeout());
            collector.cancel();
            if (reply != null) {
                Logger.debug(TAG, "PAIQManager.response = " + reply.toXML());
            }
        }
        return reply;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setConnectionListener(ConnectionListener connectionListener) {
        this.connectionListener = connectionListener;
    }

    public void removePacketListener(PacketListener packetListener) {
        if (this.connection != null) {
            this.connection.removePacketListener(packetListener);
        }
    }

    public void addPacketListener(PacketListener packetListener, PacketFilter packetFilter) {
        // With no connection yet the listener is dropped silently, so listeners must be added
        // after connect.
        if (this.connection != null) {
            this.connection.addPacketListener(packetListener, packetFilter);
        }
    }

    public void setConnection(XMPPConnection connection) {
        this.connection = connection;
    }

    public void sendPacket(Packet packet, boolean z) {
        if (packet == null) {
            Logger.error(TAG, "packet is null.");
        } else {
            this.connection.sendPacket(packet);
        }
    }

    /**
     * Stock smack sets the flag at login and clears it at disconnect.
     */
    public void setAuthenticated(boolean authenticated) {
        // True leaves the connection as it is; false disconnects it when one exists.
        if (this.connection != null && !authenticated) {
            this.connection.disconnect();
        }
    }

    public boolean isConnected() {
        return this.connection == null ? false : this.connection.isConnected();
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public boolean connect() throws XMPPException {
        Logger.debug(TAG, "action openConnection()");
        // Parsed from config on every connect; a missing key parses to false.
        Logger.securityLog = Boolean.parseBoolean(ConfigManager.getValue("IS_SECURITY_LOG"));
        Logger.info(TAG, "服务器地址：" + this.serverHost);
        try {
            this.serverHost = ConfigManager.getValue("SERVER_HOST");
            this.serverName = ConfigManager.getValue("SERVER_NAME");
            String value = ConfigManager.getValue("SERVER_PORT");
            // An empty or missing SERVER_PORT keeps the current port; e.g. a first connect without
            // SERVER_PORT uses the default 5222.
            if (!TextUtils.isEmpty(value)) {
                this.serverPort = Integer.parseInt(value);
            }
            // An empty host returns false here, before any connection is built.
            if (TextUtils.isEmpty(this.serverHost)) {
                return false;
            }
            // These SmackConfiguration setters are static and apply to every connection in the
            // process. A missing key makes parseInt throw, and the empty catch then skips the
            // remaining settings in this block.
            SmackConfiguration.setKeepAliveInterval(Integer.parseInt(ConfigManager.getValue(ConfigKeys.KEEP_ALIVE_INTERVAL_KEY)));
            SmackConfiguration.setPacketReplyTimeout(Integer.parseInt(ConfigManager.getValue(ConfigKeys.PACKET_REPLY_TIMEOUT_KEY)));
            SmackConfiguration.setLocalSocks5ProxyEnabled("true".equalsIgnoreCase(ConfigManager.getValue(ConfigKeys.LOCAL_SOCKS5_PROXY_ENABLED_KEY)));
            SmackConfiguration.setLocalSocks5ProxyPort(Integer.parseInt(ConfigManager.getValue(ConfigKeys.LOCAL_SOCKS5_PROXY_PORT_KEY)));
            Roster.setDefaultSubscriptionMode(Roster.SubscriptionMode.manual);
        } catch (Exception e) {
        }
        XMPPConnection.DEBUG_ENABLED = false;
        ConnectionConfiguration connectionConfiguration = new ConnectionConfiguration(this.serverHost, this.serverPort, this.serverName);
        Logger.debug(TAG, "当前操作系统版本API Level=" + Build.VERSION.SDK_INT);
        // API level 14 and up reads the system CA store by type name, so no path or password is
        // set; older releases load a BKS file instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            connectionConfiguration.setTruststoreType("AndroidCAStore");
            connectionConfiguration.setTruststorePassword(null);
            connectionConfiguration.setTruststorePath(null);
        } else {
            connectionConfiguration.setTruststoreType("BKS");
            String property = System.getProperty("javax.net.ssl.trustStore");
            if (property == null) {
                // Falls back to the runtime's bundled store; e.g. a java.home of /system gives
                // /system/etc/security/cacerts.bks.
                property = System.getProperty("java.home") + File.separator + "etc" + File.separator + "security" + File.separator + "cacerts.bks";
            }
            connectionConfiguration.setTruststorePath(property);
        }
        connectionConfiguration.setReconnectionAllowed(true);
        // Enabled means TLS is used whenever the server offers it, and the verification flags
        // below apply to the server's certificate chain.
        connectionConfiguration.setSecurityMode(ConnectionConfiguration.SecurityMode.enabled);
        connectionConfiguration.setSendPresence(true);
        connectionConfiguration.setCompressionEnabled(true);
        connectionConfiguration.setDebuggerEnabled(false);
        connectionConfiguration.setSASLAuthenticationEnabled(true);
        connectionConfiguration.setVerifyChainEnabled(true);
        connectionConfiguration.setVerifyRootCAEnabled(true);
        connectionConfiguration.setNotMatchingDomainCheckEnabled(true);
        connectionConfiguration.setExpiredCertificatesCheckEnabled(true);
        // Replaces any previous connection without disconnecting it.
        this.connection = new XMPPConnection(connectionConfiguration);
        Logger.info(TAG, "正在新建连接....");
        // A failure throws XMPPException to the caller, which leaves the connection listener
        // unattached.
        this.connection.connect();
        Log.i(TAG, String.valueOf(this.connection.isConnected()));
        if (this.connection.isConnected()) {
            // Login happens only after connect reports success; stock smack negotiates the
            // compression enabled above during login.
            login();
        }
        Logger.debug(TAG, "连接服务器状态 connection.isConnected() = " + this.connection.isConnected() + this.connection.isAuthenticated());
        if (this.connectionListener != null) {
            this.connection.addConnectionListener(this.connectionListener);
        }
        // Returns the connection state after the login attempt; a failed login throws instead of
        // returning.
        return this.connection.isConnected();
    }

    public void login() throws XMPPException {
        // Missing credentials skip login without error, which leaves a connected but
        // unauthenticated session; the resource is always Android.
        if (!TextUtils.isEmpty(this.username) && !TextUtils.isEmpty(this.password)) {
            this.connection.login(this.username, this.password, "Android");
        }
    }

    public void disconnect() {
        if (this.connection != null) {
            this.connection.disconnect();
        }
    }

    public boolean isAuthenticated() {
        // Reports false for a missing or dropped connection, whatever smack's authenticated flag
        // says.
        if (this.connection == null || !this.connection.isConnected()) {
            return false;
        }
        return this.connection.isAuthenticated();
    }

    public ConnectionListener getConnectionListener() {
        return this.connectionListener;
    }

    public XMPPConnection getConnection() {
        return this.connection;
    }

    public String getUsername() {
        return this.username;
    }

    public String getPassword() {
        return this.password;
    }
}
