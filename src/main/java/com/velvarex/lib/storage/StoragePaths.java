/*
 * Fixed folder paths under an agentRob directory at the external storage root, resolved once when
 * the class initializes; only strings are built, and no folders are created.
 */
package com.velvarex.lib.storage;

import android.os.Environment;

public class StoragePaths {
    
    private static final String externalStorageRoot = Environment.getExternalStorageDirectory().getAbsolutePath();
    
    public static final String appDir = externalStorageRoot + "/agentRob";
    
    public static final String imageCacheDir = appDir + "/ImgCache";
    
    public static final String imageDir = appDir + "/Image";
    
    public static final String headDir = appDir + "/head";
    
    public static final String audioDir = appDir + "/Audio";

    public static final String cameraDir = appDir + "/Camera";
}
