/*
 * ScrollView that lets its first child be dragged past the top or bottom edge at half the finger
 * distance, then eases it back after release. Moves are measured from the last Y recorded. While
 * the outer scroll is at an edge, the child's own scrollY is shifted instead of the ScrollView's.
 * On ACTION_UP a nonzero child offset starts ScrollBackHandler. The handler reads and writes
 * releaseScrollY, releaseStep and isReleasing directly, which is why those fields are
 * package-visible.
 */
package com.velvarex.lib.ui.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

import com.velvarex.lib.utils.DensityUtils;

/**
 * 弹性scrollView
 */
public class ElasticityScrollView extends ScrollView {

	private static final float DAMPING_FACTOR = 0.5f;

	/**
	 * Static, so it holds the 200dp-in-pixels value from the most recently created instance, e.g.
	 * 400px at density 2.
	 */
	private static int bounceThreshold;

	int releaseScrollY = 0;
	boolean isReleasing = false;
	int releaseStep = 0;

	protected Context context;

	private Handler scrollHandler = new ScrollBackHandler(this);

	private float lastTouchY;

	View contentView;

	public ElasticityScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public ElasticityScrollView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	public ElasticityScrollView(Context context) {
		super(context);
		init(context);
	}

	private void init(Context context) {
		this.context = context;
		bounceThreshold = DensityUtils.dp2px(context, 200);
		setOverScrollMode(OVER_SCROLL_NEVER);
	}

	private void handleTouch(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			break;
		case MotionEvent.ACTION_MOVE:
			final float currentTouchY = ev.getY();
			// Positive when the finger moves up: lastTouchY 300 and currentTouchY 260 give 40,
			// which is halved to a 20px child scroll.
			int yOffset = (int) (lastTouchY - currentTouchY);
			lastTouchY = currentTouchY;

			if (isAtEdge()) {
				// The offset is only extended while inside ±bounceThreshold, so a drag can pass
				// the threshold by at most one step.
				if (contentView.getScrollY() < bounceThreshold
						&& contentView.getScrollY() > -bounceThreshold) {
					contentView.scrollBy(0, (int) (yOffset * DAMPING_FACTOR));
					// A new drag stops any running scroll-back, because the handler quits once
					// isReleasing is false.
					isReleasing = false;
				}
			}
			break;
		case MotionEvent.ACTION_UP:
			if (contentView.getScrollY() != 0) {
				isReleasing = true;
				startRelease();
			}
			break;
		}
	}

	/**
	 * 是否在边界
	 */
	private boolean isAtEdge() {
		int height = getHeight();
		int scrollViewMeasuredHeight = contentView.getMeasuredHeight();
		int scrollY = getScrollY();
		// Top when scrollY is 0, bottom when scrollY equals child height minus view height, e.g.
		// child 1500 and view 1000 put the bottom at 500.
		return (scrollY == 0 || scrollY == scrollViewMeasuredHeight - height);
	}

	private void startRelease() {
		releaseScrollY = contentView.getScrollY();
		// Integer division by 10: offset 95 gives step 9, so 5 remains after ten steps, and the
		// eleventh goes to -4, which the handler clamps to 0.
		releaseStep = releaseScrollY / 10;
		// 偏移小于10时步长至少为1，否则无法回到原位
		if (releaseStep == 0) {
			releaseStep = releaseScrollY > 0 ? 1 : -1;
		}
		scrollHandler.sendEmptyMessage(0);
	}

	@Override
	protected void onFinishInflate() {
		if (getChildCount() > 0) {
			// Only the first child gets the elastic offset. With no child, contentView stays null
			// and onTouchEvent skips handleTouch.
			contentView = getChildAt(0);
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			// The press point is recorded here because handleTouch ignores ACTION_DOWN and
			// measures each MOVE from lastTouchY.
			lastTouchY = ev.getY();
		}
		return super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (contentView == null) {
			return super.onTouchEvent(ev);
		} else {
			handleTouch(ev);
			return super.onTouchEvent(ev);
		}
	}

}
