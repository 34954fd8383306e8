/*
 * ViewPager for nesting inside a scrolling parent. While it has more than one child, it asks the
 * parent not to intercept on DOWN and MOVE, so its own swipes are not taken away. A release close
 * to the press point is reported to the single-touch listener as a tap.
 */
package com.velvarex.lib.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PointF;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * ViewPager中的ViewPager
 */
public class ViewPagerInViewPager extends ViewPager {

	ViewPagerInViewPager$OnSingleTouchListener singleTouchListener;

	public ViewPagerInViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ViewPagerInViewPager(Context context) {
		super(context);
	}

	public void notifySingleTouch(View v) {
		if (singleTouchListener != null) {
			singleTouchListener.onSingleTouch(v);
		}
	}

	/**
	 * Press position saved on ACTION_DOWN and compared on ACTION_UP to tell a tap from a swipe.
	 */
	PointF downPoint = new PointF();

	@Override
	@SuppressLint("ClickableViewAccessibility")
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downPoint.x = event.getX();
			downPoint.y = event.getY();
			// With one child or none there is no neighbouring page to swipe to, so the parent
			// keeps its usual interception.
			if (getChildCount() > 1) getParent().requestDisallowInterceptTouchEvent(true);
			break;
		case MotionEvent.ACTION_MOVE:
			if (getChildCount() > 1) getParent().requestDisallowInterceptTouchEvent(true);
			break;
		case MotionEvent.ACTION_UP:
			// A release within 5px of the down point counts as a tap. The listener is notified and
			// the event is consumed, after super has also seen this ACTION_UP.
			if (PointF.length(event.getX() - downPoint.x, event.getY() - downPoint.y) < 5.0f) {
				notifySingleTouch(this);
				super.onTouchEvent(event);
				return true;
			}
			break;

		}
		return super.onTouchEvent(event);
	}

	public void setOnSingleTouchListener(ViewPagerInViewPager$OnSingleTouchListener listener) {
		this.singleTouchListener = listener;
	}
}
