/*
 * Receives the Android bind callbacks for one Context registered by
 * IMServiceAPI.bindRemoteService. It stores the connected binder on the shared IMServiceAPI and
 * registers the API's remote state listener with the service. It then forwards connect and
 * disconnect events to the optional IMServiceBindListener.
 */
package com.solbelix.imclient;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.solbelix.imservice.log.Logger;
import com.solbelix.imservice.aidl.IMRemoteAPIStub;

class BindConnection implements ServiceConnection {
    final IMServiceAPI owner;
    private final Context context;
    private final IMServiceBindListener listener;

    BindConnection(IMServiceAPI api, Context context, IMServiceBindListener listener) {
        this.owner = api;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        Logger.info(IMServiceAPI.TAG, "onServiceConnected");
        // Wraps the raw binder as IMRemoteAPI and publishes it on the owner, where dispatchAsync
        // and sendSync test it for null before sending.
        this.owner.remoteService = IMRemoteAPIStub.asInterface(service);
        try {
            // Registering here is what lets RemoteStateListener receive state changes. A
            // RemoteException is only printed, and the bind listener is still told the service
            // connected.
            this.owner.remoteService.registerListener(this.owner.remoteListener);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        if (listener != null) {
            listener.onServiceConnected();
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        Logger.info(IMServiceAPI.TAG, "onServiceDisconnected");
        // Drops this Context's entry, so a later unbindRemoteService call for it finds nothing to
        // unbind; remoteService itself is left as it was.
        this.owner.connections.remove(context);
        if (listener != null) {
            listener.onServiceDisconnected();
        }
    }
}
