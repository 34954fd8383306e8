/*
 * Sets a view's layout height on each animation frame instead of transforming its drawing, so the
 * views around it reflow as it grows or shrinks.
 */
package com.velvarex.lib.ui.widget;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Animates a view's height from one value to another.
 */
final class ResizeAnimation extends Animation {

    final View view;
    final int fromHeight;
    final int toHeight;

    ResizeAnimation(View view, int fromHeight, int toHeight) {
        this.view = view;
        this.fromHeight = fromHeight;
        this.toHeight = toHeight;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // Linear in the interpolated time: from 0 to 200 at 0.25 gives 50. requestLayout makes the
        // new height take effect.
        view.getLayoutParams().height = (int) (fromHeight + (toHeight - fromHeight) * interpolatedTime);
        view.requestLayout();
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
