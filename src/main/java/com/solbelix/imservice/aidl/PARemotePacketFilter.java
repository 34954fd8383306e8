/*
 * Declares the reply filter as a binder interface so a filter in one process can be called from
 * another.
 */
package com.solbelix.imservice.aidl;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Filter the service calls back across the binder to decide whether a packet is the reply.
 */
public interface PARemotePacketFilter extends IInterface {
    /**
     * Throws RemoteException when the filter's process cannot be reached.
     */
    public boolean accept(PAPacket packet) throws RemoteException;
}
