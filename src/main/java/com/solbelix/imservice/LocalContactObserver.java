/*
 * Turns a content change notification into a synthetic iq packet of type local_contact_onchange
 * and hands it to the service's deliverPacket, the same entry point that server packets use. The
 * Handler passed in decides which thread runs the callback.
 */
package com.solbelix.imservice;

import android.database.ContentObserver;
import android.os.Handler;

import com.solbelix.imservice.aidl.PAPacket;

class LocalContactObserver extends ContentObserver {
    final IMRemoteService service;

    LocalContactObserver(IMRemoteService imRemoteService, Handler handler) {
        super(handler);
        this.service = imRemoteService;
    }

    @Override // android.database.ContentObserver
    public void onChange(boolean selfChange) {
        PAPacket packet = new PAPacket("iq");
        packet.addAttribute("type", "local_contact_onchange");
        this.service.deliverPacket(packet);
        super.onChange(selfChange);
    }
}
