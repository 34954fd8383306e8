/*
 * Lets the service ask a filter in the client's process whether a packet is the reply. asInterface
 * returns the local filter in the same process, or a Proxy that sends the packet with the shared
 * null flag and reads back a 1/0 answer. On the filter's side onTransact checks the token,
 * rebuilds the packet and returns accept's result.
 */
package com.solbelix.imservice.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder base of a PARemotePacketFilter, with the proxy used when the filter lives in another
 * process.
 */
public abstract class PARemotePacketFilterStub extends Binder implements PARemotePacketFilter {
    private static final String DESCRIPTOR = "com.solbelix.imservice.aidl.PARemotePacketFilter";
    static final int TRANSACTION_accept = 1;

    public PARemotePacketFilterStub() {
        // Registering under the descriptor is what lets asInterface return this object directly
        // within one process.
        this.attachInterface(this, DESCRIPTOR);
    }

    public static PARemotePacketFilter asInterface(IBinder obj) {
        if (obj == null) {
            return null;
        }
        IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
        // A binder from another process has no local interface, so every accept goes through a
        // transaction.
        return (iin instanceof PARemotePacketFilter) ? (PARemotePacketFilter) iin : new Proxy(obj);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            case INTERFACE_TRANSACTION:
                reply.writeString(DESCRIPTOR);
                return true;
            case TRANSACTION_accept: {
                // A parcel whose token does not match is rejected with a SecurityException before
                // the packet is read.
                data.enforceInterface(DESCRIPTOR);
                // The leading int is writePacket's presence flag; 0 hands accept a null packet.
                PAPacket arg0 = 0 != data.readInt() ? PAPacket.CREATOR.createFromParcel(data) : null;
                boolean result = this.accept(arg0);
                reply.writeNoException();
                // The answer crosses as 1 or 0, after the no-exception marker that the Proxy's
                // readException expects.
                reply.writeInt(result ? 1 : 0);
                return true;
            }
        }
        return super.onTransact(code, data, reply, flags);
    }

    private static class Proxy implements PARemotePacketFilter {
        private final IBinder remote;

        Proxy(IBinder remote) {
            this.remote = remote;
        }

        @Override
        public IBinder asBinder() {
            return remote;
        }

        @Override
        public boolean accept(PAPacket packet) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(DESCRIPTOR);
                // Uses the same 1/0 flag format that onTransact reads above.
                IMRemoteAPIProxy.writePacket(data, packet);
                remote.transact(TRANSACTION_accept, data, reply, 0);
                reply.readException();
                // Any nonzero int counts as accepted. Both parcels are recycled in finally, even
                // when the call throws.
                return 0 != reply.readInt();
            } finally {
                reply.recycle();
                data.recycle();
            }
        }
    }
}
