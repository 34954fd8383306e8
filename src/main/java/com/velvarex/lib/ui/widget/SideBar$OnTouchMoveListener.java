/*
 * Gets the touched index letter, or null on any other action such as a release.
 */
package com.velvarex.lib.ui.widget;

public interface SideBar$OnTouchMoveListener {
	void onLetterChanged(String letter);
}
