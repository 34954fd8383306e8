/*
 * Implements the remote API by forwarding each call to the owning IMRemoteService, keeping no
 * state of its own. Synchronous sends return whatever the service's send methods return, which can
 * be null. trySendPacket only queues the packet. Status and login queries read service fields and
 * the service's connection directly.
 */
package com.solbelix.imservice;

import com.solbelix.imservice.aidl.IMRemoteAPIStub;
import com.solbelix.imservice.aidl.PAPacket;
import com.solbelix.imservice.aidl.PARemoteIMServiceListener;
import com.solbelix.imservice.aidl.PARemotePacketFilter;
import com.solbelix.imservice.log.Logger;

import org.jivesoftware.smack.XMPPException;

/**
 * Each instance is bound to one service for its whole lifetime through the final service field.
 */
class RemoteServiceStub extends IMRemoteAPIStub {
    final IMRemoteService service;

    RemoteServiceStub(IMRemoteService imRemoteService) {
        this.service = imRemoteService;
    }

    @Override // com.solbelix.imservice.aidl.IMRemoteAPIStub
    public PAPacket sendPacketAndWait(PAPacket packet) {
        // Logging measures the packet through toString, so the packet must not be null.
        Logger.debug(IMRemoteService.TAG, "sendPacketSyn : " + packet.getPacketID() + " size :" + packet.toString().length());
        PAPacket reply = this.service.sendPacket(packet);
        // The service may return null, for example when no reply
        // arrives in time.
        if (reply != null) {
            Logger.debug(IMRemoteService.TAG, "retPacketSyn : " + reply.getPacketID() + " size :" + reply.toString().length());
        }
        return reply;
    }

    @Override // com.solbelix.imservice.aidl.IMRemoteAPIStub
    public PAPacket sendPacketWithCallback(PAPacket packet, PARemotePacketFilter filter) {
        Logger.debug(IMRemoteService.TAG, "sendPacketSynFilter : " + packet.getPacketID() + " size :" + packet.toString().length());
        // The filter is passed to the service together with the packet.
        PAPacket reply = this.service.sendPacketWithCallback(packet, filter);
        // The service may return null here as well.
        if (reply != null) {
            Logger.debug(IMRemoteService.TAG, "sendPacketSynFilter : " + reply.getPacketID() + " size :" + reply.toString().length());
        }
        return reply;
    }

    @Override // com.solbelix.imservice.aidl.IMRemoteAPIStub
    public void registerListener(PARemoteIMServiceListener listener) {
        Logger.info(IMRemoteService.TAG, "addRemoteConnectionListener == " + listener);
        this.service.addRemoteListener(listener);
    }

    @Override // com.solbelix.imservice.aidl.IMRemoteAPIStub
    public void setLoginName(String loginName) {
        // Writes the service's fromJid field directly and does not touch the current connection.
        this.service.fromJid = loginName;
    }

    @Override // com.solbelix.imservice.aidl.IMRemoteAPIStub
    public void login(String login, String password) {
        // An XMPPException is only printed, so callers should check isLoggedIn or getStatus
        // afterwards.
        try {
            this.service.login(login, password);
        } catch (XMPPException e) {
            e.printStackTrace();
        }
    }

    @Override // com.solbelix.imservice.aidl.IMRemoteAPIStub
    public void setAutoReconnect(boolean reconnect) {
        // 201 is the value ConnectionEventListener reports after an authenticated reconnect; 202
        // is stored when reconnect is false.
        if (reconnect) {
            this.service.connectionState = 201;
        } else {
            this.service.connectionState = 202;
        }
        // The connection's own flag is smack's, set by a completed login; false drops the
        // connection.
        this.service.connection.setAuthenticated(reconnect);
        // Both branches then mark tokenLoginIdle and restart pinging through the service.
        this.service.tokenLoginIdle = true;
        this.service.startPing();
    }

    @Override // com.solbelix.imservice.aidl.IMRemoteAPIStub
    public boolean isConnected() {
        return this.service.isConnected();
    }

    @Override // com.solbelix.imservice.aidl.IMRemoteAPIStub
    public void disconnect() {
        this.service.requestReconnect();
    }

    @Override // com.solbelix.imservice.aidl.IMRemoteAPIStub
    public void setDebugMode(boolean debug) {
        // Forwards the flag to the service's own setAutoReconnect, not to this stub's method of
        // that name.
        this.service.setAutoReconnect(debug);
    }

    @Override // com.solbelix.imservice.aidl.IMRemoteAPIStub
    public boolean trySendPacket(PAPacket packet) {
        Logger.debug(IMRemoteService.TAG, "sendPacketAsyn : " + packet);
        // Returns enqueuePacket's result without waiting for either the send or a reply.
        return this.service.enqueuePacket(packet);
    }

    @Override // com.solbelix.imservice.aidl.IMRemoteAPIStub
    public void sendPacket(PAPacket packet) {
        this.service.saveToken(packet);
    }

    @Override // com.solbelix.imservice.aidl.IMRemoteAPIStub
    public boolean isLoggedIn() {
        // Reads the flag from the service's connection rather than from connectionState.
        return this.service.connection.isAuthenticated();
    }

    @Override // com.solbelix.imservice.aidl.IMRemoteAPIStub
    public void reset() {
        this.service.scheduleReconnect();
    }

    @Override // com.solbelix.imservice.aidl.IMRemoteAPIStub
    public int getStatus() {
        // connectionState is a plain field that setAutoReconnect also writes, so this returns
        // whatever was written last.
        return this.service.connectionState;
    }

    @Override // com.solbelix.imservice.aidl.IMRemoteAPIStub
    public boolean isReady() {
        // True whenever the service's loadToken returns any non-null value.
        return this.service.loadToken() != null;
    }

    @Override // com.solbelix.imservice.aidl.IMRemoteAPIStub
    public void shutdown() {
        this.service.clearToken();
    }
}
