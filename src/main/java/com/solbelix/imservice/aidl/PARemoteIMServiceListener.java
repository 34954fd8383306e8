/*
 * Callback through which the service reports a new state together with an error code.
 */
package com.solbelix.imservice.aidl;

import android.os.IInterface;
import android.os.RemoteException;

public interface PARemoteIMServiceListener extends IInterface {
    public void onStateChanged(int errorcode, int state) throws RemoteException;
}
