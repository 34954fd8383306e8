/*
 * Carries service state changes across the binder to a client listener. The service holds the
 * listener's binder; asInterface hands back the local object when both sides share a process and a
 * Proxy otherwise. The Proxy writes the token and the two ints, and onTransact on the listener
 * side checks the token, reads the ints in the same order and calls onStateChanged.
 */
package com.solbelix.imservice.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder base of a PARemoteIMServiceListener, with the proxy used when the listener lives in
 * another process.
 */
public abstract class PARemoteIMServiceListenerStub extends Binder implements PARemoteIMServiceListener {
    private static final String DESCRIPTOR = "com.solbelix.imservice.aidl.PARemoteIMServiceListener";
    static final int TRANSACTION_onStateChanged = 1;

    public PARemoteIMServiceListenerStub() {
        // Registering under the descriptor lets queryLocalInterface find this object, so
        // same-process callers skip marshalling.
        this.attachInterface(this, DESCRIPTOR);
    }

    public static PARemoteIMServiceListener asInterface(IBinder obj) {
        if (obj == null) {
            return null;
        }
        IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
        // A binder from another process has no local interface, so the Proxy wraps it and every
        // call becomes a transaction.
        return (iin instanceof PARemoteIMServiceListener) ? (PARemoteIMServiceListener) iin : new Proxy(obj);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            case INTERFACE_TRANSACTION:
                // Answers the framework's descriptor query without running any listener code.
                reply.writeString(DESCRIPTOR);
                return true;
            case TRANSACTION_onStateChanged: {
                // A parcel whose token does not match the descriptor is rejected with a
                // SecurityException before any argument is read.
                data.enforceInterface(DESCRIPTOR);
                // errorcode is read first and state second, the order in which the Proxy writes
                // them.
                int arg0 = data.readInt();
                int arg1 = data.readInt();
                this.onStateChanged(arg0, arg1);
                reply.writeNoException();
                return true;
            }
        }
        // Unknown codes go to Binder's default handling, which reports them as not handled.
        return super.onTransact(code, data, reply, flags);
    }

    private static class Proxy implements PARemoteIMServiceListener {
        private final IBinder remote;

        Proxy(IBinder remote) {
            this.remote = remote;
        }

        @Override
        public IBinder asBinder() {
            return remote;
        }

        @Override
        public void onStateChanged(int errorcode, int state) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(DESCRIPTOR);
                data.writeInt(errorcode);
                data.writeInt(state);
                // Blocks until the listener returns; readException then rethrows any exception the
                // listener side reported.
                remote.transact(TRANSACTION_onStateChanged, data, reply, 0);
                reply.readException();
            } finally {
                // Both parcels are recycled even when the transaction throws.
                reply.recycle();
                data.recycle();
            }
        }
    }
}
