package com.solbelix.imservice;

import com.solbelix.imservice.aidl.IMRemoteAPIStub;
import com.solbelix.imservice.aidl.PAPacket;
import com.solbelix.imservice.aidl.PARemoteIMServiceListener;
import com.solbelix.imservice.aidl.PARemotePacketFilter;
import com.solbelix.imservice.log.Logger;

import org.jivesoftware.smack.XMPPException;

/**
 * Binder stub that forwards each remote API call to the owning IMRemoteService.
 */
class RemoteServiceStub extends IMRemoteAPIStub {
    final IMRemoteService service;

    RemoteServiceStub(IMRemoteService imRemoteService) {
        this.service = imRemoteService;
    }

    @Override // com.solbelix.imservice.aidl.IMRemoteAPIStub
    public PAPacket sendPacketAndWait(PAPacket pAPacket) {
        // Logs only the ID and serialized length, keeping packet bodies out of debug logs.
        Logger.debug(IMRemoteService.TAG, "sendPacketSyn : " + pAPacket.getPacketID() + " size :" + pAPacket.toString().length());
        PAPacket sendPacket = this.service.sendPacket(pAPacket);
        // The service may return null, for example when no reply
        // arrives in time.
        if (sendPacket != null) {
            Logger.debug(IMRemoteService.TAG, "retPacketSyn : " + sendPacket.getPacketID() + " size :" + sendPacket.toString().length());
        }
        return sendPacket;
    }

    @Override // com.solbelix.imservice.aidl.IMRemoteAPIStub
    public PAPacket sendPacketWithCallback(PAPacket pAPacket, PARemotePacketFilter pARemotePacketFilter) {
        Logger.debug(IMRemoteService.TAG, "sendPacketSynFilter : " + pAPacket.getPacketID() + " size :" + pAPacket.toString().length());
        PAPacket sendPacketWithCallback = this.service.sendPacketWithCallback(pAPacket, pARemotePacketFilter);
        // The service may return null here as well.
        if (sendPacketWithCallback != null) {
            Logger.debug(IMRemoteService.TAG, "sendPacketSynFilter : " + sendPacketWithCallback.getPacketID() + " size :" + sendPacketWithCallback.toString().length());
        }
        return sendPacketWithCallback;
    }

    @Override // com.solbelix.imservice.aidl.IMRemoteAPIStub
    public void registerListener(PARemoteIMServiceListener pARemoteIMServiceListener) {
        Logger.info(IMRemoteService.TAG, "addRemoteConnectionListener == " + pARemoteIMServiceListener);
        this.service.addRemoteListener(pARemoteIMServiceListener);
    }

    @Override // com.solbelix.imservice.aidl.IMRemoteAPIStub
    public void setLoginName(String str) {
        // Writes the service field directly, with no validation and no reconnect.
        this.service.fromJid = str;
    }

    @Override // com.solbelix.imservice.aidl.IMRemoteAPIStub
    public void login(String str, String str2) {
        try {
            this.service.login(str, str2);
        } catch (XMPPException e) {
            // Login failures reach the caller only as a printed stack trace, never as an
            // exception.
            e.printStackTrace();
        }
    }

    @Override // com.solbelix.imservice.aidl.IMRemoteAPIStub
    public void setAutoReconnect(boolean z) {
        // 201 is the value ConnectionEventListener reports after an authenticated reconnect; 202
        // is stored when z is false.
        if (z) {
            this.service.connectionState = 201;
        } else {
            this.service.connectionState = 202;
        }
        // The connection's own flag is smack's, set by a completed login; false drops the
        // connection.
        this.service.connection.setAuthenticated(z);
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
    public void setDebugMode(boolean z) {
        // Forwards to the service's setAutoReconnect, not to any debug setting.
        this.service.setAutoReconnect(z);
    }

    @Override // com.solbelix.imservice.aidl.IMRemoteAPIStub
    public boolean trySendPacket(PAPacket pAPacket) {
        Logger.debug(IMRemoteService.TAG, "sendPacketAsyn : " + pAPacket);
        // Returns the enqueue result, so false means the packet was never queued.
        return this.service.enqueuePacket(pAPacket);
    }

    @Override // com.solbelix.imservice.aidl.IMRemoteAPIStub
    public void sendPacket(PAPacket pAPacket) {
        // Saves the packet as a token; nothing is sent on the wire.
        this.service.saveToken(pAPacket);
    }

    @Override // com.solbelix.imservice.aidl.IMRemoteAPIStub
    public boolean isLoggedIn() {
        // Throws NullPointerException if the service connection is not yet set.
        return this.service.connection.isAuthenticated();
    }

    @Override // com.solbelix.imservice.aidl.IMRemoteAPIStub
    public void reset() {
        this.service.scheduleReconnect();
    }

    @Override // com.solbelix.imservice.aidl.IMRemoteAPIStub
    public int getStatus() {
        return this.service.connectionState;
    }

    @Override // com.solbelix.imservice.aidl.IMRemoteAPIStub
    public boolean isReady() {
        // True only while a saved token can be loaded.
        return this.service.loadToken() != null;
    }

    @Override // com.solbelix.imservice.aidl.IMRemoteAPIStub
    public void shutdown() {
        this.service.clearToken();
    }
}
