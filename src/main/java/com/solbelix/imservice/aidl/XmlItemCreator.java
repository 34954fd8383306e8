package com.solbelix.imservice.aidl;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds XmlItems from a Parcel through XmlItem's Parcel constructor, so items can travel inside
 * packets over the binder.
 */
class XmlItemCreator implements Parcelable.Creator<XmlItem> {
    @Override
    public XmlItem createFromParcel(Parcel in) {
        return new XmlItem(in);
    }

    @Override
    public XmlItem[] newArray(int size) {
        return new XmlItem[size];
    }
}
