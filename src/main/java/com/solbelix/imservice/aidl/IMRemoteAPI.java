/*
 * Declares the binder interface for the IM service: login and session control, status and
 * connection queries, packet sending in plain, try, blocking and filter-callback forms, and
 * registration of a state listener. Every method can throw RemoteException because calls may cross
 * process boundaries. IMRemoteAPIStub unmarshals incoming calls onto an implementation, and its
 * asInterface turns a binder back into this interface for callers.
 */
package com.solbelix.imservice.aidl;

import android.os.IInterface;
import android.os.RemoteException;

public interface IMRemoteAPI extends IInterface {

    public void login(String login, String password) throws RemoteException;

    public void setLoginName(String loginName) throws RemoteException;

    public void reset() throws RemoteException;

    public int getStatus() throws RemoteException;

    public boolean isReady() throws RemoteException;

    public void setAutoReconnect(boolean reconnect) throws RemoteException;

    public void shutdown() throws RemoteException;

    public boolean isLoggedIn() throws RemoteException;

    public boolean isConnected() throws RemoteException;

    public void disconnect() throws RemoteException;

    public void setDebugMode(boolean debug) throws RemoteException;

    public void sendPacket(PAPacket packet) throws RemoteException;

    public boolean trySendPacket(PAPacket packet) throws RemoteException;

    public void registerListener(PARemoteIMServiceListener listener) throws RemoteException;

    public PAPacket sendPacketAndWait(PAPacket packet) throws RemoteException;

    public PAPacket sendPacketWithCallback(PAPacket packet, PARemotePacketFilter filter) throws RemoteException;
}
