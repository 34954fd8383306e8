/*
 * Animates a view's height over 500 ms between two values, downward for collapse and upward for
 * expand, with a listener that applies each value to the layout params.
 */
package com.velvarex.checkhouse.utils;

import android.view.View;

import com.nineoldandroids.animation.ObjectAnimator;

public class ViewHeightAnimator {

	public static void collapseHeight(int minHeight, int maxHeight, final View view) {
		// When minHeight exceeds maxHeight nothing runs; equal values animate a constant height.
		if ( minHeight <= maxHeight ) {
			ObjectAnimator animator = ObjectAnimator.ofInt(view, "height", maxHeight, minHeight);
			animator.setDuration(500);
			animator.addUpdateListener(new ShrinkHeightListener(view));
			animator.start();
		}
	}
	
	public static void expandHeight(int minHeight, int maxHeight, final View view) {
		if ( minHeight <= maxHeight ) {
			ObjectAnimator animator = ObjectAnimator.ofInt(view, "height", minHeight, maxHeight);
			animator.setDuration(500);
			animator.addUpdateListener(new GrowHeightListener(view));
			animator.start();
		}
	}
	
}
