/*
 * Callback that takes two views plus x and y values when a scroll changes.
 */
package com.velvarex.lib.utils;

import android.view.View;

public interface OnViewScrollListener {
    void onScrollChanged(View clickView,View itemView , int x, int y);
}
