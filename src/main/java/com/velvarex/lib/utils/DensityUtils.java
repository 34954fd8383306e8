/*
 * Converts density-independent pixels to whole screen pixels using the display metrics of the
 * given context.
 */
package com.velvarex.lib.utils;

import android.content.Context;

public class DensityUtils {

    /**
     * dp to pixels for the screen's density, rounded to the nearest pixel.
     */
    public static int dp2px(Context context, int dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest pixel: dp 3 at density 1.5 gives 4.5 +
        // 0.5 = 5.
        return (int) (dp * density + 0.5f);
    }

    /**
     * Same as dp2px.
     */
    public static int toPixels(Context context, int dp) {
        return dp2px(context, dp);
    }
}
