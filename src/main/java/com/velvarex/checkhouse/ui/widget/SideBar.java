/*
 * Thin subclass of the lib side bar that keeps the app's own listener type: setOnTouchMoveListener
 * wraps that listener in the lib's listener and forwards every letter unchanged.
 */
package com.velvarex.checkhouse.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.velvarex.lib.ui.widget.SideBar$OnTouchMoveListener;

/**
 * The lib's letter side bar under the app's name; only its listener is named differently here
 * (onTouchMove for the lib's onLetterChanged: the letter under the finger, null on lift).
 */
public class SideBar extends com.velvarex.lib.ui.widget.SideBar {

    public interface OnTouchMoveListener {
        void onTouchMove(String letter);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTouchMoveListener(final OnTouchMoveListener listener) {
        super.setOnTouchMoveListener(new SideBar$OnTouchMoveListener() {
            @Override
            public void onLetterChanged(String letter) {
                // listener must not be null, since the wrapper calls it without a check.
                listener.onTouchMove(letter);
            }
        });
    }
}
