/*
 * Binder callback the service invokes on state changes. It forwards each state to every non-null
 * PAIMServiceListener, then resends cached requests for state 101.
 */
package com.solbelix.imclient;

import com.solbelix.imservice.log.Logger;
import com.solbelix.imservice.aidl.PARemoteIMServiceListenerStub;
import com.solbelix.imservice.aidl.PAPacket;

class RemoteStateListener extends PARemoteIMServiceListenerStub {
    final IMServiceAPI owner;

    RemoteStateListener(IMServiceAPI api) {
        this.owner = api;

    }

    @Override
    public void onStateChanged(int state, int context) {
        for (PAIMServiceListener l : this.owner.serviceListeners) {
            if (l != null) {
                l.onStateChanged(state, context);
            }
        }

        switch (state) {
            case 101:
                this.owner.sendLoginCache();
                break;

            case 102:
            case 104:
                Logger.warn(IMServiceAPI.TAG, "连接被断开");
                // The "error" element is accepted by each IMServiceAPI$PAPacketIDFilterListener,
                // so each pending async request is reported with error 1004.
                this.owner.enqueuePacket(new PAPacket("error"));
                this.owner.sendLoginCache();
                break;
            default:
                break;
        }
    }
}
