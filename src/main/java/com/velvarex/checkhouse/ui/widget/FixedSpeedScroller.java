/*
 * Scroller that ignores every requested duration and uses DURATION in both startScroll overloads,
 * so a long page change moves faster than a short one but ends at the same time.
 */
package com.velvarex.checkhouse.ui.widget;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

/** A scroller whose scrolls all take the same time, whatever the distance. */
public class FixedSpeedScroller extends Scroller {

    /**
     * Milliseconds, the unit Scroller durations take.
     */
    private static final int DURATION = 500;

    public FixedSpeedScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        super.startScroll(startX, startY, dx, dy, DURATION);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, DURATION);
    }
}
