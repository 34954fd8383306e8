/*
 * Builds Universal Image Loader display options for the app's image views from one shared base.
 * The rounded and thumbnail forms copy every setting of the base with cloneFrom, so the defRes
 * placeholders carry over, and then change a single setting.
 */
package com.velvarex.checkhouse.utils;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

/**
 * The app's image options: the lib's resource options (defRes in every placeholder slot), rounded
 * by a radius in pixels, or scaled to the view for thumbnails.
 */
public class ImageDisplayOptions {

    public static DisplayImageOptions createDisplayOptions(int defRes) {
        return com.velvarex.lib.core.ImageDisplayOptions.createResourceOptions(defRes);
    }

    public static DisplayImageOptions createRoundedDisplayOptions(int radiusPx, int defRes) {
        return new DisplayImageOptions.Builder().cloneFrom(createDisplayOptions(defRes))
                .displayer(new RoundedBitmapDisplayer(radiusPx)).build();
    }

    /**
     * EXACTLY makes the loader decode the image scaled to the target view's size.
     */
    public static DisplayImageOptions createThumbnailDisplayOptions(int defRes) {
        return new DisplayImageOptions.Builder().cloneFrom(createDisplayOptions(defRes))
                .imageScaleType(ImageScaleType.EXACTLY).build();
    }
}
