/*
 * Maps custom view attribute names to integer IDs. The same numbers appear as elements of the
 * R$styleable arrays, and the R$styleable offset constants give the position of each one. Fields
 * are listed by name, not by value, so the IDs jump around between 0x7f010025 and 0x7f0100f3.
 */
package com.velvarex.android.lib;

/** Automatically generated file. DO NOT MODIFY */
public final class R$attr {
    /**
     * activeColor, 0x7f010025, is element 0 of R$styleable.CircleFlowIndicator, which is why
     * CircleFlowIndicator_activeColor is 0. Changing only one side would point that offset at a
     * different attribute.
     */
    public static final int activeColor = 0x7f010025;
    public static final int activeType = 0x7f01002c;
    public static final int centered = 0x7f010029;
    public static final int fadeOut = 0x7f01002a;
    public static final int inactiveColor = 0x7f010026;
    public static final int inactiveType = 0x7f01002b;
    /**
     * The psts attributes fill 0x7f010046 through 0x7f010050, the eleven entries of
     * R$styleable.PagerSlidingTabStrip. pstsIndicatorColor has the lowest value, so it sits at
     * offset 0.
     */
    public static final int pstsDividerColor = 0x7f010048;
    public static final int pstsDividerPadding = 0x7f01004b;
    public static final int pstsIndicatorColor = 0x7f010046;
    public static final int pstsIndicatorHeight = 0x7f010049;
    public static final int pstsScrollOffset = 0x7f01004d;
    public static final int pstsShouldExpand = 0x7f01004f;
    public static final int pstsTabBackground = 0x7f01004e;
    public static final int pstsTabPaddingLeftRight = 0x7f01004c;
    public static final int pstsTextAllCaps = 0x7f010050;
    public static final int pstsUnderlineColor = 0x7f010047;
    public static final int pstsUnderlineHeight = 0x7f01004a;
    public static final int radius = 0x7f010027;
    public static final int round = 0x7f0100f3;
    public static final int sidebuffer = 0x7f0100f2;
    public static final int snap = 0x7f01002d;
    public static final int spacing = 0x7f010028;
    public static final int title_height = 0x7f0100e0;
    public static final int title_left_back = 0x7f0100db;
    public static final int title_left_image = 0x7f0100d8;
    public static final int title_left_text = 0x7f0100d7;
    public static final int title_name = 0x7f0100d6;
    public static final int title_name_gravity = 0x7f0100da;
    public static final int title_right_image = 0x7f0100dc;
    public static final int title_right_image_two = 0x7f0100de;
    public static final int title_right_text = 0x7f0100dd;
    public static final int title_right_text_two = 0x7f0100df;
    public static final int title_right_visiable = 0x7f0100d9;
    public static final int zoomRatio = 0x7f010051;
}
