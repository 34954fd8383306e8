/*
 * Callbacks that BindConnection forwards when the service binding is established or lost.
 */
package com.solbelix.imclient;

public interface IMServiceBindListener {
    public void onServiceConnected();

    public void onServiceDisconnected();
}
