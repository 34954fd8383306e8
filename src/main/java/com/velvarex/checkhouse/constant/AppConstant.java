/*
 * Holds app-wide constants; the image cache folder is read from StoragePaths when this class
 * loads.
 */
package com.velvarex.checkhouse.constant;

import com.velvarex.checkhouse.common.StoragePaths;

public class AppConstant {

    /** The folder of universal-image-loader's disk cache. */
    public static final String IMAGE_CACHE_DIR = StoragePaths.imgCacheDir;
}
