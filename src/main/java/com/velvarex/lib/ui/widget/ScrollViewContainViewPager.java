/*
 * ScrollView that intercepts a touch only when ScrollView itself would and its gesture detector
 * also accepts the event. Child views keep every other gesture.
 */
package com.velvarex.lib.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

/**
 * ScrollView包含ViewPager
 */
public class ScrollViewContainViewPager extends ScrollView {

	private GestureDetector gestureDetector = new GestureDetector(new ScrollGestureListener(this));

	boolean canIntercept = true;

	View.OnTouchListener touchListener;

	public ScrollViewContainViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent e) {
		// canIntercept is package-visible and set back to true at each ACTION_UP.
		if (e.getAction() == MotionEvent.ACTION_UP)
			canIntercept = true;
		// The detector is fed only the events ScrollView wants to intercept.
		return !super.onInterceptTouchEvent(e) ? false : gestureDetector.onTouchEvent(e);
	}
}
