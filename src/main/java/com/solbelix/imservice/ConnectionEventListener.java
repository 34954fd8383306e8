/*
 * Turns smack connection lifecycle callbacks into status pairs reported to IMRemoteService, and
 * asks the service to reconnect after any close or failed reconnect. Both close callbacks also set
 * tokenLoginIdle. A successful reconnect reports a code chosen by whether the connection is
 * already authenticated.
 */
package com.solbelix.imservice;

import com.solbelix.imservice.log.Logger;

import org.jivesoftware.smack.ConnectionListener;

class ConnectionEventListener implements ConnectionListener {
    final IMRemoteService service;

    ConnectionEventListener(IMRemoteService imRemoteService) {
        this.service = imRemoteService;
    }

    @Override // org.jivesoftware.smack.ConnectionListener
    public void connectionClosed() {
        Logger.verbose(IMRemoteService.TAG, "connectionClosed()");
        // Both close paths run the same three steps, so status listeners cannot tell a clean close
        // from an error close.
        this.service.tokenLoginIdle = true;
        this.service.notifyConnectionStatus(104, 1);
        this.service.requestReconnect();
    }

    @Override // org.jivesoftware.smack.ConnectionListener
    public void connectionClosedOnError(Exception exc) {
        Logger.verbose(IMRemoteService.TAG, "connectionClosedOnError()" + exc);
        this.service.tokenLoginIdle = true;
        this.service.notifyConnectionStatus(104, 1);
        this.service.requestReconnect();
    }

    @Override // org.jivesoftware.smack.ConnectionListener
    public void reconnectingIn(int seconds) {
        // Only logs; no status is reported during the countdown.
        Logger.verbose(IMRemoteService.TAG, "reconnectingIn()" + seconds);
    }

    @Override // org.jivesoftware.smack.ConnectionListener
    public void reconnectionFailed(Exception exc) {
        Logger.verbose(IMRemoteService.TAG, "reconnectionFailed()" + exc);
        // Unlike the close paths, this one leaves tokenLoginIdle as it is.
        this.service.notifyConnectionStatus(102, 2);
        this.service.requestReconnect();
    }

    @Override // org.jivesoftware.smack.ConnectionListener
    public void reconnectionSuccessful() {
        Logger.verbose(IMRemoteService.TAG, "reconnectionSuccessful()");
        if (this.service.connection.isAuthenticated()) {
            this.service.notifyConnectionStatus(201, 0);
        } else {
            this.service.notifyConnectionStatus(101, 0);
        }
    }
}
