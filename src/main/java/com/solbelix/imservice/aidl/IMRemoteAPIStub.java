/*
 * Receives binder transactions for IMRemoteAPI and turns each one into a call on the concrete
 * subclass, which supplies the real behavior. onTransact checks the interface token, unmarshals
 * the arguments in a fixed order, invokes the matching method, then writes a no-exception header
 * followed by any result. asInterface is the entry point for clients: it returns the local object
 * when the binder lives in the same process, and otherwise wraps the binder in IMRemoteAPIProxy.
 */
package com.solbelix.imservice.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public abstract class IMRemoteAPIStub extends Binder implements IMRemoteAPI {
    /**
     * Both sides write and check this token, and queryLocalInterface looks it up. Changing it
     * breaks every call from a side that still uses the old value.
     */
    private static final String DESCRIPTOR = "com.solbelix.imservice.aidl.IMRemoteAPI";

    /**
     * Each method has its own transaction code, and callers must send the same numbers. The codes
     * start at 1, which is IBinder.FIRST_CALL_TRANSACTION, the first value open to user calls.
     */
    static final int TRANSACTION_isConnected = 1;
    static final int TRANSACTION_getStatus = 2;
    static final int TRANSACTION_disconnect = 3;
    static final int TRANSACTION_sendPacketAndWait = 4;
    static final int TRANSACTION_sendPacketWithCallback = 5;
    static final int TRANSACTION_trySendPacket = 6;
    static final int TRANSACTION_registerListener = 7;
    static final int TRANSACTION_setAutoReconnect = 8;
    static final int TRANSACTION_sendPacket = 9;
    static final int TRANSACTION_shutdown = 10;
    static final int TRANSACTION_isReady = 11;
    static final int TRANSACTION_isLoggedIn = 12;
    static final int TRANSACTION_setDebugMode = 13;
    static final int TRANSACTION_reset = 14;
    static final int TRANSACTION_setLoginName = 15;
    static final int TRANSACTION_login = 16;

    public IMRemoteAPIStub() {
        // Registering this object under the descriptor lets queryLocalInterface in asInterface
        // find it for callers in the same process.
        this.attachInterface(this, DESCRIPTOR);
    }

    /**
     * A null binder gives null. An in-process binder yields the object itself, so calls skip
     * parceling entirely. Any other binder is wrapped so that each call becomes a transaction.
     */
    public static IMRemoteAPI asInterface(IBinder obj) {
        if (obj == null) {
            return null;
        } else {
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            return (iin != null && iin instanceof IMRemoteAPI) ? (IMRemoteAPI) iin
                    : new IMRemoteAPIProxy(obj);
        }
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
            throws RemoteException {
        // Each case must read its arguments in exactly the order the caller wrote them. A wrong
        // order misreads every later value in the parcel.
        switch (code) {
            // Answers a descriptor query without running any interface method.
            case INTERFACE_TRANSACTION:
                reply.writeString(DESCRIPTOR);
                return true;
            case TRANSACTION_isConnected: {
                // enforceInterface reads the token at the head of data and throws
                // SecurityException when it does not match DESCRIPTOR.
                data.enforceInterface(DESCRIPTOR);
                boolean result = this.isConnected();
                // The caller reads the exception header before the result, so writeNoException
                // must come first in every case.
                reply.writeNoException();
                // Booleans travel as an int, 1 for true and 0 for false.
                reply.writeInt((result) ? (1) : (0));
                return true;
            }
            case TRANSACTION_getStatus: {
                data.enforceInterface(DESCRIPTOR);
                int result = this.getStatus();
                reply.writeNoException();
                reply.writeInt(result);
                return true;
            }
            case TRANSACTION_disconnect: {
                data.enforceInterface(DESCRIPTOR);
                this.disconnect();
                reply.writeNoException();
                return true;
            }
            case TRANSACTION_sendPacketAndWait: {
                data.enforceInterface(DESCRIPTOR);
                PAPacket _arg0;
                // A leading int tells whether a packet follows. A value of 0 means null, and any
                // other value means PAPacket.CREATOR rebuilds the packet from the rest of data.
                if (0 != data.readInt()) {
                    _arg0 = PAPacket.CREATOR.createFromParcel(data);
                } else {
                    _arg0 = null;
                }
                PAPacket _result = this.sendPacketAndWait(_arg0);
                reply.writeNoException();
                // The result uses the same flag scheme: 1 followed by the packet, or a lone 0 for
                // null.
                if (_result != null) {
                    reply.writeInt(1);
                    // PARCELABLE_WRITE_RETURN_VALUE marks the packet as a return value.
                    // PAPacket.writeToParcel ignores flags, so the packet is written the same way
                    // either way.
                    _result.writeToParcel(reply,
                            Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                } else {
                    reply.writeInt(0);
                }
                return true;
            }
            case TRANSACTION_sendPacketWithCallback: {
                data.enforceInterface(DESCRIPTOR);
                PAPacket _arg0;
                if (0 != data.readInt()) {
                    _arg0 = PAPacket.CREATOR.createFromParcel(data);
                } else {
                    _arg0 = null;
                }
                PARemotePacketFilter _arg1;
                // The filter comes after the packet as a binder and is wrapped by
                // PARemotePacketFilterStub.asInterface before the call.
                _arg1 = PARemotePacketFilterStub
                        .asInterface(data.readStrongBinder());
                PAPacket _result = this.sendPacketWithCallback(_arg0, _arg1);
                reply.writeNoException();
                if (_result != null) {
                    reply.writeInt(1);
                    _result.writeToParcel(reply,
                            Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                } else {
                    reply.writeInt(0);
                }
                return true;
            }
            case TRANSACTION_trySendPacket: {
                data.enforceInterface(DESCRIPTOR);
                PAPacket _arg0;
                if (0 != data.readInt()) {
                    _arg0 = PAPacket.CREATOR.createFromParcel(data);
                } else {
                    _arg0 = null;
                }
                boolean _result = this.trySendPacket(_arg0);
                reply.writeNoException();
                reply.writeInt(((_result) ? (1) : (0)));
                return true;
            }
            case TRANSACTION_registerListener: {
                data.enforceInterface(DESCRIPTOR);
                PARemoteIMServiceListener _arg0;
                // The listener arrives as a binder, not a parcelable, so the service can later
                // call back into the caller's process through it.
                _arg0 = PARemoteIMServiceListenerStub.asInterface(data
                        .readStrongBinder());
                this.registerListener(_arg0);
                reply.writeNoException();
                return true;
            }
            case TRANSACTION_setAutoReconnect: {
                data.enforceInterface(DESCRIPTOR);
                boolean _arg0;
                // Any nonzero int reads as true.
                _arg0 = 0 != data.readInt();
                this.setAutoReconnect(_arg0);
                reply.writeNoException();
                return true;
            }
            case TRANSACTION_sendPacket: {
                data.enforceInterface(DESCRIPTOR);
                PAPacket _arg0;
                if (0 != data.readInt()) {
                    _arg0 = PAPacket.CREATOR.createFromParcel(data);
                } else {
                    _arg0 = null;
                }
                this.sendPacket(_arg0);
                reply.writeNoException();
                return true;
            }
            case TRANSACTION_shutdown: {
                data.enforceInterface(DESCRIPTOR);
                this.shutdown();
                reply.writeNoException();
                return true;
            }
            case TRANSACTION_isReady: {
                data.enforceInterface(DESCRIPTOR);
                boolean result = this.isReady();
                reply.writeNoException();
                reply.writeInt(((result) ? (1) : (0)));
                return true;
            }
            case TRANSACTION_isLoggedIn: {
                data.enforceInterface(DESCRIPTOR);
                boolean result = this.isLoggedIn();
                reply.writeNoException();
                reply.writeInt(((result) ? (1) : (0)));
                return true;
            }
            case TRANSACTION_setDebugMode: {
                data.enforceInterface(DESCRIPTOR);
                boolean _arg0;
                _arg0 = 0 != data.readInt();
                this.setDebugMode(_arg0);
                reply.writeNoException();
                return true;
            }
            case TRANSACTION_reset: {
                data.enforceInterface(DESCRIPTOR);
                this.reset();
                reply.writeNoException();
                return true;
            }
            case TRANSACTION_setLoginName: {
                data.enforceInterface(DESCRIPTOR);
                String _arg0;
                // readString returns null when the caller wrote a null string, and that null is
                // passed on unchanged.
                _arg0 = data.readString();
                this.setLoginName(_arg0);
                reply.writeNoException();
                return true;
            }
            case TRANSACTION_login: {
                data.enforceInterface(DESCRIPTOR);
                String _arg0;
                // The login name is read before the password, matching the parameter order of
                // login.
                _arg0 = data.readString();
                String _arg1;
                _arg1 = data.readString();
                this.login(_arg0, _arg1);
                reply.writeNoException();
                return true;
            }
        }
        // Codes not listed above go to Binder.onTransact, which handles the remaining system
        // transactions and returns false for the rest.
        return super.onTransact(code, data, reply, flags);
    }
}
