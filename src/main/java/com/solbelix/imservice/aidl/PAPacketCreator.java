package com.solbelix.imservice.aidl;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds PAPackets from a Parcel through PAPacket's Parcel constructor, for the binder stubs and
 * proxies.
 */
class PAPacketCreator implements Parcelable.Creator<PAPacket> {
    @Override
    public PAPacket createFromParcel(Parcel in) {
        return new PAPacket(in);
    }

    @Override
    public PAPacket[] newArray(int size) {
        return new PAPacket[size];
    }
}
