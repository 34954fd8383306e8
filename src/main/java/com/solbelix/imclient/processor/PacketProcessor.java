/*
 * Holds a Context, a Handler and a concurrent set of PacketProcessorListener objects. Subclasses
 * implement handlePacket, and processPacket passes a packet to dispatchPacket, which offers it to
 * the listeners.
 */
package com.solbelix.imclient.processor;

import android.content.Context;
import android.os.Handler;

import com.solbelix.imservice.aidl.PAPacket;

import java.util.AbstractMap;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public abstract class PacketProcessor {
    protected String TAG = getClass().getSimpleName();
    protected Context context;
    protected Handler handler;
    /**
     * Map used as a concurrent set whose values are always true, so adding a listener twice keeps
     * one entry. Listeners may be added or removed while a dispatch is iterating.
     */
    private ConcurrentHashMap<PacketProcessorListener, Boolean> listenerMap = new ConcurrentHashMap();
    // Viewed through AbstractMap so the plain Set-returning keySet() is used
    protected Set<PacketProcessorListener> listeners = ((AbstractMap<PacketProcessorListener, Boolean>) listenerMap).keySet();

    public Context getContext() {
        return this.context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public void addListener(PacketProcessorListener listener) {
        this.listenerMap.put(listener, Boolean.valueOf(true));
    }

    /**
     * Calls every non-null listener with direction 0 and a null param and does not stop at the
     * first one that returns true. The result is true if any listener claimed the packet, and
     * false when there are no listeners.
     */
    protected boolean dispatchPacket(PAPacket packet) {
        boolean result = false;
        for (PacketProcessorListener l : this.listeners) {
            if (l != null && l.onPacket(packet, 0, null)) {
                result = true;
            }
        }
        return result;
    }

    public abstract boolean handlePacket(PAPacket packet);

    public Handler getHandler() {
        return this.handler;
    }

    public void removeListener(PacketProcessorListener listener) {
        this.listenerMap.remove(listener);
    }

    protected boolean processPacket(PAPacket packet) {
        return dispatchPacket(packet);
    }
}
