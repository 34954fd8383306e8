/*
 * Update listener, used by collapseHeight, that writes each animated int into the view's layout
 * height; the Integer cast needs an int-valued animator.
 */
package com.velvarex.checkhouse.utils;

import android.view.View;
import android.view.ViewGroup;

import com.nineoldandroids.animation.ValueAnimator;

final class ShrinkHeightListener implements ValueAnimator.AnimatorUpdateListener {
	final View view;

	ShrinkHeightListener(View view) {
		this.view = view;
	}

	public void onAnimationUpdate(ValueAnimator animation) {

		final ViewGroup.LayoutParams lp = view.getLayoutParams();
		// 获取当前动画的进度值，整型
		final int currentValue = (Integer) animation.getAnimatedValue();

		// 按照当前进度设置view的高度
		lp.height = currentValue;

		// Reapplying the params makes the view lay out again at the new height.
		view.setLayoutParams(lp);
	}
}
