/*
 * Animator update listener, used by expandHeight, that copies each animated int into the held
 * view's layout height, so the height tracks the animation.
 */
package com.velvarex.checkhouse.utils;

import android.view.View;
import android.view.ViewGroup;

import com.nineoldandroids.animation.ValueAnimator;

final class GrowHeightListener implements ValueAnimator.AnimatorUpdateListener {
	final View view;

	GrowHeightListener(View view) {
		this.view = view;
	}

	public void onAnimationUpdate(ValueAnimator animation) {
		final ViewGroup.LayoutParams lp = view.getLayoutParams();

		// 获取当前动画的进度值，整型
		final int currentValue = (Integer) animation.getAnimatedValue();

		// 按照当前进度设置view的高度
		lp.height = currentValue;

		// Setting the params again requests a new layout.
		view.setLayoutParams(lp);
	}
}
