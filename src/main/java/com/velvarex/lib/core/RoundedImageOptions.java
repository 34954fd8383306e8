package com.velvarex.lib.core;

import android.content.Context;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

public class RoundedImageOptions {

    /**
     * Resource placeholders with rounded corners (see ImageDisplayOptions).
     */
    public static DisplayImageOptions createRoundedResourceOptions(Context context, int resourceId,
            int cornerRadiusDP) {
        return ImageDisplayOptions.createRoundedResourceOptions(context, resourceId, cornerRadiusDP);
    }
}
