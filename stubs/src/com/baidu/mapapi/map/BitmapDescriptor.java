package com.baidu.mapapi.map;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * Stand-in for the Baidu map SDK's BitmapDescriptor: a marker icon, either a drawable resource
 * or a bitmap drawn from a view.
 */
public class BitmapDescriptor {
    private final int resId;
    private final Bitmap bitmap;

    BitmapDescriptor(int resId, Bitmap bitmap) {
        this.resId = resId;
        this.bitmap = bitmap;
    }

    void applyTo(ImageView view) {
        if (bitmap != null)
            view.setImageBitmap(bitmap);
        else
            view.setImageResource(resId);
    }
}
