/*
 * Marshals each IMRemoteAPI call into a Parcel and sends it over the service's binder. Every
 * method takes the same path: request() starts a parcel with the interface token, the arguments
 * are written in the order the stub reads them, call() runs a blocking transaction and checks for
 * a remote exception, and a typed helper reads the result and recycles the reply. Packets go
 * through writePacket with a presence flag, and listeners and filters are sent as binders so the
 * service can call back into this process.
 */
package com.solbelix.imservice.aidl;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Client side of IMRemoteAPI when the service runs in another process: each call is one
 * transaction with IMRemoteAPIStub's code, packets preceded by a 1/0 null flag.
 */
class IMRemoteAPIProxy implements IMRemoteAPI {
    private static final String DESCRIPTOR = "com.solbelix.imservice.aidl.IMRemoteAPI";
    private final IBinder remote;

    IMRemoteAPIProxy(IBinder remote) {
        this.remote = remote;
    }

    /**
     * Shared with PARemotePacketFilterStub's proxy. A reader must check the leading int before
     * using CREATOR: 1 means a packet follows, 0 means null and nothing follows.
     */
    static void writePacket(Parcel data, PAPacket packet) {
        if (packet != null) {
            data.writeInt(1);
            packet.writeToParcel(data, 0);
        } else {
            data.writeInt(0);
        }
    }

    /**
     * Runs one transaction; the caller reads the reply and recycles it.
     */
    private Parcel call(int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            // Flag 0 makes a two-way call, so this thread blocks until the service's onTransact
            // returns; for sendPacketAndWait that includes waiting for the reply packet.
            remote.transact(code, data, reply, 0);
            // Rethrows here any exception the service wrote into the reply, before a result is
            // read.
            reply.readException();
        } catch (RemoteException | RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
        return reply;
    }

    /**
     * Every request starts with the descriptor token, which the stub checks before it reads any
     * argument.
     */
    private Parcel request() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(DESCRIPTOR);
        return data;
    }

    private void callVoid(int code, Parcel data) throws RemoteException {
        call(code, data).recycle();
    }

    private boolean callBoolean(int code, Parcel data) throws RemoteException {
        Parcel reply = call(code, data);
        // Booleans cross as ints; any nonzero value is true.
        boolean result = reply.readInt() != 0;
        reply.recycle();
        return result;
    }

    private PAPacket callPacket(int code, Parcel data) throws RemoteException {
        Parcel reply = call(code, data);
        // Mirrors writePacket: a leading 0 means the service returned no packet, and the method
        // then gives null.
        PAPacket result = reply.readInt() != 0 ? PAPacket.CREATOR.createFromParcel(reply) : null;
        reply.recycle();
        return result;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    @Override
    public void login(String login, String password) throws RemoteException {
        Parcel data = request();
        // The login is written before the password because the stub reads the two strings in that
        // order.
        data.writeString(login);
        data.writeString(password);
        callVoid(IMRemoteAPIStub.TRANSACTION_login, data);
    }

    @Override
    public void setLoginName(String loginName) throws RemoteException {
        Parcel data = request();
        data.writeString(loginName);
        callVoid(IMRemoteAPIStub.TRANSACTION_setLoginName, data);
    }

    @Override
    public void reset() throws RemoteException {
        callVoid(IMRemoteAPIStub.TRANSACTION_reset, request());
    }

    @Override
    public int getStatus() throws RemoteException {
        // The status comes back as the raw int the service wrote; its meaning is defined on the
        // service side.
        Parcel reply = call(IMRemoteAPIStub.TRANSACTION_getStatus, request());
        int result = reply.readInt();
        reply.recycle();
        return result;
    }

    @Override
    public boolean isReady() throws RemoteException {
        return callBoolean(IMRemoteAPIStub.TRANSACTION_isReady, request());
    }

    @Override
    public void setAutoReconnect(boolean reconnect) throws RemoteException {
        Parcel data = request();
        // Written as 1 or 0 because Parcel has no boolean write used here.
        data.writeInt(reconnect ? 1 : 0);
        callVoid(IMRemoteAPIStub.TRANSACTION_setAutoReconnect, data);
    }

    @Override
    public void shutdown() throws RemoteException {
        callVoid(IMRemoteAPIStub.TRANSACTION_shutdown, request());
    }

    @Override
    public boolean isLoggedIn() throws RemoteException {
        return callBoolean(IMRemoteAPIStub.TRANSACTION_isLoggedIn, request());
    }

    @Override
    public boolean isConnected() throws RemoteException {
        return callBoolean(IMRemoteAPIStub.TRANSACTION_isConnected, request());
    }

    @Override
    public void disconnect() throws RemoteException {
        callVoid(IMRemoteAPIStub.TRANSACTION_disconnect, request());
    }

    @Override
    public void setDebugMode(boolean debug) throws RemoteException {
        Parcel data = request();
        data.writeInt(debug ? 1 : 0);
        callVoid(IMRemoteAPIStub.TRANSACTION_setDebugMode, data);
    }

    @Override
    public void sendPacket(PAPacket packet) throws RemoteException {
        Parcel data = request();
        writePacket(data, packet);
        callVoid(IMRemoteAPIStub.TRANSACTION_sendPacket, data);
    }

    @Override
    public boolean trySendPacket(PAPacket packet) throws RemoteException {
        Parcel data = request();
        writePacket(data, packet);
        return callBoolean(IMRemoteAPIStub.TRANSACTION_trySendPacket, data);
    }

    @Override
    public void registerListener(PARemoteIMServiceListener listener) throws RemoteException {
        Parcel data = request();
        // A null listener is sent as a null binder rather than failing here.
        data.writeStrongBinder(listener != null ? listener.asBinder() : null);
        callVoid(IMRemoteAPIStub.TRANSACTION_registerListener, data);
    }

    @Override
    public PAPacket sendPacketAndWait(PAPacket packet) throws RemoteException {
        Parcel data = request();
        writePacket(data, packet);
        return callPacket(IMRemoteAPIStub.TRANSACTION_sendPacketAndWait, data);
    }

    @Override
    public PAPacket sendPacketWithCallback(PAPacket packet, PARemotePacketFilter filter) throws RemoteException {
        Parcel data = request();
        writePacket(data, packet);
        // Sent as a binder so the service can call accept back in this process for each candidate
        // reply.
        data.writeStrongBinder(filter != null ? filter.asBinder() : null);
        return callPacket(IMRemoteAPIStub.TRANSACTION_sendPacketWithCallback, data);
    }
}
