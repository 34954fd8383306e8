package com.solbelix.imclient;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.solbelix.imservice.aidl.PAPacket;
import com.solbelix.imservice.storage.SerialFileStore;

import java.io.File;

/**
 * Receives the packets IMRemoteService broadcasts (inline, or as the path of a serialized file for
 * large ones) and queues them on IMServiceAPI for the packet listeners.
 */
public class PacketReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        intent.setExtrasClassLoader(PAPacket.class.getClassLoader());
        PAPacket packet = intent.getParcelableExtra("PAPacket");
        String path = intent.getStringExtra("PAPacketSerializablePath");
        // Only a file that the service saved in the store's folder is read and deleted.
        if (packet == null && path != null && path.endsWith(".ser")
                && new File(SerialFileStore.getBaseDir()).equals(new File(path).getParentFile())) {
            packet = (PAPacket) SerialFileStore.loadObject(path);
            SerialFileStore.deleteFile(path);
        }
        IMServiceAPI.getInstance().enqueuePacket(packet);
    }
}
