/*
 * GestureDetector callback that decides, drag by drag, whether ScrollViewContainViewPager may
 * intercept touches, through the view's canIntercept flag.
 */
package com.velvarex.lib.ui.widget;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Lets the ScrollView take a drag only while it stays mostly vertical; once a drag goes sideways
 * the child (a ViewPager) keeps it until the finger lifts.
 */
final class ScrollGestureListener extends GestureDetector.SimpleOnGestureListener {

    final ScrollViewContainViewPager scrollView;

    ScrollGestureListener(ScrollViewContainViewPager scrollView) {
        this.scrollView = scrollView;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        if (scrollView.canIntercept) {
            // This method only ever clears the flag: a step with distanceX 10 and distanceY 4
            // makes it false, and equal distances keep it true.
            scrollView.canIntercept = Math.abs(distanceY) >= Math.abs(distanceX);
        }
        return scrollView.canIntercept;
    }
}
