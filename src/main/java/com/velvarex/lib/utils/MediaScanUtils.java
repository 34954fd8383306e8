/*
 * Forwards an image path to FileUtils.scanFile and adds no checks or behavior of its own.
 */
package com.velvarex.lib.utils;

import android.app.Activity;

public class MediaScanUtils {

    /**
     * Adds the image file to the gallery (see FileUtils.scanFile).
     */
    public static void scanFile(Activity activity, String imagePath) {
        FileUtils.scanFile(activity, imagePath);
    }
}
