/*
 * Shows a remote image in an ImageView through the shared ImageLoader singleton, choosing plain or
 * rounded options on each call.
 */
package com.velvarex.checkhouse.utils;

import android.content.Context;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

/** Loads url into the view, defRes while loading or on failure, rounded (radius 3) if asked. */
public class ImageHelper {

    public static void loadImage(Context context, ImageView view, String url, int defRes, boolean rounded) {
        // A new options object is built on every call rather than cached.
        ImageLoader.getInstance().displayImage(url, view, rounded
                ? ImageDisplayOptions.createRoundedDisplayOptions(3, defRes)
                : ImageDisplayOptions.createDisplayOptions(defRes));
    }
}
