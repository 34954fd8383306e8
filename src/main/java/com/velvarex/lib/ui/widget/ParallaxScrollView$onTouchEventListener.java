/*
 * Hook that sees each touch event before ScrollView handles it.
 */
package com.velvarex.lib.ui.widget;

import android.view.MotionEvent;

interface ParallaxScrollView$onTouchEventListener {
	void onTouch(MotionEvent ev);
}
