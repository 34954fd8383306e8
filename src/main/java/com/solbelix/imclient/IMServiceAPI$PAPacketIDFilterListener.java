/*
 * Tracks one outstanding request until a reply with the same packet ID, an "error" element or a
 * timeout arrives, then reports the result to a PacketProcessorListener with the caller's request
 * code and data. IMServiceAPI registers it as a packet listener and starts a PacketTimer for it;
 * onPacket, cancel and failPacket unregister both. The cancelled flag makes later deliveries do
 * nothing. An optional LoginConfirmListener inspects the reply and, on success, marks the API as
 * logged in.
 */
package com.solbelix.imclient;

import com.solbelix.imclient.processor.PacketProcessorListener;
import com.solbelix.imservice.log.Logger;
import com.solbelix.imservice.aidl.ErrorCodes;
import com.solbelix.imservice.aidl.PAPacket;

public class IMServiceAPI$PAPacketIDFilterListener implements PAPacketListener {
    final IMServiceAPI owner;
    /**
     * Set by cancel and failPacket; sendLoginCache also reads it to skip resending this request.
     */
    boolean cancelled;
    /**
     * The request as sent; error replies and timeouts are reported by adding error data to this
     * same object rather than by building a new packet.
     */
    PAPacket packet;
    private PacketProcessorListener callback;
    private int requestCode;
    private Object callbackData;
    private LoginConfirmListener loginConfirm;

    public IMServiceAPI$PAPacketIDFilterListener(IMServiceAPI api, PAPacket packet, PacketProcessorListener callback,
                                                 int requestCode, Object callbackData) {
        this.owner = api;
        cancelled = false;
        this.packet = packet;
        this.callback = callback;
        this.requestCode = requestCode;
        this.callbackData = callbackData;
    }

    public IMServiceAPI$PAPacketIDFilterListener(IMServiceAPI api, PAPacket packet, PacketProcessorListener callback,
                                                 int requestCode, Object callbackData, LoginConfirmListener loginConfirm) {
        this.owner = api;
        cancelled = false;
        this.packet = packet;
        this.callback = callback;
        this.requestCode = requestCode;
        this.callbackData = callbackData;
        this.loginConfirm = loginConfirm;
    }

    public LoginConfirmListener getLoginConfirm() {
        return loginConfirm;
    }

    public void setLoginConfirm(LoginConfirmListener loginConfirm) {
        this.loginConfirm = loginConfirm;
    }

    @Override
    public void onPacket(PAPacket packet) {
        if (cancelled) {
            Logger.warn(IMServiceAPI.TAG, " cancle packet : " + packet.getPacketID());
            return;
        }
        this.owner.removePacketListener(this);
        this.owner.removeTimer(this);

        // An "error" element, such as the one RemoteStateListener enqueues on disconnect, is not a
        // real reply, so the original request is reported instead, marked with error 1004.
        if ("error".equals(packet.getElementName())) {
            this.packet.addAttribute("type", "error");
            this.packet.addChild(ErrorCodes.createErrorItem(1004));
            packet = this.packet;
        }

        // On RESULT_SUCCESS the reply's "to" attribute becomes the remote login name and
        // setLoggedIn(true) switches on auto-reconnect; RESULT_NEUTRAL and RESULT_FAILURE change
        // nothing here.
        if (loginConfirm != null) {
            int result = loginConfirm.onLoginResult(packet);
            if (LoginConfirmListener.RESULT_SUCCESS == result) {
                Logger.debug(IMServiceAPI.TAG, "登陆成功");
                String to = packet.getAttribute("to");
                this.owner.setLoginAccount(to);
                this.owner.setLoggedIn(true);
            }
        }

        if (callback != null) {
            callback.onPacket(packet, requestCode, callbackData);
        }
    }

    public void cancel() {
        cancelled = true;
        this.owner.removePacketListener(this);
        this.owner.removeTimer(this);
    }

    @Override
    public boolean accepts(PAPacket packet) {
        boolean matches = false;
        if (packet != null) {
            // Any "error" element matches regardless of ID, so one disconnect packet completes
            // each pending request listener; otherwise only a reply with the request's packet ID
            // matches.
            if ("error".equals(packet.getElementName())
                    || this.packet.getPacketID().equals(packet.getPacketID()))
                matches = true;
        }

        return matches;
    }

    /**
     * Used on timeout and when a cached request cannot be resent. The flag is set first so a reply
     * arriving afterwards is ignored; then error 1007 is reported and cancel unregisters the
     * listener and timer.
     */
    public void failPacket() {
        cancelled = true;
        packet.addAttribute("type", "error");
        packet.addChild(ErrorCodes.createErrorItem(1007));

        if (callback != null) {
            callback.onPacket(packet, requestCode, callbackData);
        }
        cancel();
    }
}
