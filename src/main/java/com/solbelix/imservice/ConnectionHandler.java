/*
 * Runs the service's reconnect, logout and ping actions on the looper it is given, chosen by the
 * message's what value; any other value is ignored.
 */
package com.solbelix.imservice;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.solbelix.imservice.log.Logger;

@SuppressLint("HandlerLeak")
final class ConnectionHandler extends Handler {
    final IMRemoteService service;

    public ConnectionHandler(IMRemoteService imRemoteService, Looper looper) {
        super(looper);
        this.service = imRemoteService;
    }

    @Override // android.os.Handler
    public void handleMessage(Message message) {
        // Handler's own handleMessage does nothing, so this call does not affect dispatch.
        super.handleMessage(message);
        Logger.verbose(IMRemoteService.TAG, "ConnectionHandler msg.what=" + message.what);
        switch (message.what) {
            case IMRemoteService.MSG_RECONNECT:
                // Each case first removes queued copies of its own message, so several pending
                // MSG_RECONNECT requests collapse into a single connectAndLogin run.
                removeMessages(IMRemoteService.MSG_RECONNECT);
                this.service.connectAndLogin();
                return;
            case IMRemoteService.MSG_RESET:
                removeMessages(IMRemoteService.MSG_RESET);
                this.service.logout();
                return;
            case IMRemoteService.MSG_PING:
                removeMessages(IMRemoteService.MSG_PING);
                this.service.sendPing();
                return;
            default:
                return;
        }
    }
}
