/*
 * ScrollView that stretches a header ImageView when the user pulls down past the top, then shrinks
 * it back on upward scroll or on release. setImageViewToParallax registers the two hooks that
 * overScrollBy and onTouchEvent pass events to. init posts setViewsBounds, which reads the image's
 * size, so the image must be set before that posted runnable runs. overScrollBy lets the hooks act
 * first and falls back to ScrollView's own handling only when none of them consumes the delta.
 */
package com.velvarex.lib.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.ScrollView;

import com.velvarex.android.lib.R;

import java.util.ArrayList;

public class ParallaxScrollView extends ScrollView {

	public static final double DEFAULT_ZOOM_RATIO = 1.0;

	private ArrayList<ParallaxScrollView$onOverScrollByListener> overScrollListeners = new ArrayList<ParallaxScrollView$onOverScrollByListener>();
	private ArrayList<ParallaxScrollView$onTouchEventListener> touchListeners = new ArrayList<ParallaxScrollView$onTouchEventListener>();

	ImageView parallaxImage;

	/**
	 * Start height for the release animation: the drawable's height scaled to the view width,
	 * times zoomRatio when that is above 1. It is -1 until setViewsBounds runs.
	 */
	int imageScaledHeight = -1;

	/**
	 * Resting height captured by the first setViewsBounds call. While it is -1 that call has not
	 * run yet, and the same check makes the capture happen only once.
	 */
	int imageHeight = -1;

	double zoomRatio = DEFAULT_ZOOM_RATIO;

	public ParallaxScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	public ParallaxScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context, attrs);
	}

	public ParallaxScrollView(Context context) {
		super(context);
		// Without attrs, zoomRatio keeps its default, and init never reads the null context.
		init(null, null);
	}

	private void init(Context context, AttributeSet attrs) {

		if (attrs != null) {
			TypedArray styledAttributes = context.getTheme()
					.obtainStyledAttributes(attrs,
							R.styleable.ParallaxScrollView, 0, 0);

			zoomRatio = styledAttributes.getFloat(
					R.styleable.ParallaxScrollView_zoomRatio,
					(float) DEFAULT_ZOOM_RATIO);
		}

		// Deferred with post so the image's width and height are read after construction, once
		// layout has had a chance to run.
		post(new Runnable() {
			@Override
			public void run() {
				setViewsBounds(zoomRatio);
			}
		});
	}

	/**
	 * add {@link ParallaxScrollView$onOverScrollByListener} to the list of listeners.
	 */
	private void addOverScrollByListener(ParallaxScrollView$onOverScrollByListener l) {
		overScrollListeners.add(l);
	}

	/**
	 * add {@link ParallaxScrollView$onTouchEventListener} to the list of listeners.
	 */
	private void addTouchEventListener(ParallaxScrollView$onTouchEventListener l) {
		touchListeners.add(l);
	}

	private ParallaxScrollView$onOverScrollByListener overScrollHook = new ParallaxScrollView$onOverScrollByListener() {

		@Override
		public boolean overScrollBy(int deltaX, int deltaY, int scrollX,
				int scrollY, int scrollRangeX, int scrollRangeY,
				int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {

			int imageHeightNew = parallaxImage.getHeight();
			// Pulling down at the top during a touch grows the image by a third of the drag, e.g.
			// deltaY -30 adds 10px. Returning true consumes the event so the content does not
			// scroll.
			if (deltaY < 0 && isTouchEvent && scrollY <= 0) {
				parallaxImage.getLayoutParams().height = imageHeightNew
						+ Math.abs(deltaY / 3);
				parallaxImage.requestLayout();
				return true;
			}
			// Scrolling up while stretched shrinks the image by a third of the delta, but never
			// below the resting height. For example, 305 with deltaY 30 gives 295, which is raised
			// to 300 when imageHeight is 300.
			if (deltaY > 0 && imageHeightNew > imageHeight) {
				int newHeight = imageHeightNew - deltaY / 3;
				parallaxImage.getLayoutParams().height = newHeight > imageHeight ? newHeight
						: imageHeight;
				parallaxImage.requestLayout();
				return true;
			}

			return false;
		}
	};

	private ParallaxScrollView$onTouchEventListener touchHook = new ParallaxScrollView$onTouchEventListener() {

		@Override
		public void onTouch(MotionEvent ev) {
			if (ev.getAction() == MotionEvent.ACTION_UP) {
				if (parallaxImage.getHeight() != imageHeight) {
					ResizeAnimation resizeAnimation = new ResizeAnimation(
							parallaxImage, imageScaledHeight, imageHeight);
					resizeAnimation.setDuration(120);
					parallaxImage.startAnimation(resizeAnimation);
					// The layout height is reset to the resting value at once, whatever stage the
					// 120ms animation is at.
					parallaxImage.getLayoutParams().height = imageHeight;
				}
			}
		}
	};

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		for (int i = 0; i < touchListeners.size(); i++)
			touchListeners.get(i).onTouch(ev);
		// The hooks only observe; ScrollView still gets every event.
		return super.onTouchEvent(ev);
	}

	@Override
	protected boolean overScrollBy(int deltaX, int deltaY, int scrollX,
			int scrollY, int scrollRangeX, int scrollRangeY,
			int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {

		boolean result = false;

		for (int i = 0; i < overScrollListeners.size(); i++) {
			// The listener is called before || result, so every listener runs, and a true from an
			// earlier one is kept.
			result = overScrollListeners.get(i).overScrollBy(deltaX, deltaY,
					scrollX, scrollY, scrollRangeX, scrollRangeY,
					maxOverScrollX, maxOverScrollY, isTouchEvent)
					|| result;
		}

		return result ? true : super.overScrollBy(deltaX, deltaY, scrollX,
				scrollY, scrollRangeX, scrollRangeY, maxOverScrollX,
				maxOverScrollY, isTouchEvent);
	}

	/**
	 * set the child of ScrollView, this is using for parallax image.
	 */
	public void setImageViewToParallax(ImageView imageView) {
		// CENTER_CROP fills the growing height by scaling and cropping the drawable.
		imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		this.parallaxImage = imageView;
		// Each call adds both hooks again, so calling this twice runs each hook twice per event.
		addOverScrollByListener(overScrollHook);
		addTouchEventListener(touchHook);
	}

	public void setViewsBounds(double zoomRatio) {
		if (imageHeight == -1) {

			imageHeight = parallaxImage.getHeight();

			// Horizontal scale of the drawable to the view, e.g. an intrinsic width of 1080 in a
			// 540px view gives 2.0.
			double imageViewRatio = (double) parallaxImage.getDrawable()
					.getIntrinsicWidth() / (double) parallaxImage.getWidth();

			// Intrinsic height divided by that scale, e.g. 1200 / 2.0 = 600, then multiplied by
			// zoomRatio if it is above 1, so 1.5 gives 900.
			imageScaledHeight = (int) ((double) parallaxImage.getDrawable()
					.getIntrinsicHeight()
					/ imageViewRatio * (zoomRatio > 1.0 ? zoomRatio : 1.0));
		}
	}

}
