/*
 * Builds the app's storage paths once, when the class loads, as plain strings under an app folder
 * on external storage; a root of /sdcard gives /sdcard/checkHouse/Image. Nothing here creates the
 * folders.
 */
package com.velvarex.checkhouse.common;

import android.os.Environment;

public class StoragePaths {

    private static final String externalRoot = Environment.getExternalStorageDirectory().getAbsolutePath();

    public static final String appDir = externalRoot + "/checkHouse";
    public static final String imgCacheDir = appDir + "/ImgCache";
    public static final String imageDir = appDir + "/Image";
    public static final String headDir = appDir + "/head";
    public static final String audioDir = appDir + "/Audio";
    public static final String cameraDir = appDir + "/Camera";
}
