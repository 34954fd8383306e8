package com.umeng.socialize.media;

import android.content.Context;

/**
 * Stand-in for the Umeng share SDK's UMImage: a shared image, a drawable resource or a URL.
 */
public class UMImage {
    public UMImage(Context context, int resId) {
    }

    public UMImage(Context context, String url) {
    }
}
