/*
 * Called with the pager when a touch is released near where it started.
 */
package com.velvarex.lib.ui.widget;

import android.view.View;

public interface ViewPagerInViewPager$OnSingleTouchListener {
	void onSingleTouch(View v);
}
