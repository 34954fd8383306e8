/*
 * Loads the config and attaches a PacketReceiver to the application context, so packets keep
 * arriving for as long as the process runs.
 */
package com.solbelix.imservice;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;

import com.solbelix.imclient.PacketReceiver;

/**
 * Run once at application start, before IMServiceAPI is first used: loads the config and registers
 * the receiver for the packets the service broadcasts.
 */
public class IMServiceInitializer {

    public static void init(Context context) {
        ConfigManager.init(context);
        Context app = context.getApplicationContext();
        // The package name ends the action, so each app's filter matches only the broadcasts
        // addressed to that app.
        IntentFilter filter = new IntentFilter("action.com.checkhouse.imservice.RECPACKET." + app.getApplicationInfo().packageName);
        // From API 33 the flag can be given; a receiver that is not exported takes no broadcasts
        // from other apps. Calling init twice adds a second receiver, and each packet is then
        // queued twice.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            app.registerReceiver(new PacketReceiver(), filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            app.registerReceiver(new PacketReceiver(), filter);
        }
    }
}
