/*
 * Hook with View.overScrollBy's arguments; returning true consumes the overscroll.
 */
package com.velvarex.lib.ui.widget;

interface ParallaxScrollView$onOverScrollByListener {
	boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY,
			int scrollRangeX, int scrollRangeY, int maxOverScrollX,
			int maxOverScrollY, boolean isTouchEvent);

}
