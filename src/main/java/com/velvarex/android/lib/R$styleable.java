package com.velvarex.android.lib;

/** Automatically generated file. DO NOT MODIFY */
public final class R$styleable {
    /** Attributes that can be used with a CircleFlowIndicator.
       @see #CircleFlowIndicator_activeColor
       @see #CircleFlowIndicator_activeType
       @see #CircleFlowIndicator_centered
       @see #CircleFlowIndicator_fadeOut
       @see #CircleFlowIndicator_inactiveColor
       @see #CircleFlowIndicator_inactiveType
       @see #CircleFlowIndicator_radius
       @see #CircleFlowIndicator_snap
       @see #CircleFlowIndicator_spacing
     */
    public static final int[] CircleFlowIndicator = {
        0x7f010025, 0x7f010026, 0x7f010027, 0x7f010028,
        0x7f010029, 0x7f01002a, 0x7f01002b, 0x7f01002c,
        0x7f01002d
    };
    /**
      <p>This symbol is the offset where the {@link R$attr#activeColor}
      attribute's value can be found in the {@link #CircleFlowIndicator} array.
    */
    public static final int CircleFlowIndicator_activeColor = 0;
    /**
      <p>This symbol is the offset where the {@link R$attr#activeType}
      attribute's value can be found in the {@link #CircleFlowIndicator} array.
    */
    public static final int CircleFlowIndicator_activeType = 7;
    /**
      <p>This symbol is the offset where the {@link R$attr#centered}
      attribute's value can be found in the {@link #CircleFlowIndicator} array.
    */
    public static final int CircleFlowIndicator_centered = 4;
    /**
      <p>This symbol is the offset where the {@link R$attr#fadeOut}
      attribute's value can be found in the {@link #CircleFlowIndicator} array.
    */
    public static final int CircleFlowIndicator_fadeOut = 5;
    /**
      <p>This symbol is the offset where the {@link R$attr#inactiveColor}
      attribute's value can be found in the {@link #CircleFlowIndicator} array.
    */
    public static final int CircleFlowIndicator_inactiveColor = 1;
    /**
      <p>This symbol is the offset where the {@link R$attr#inactiveType}
      attribute's value can be found in the {@link #CircleFlowIndicator} array.
    */
    public static final int CircleFlowIndicator_inactiveType = 6;
    /**
      <p>This symbol is the offset where the {@link R$attr#radius}
      attribute's value can be found in the {@link #CircleFlowIndicator} array.
    */
    public static final int CircleFlowIndicator_radius = 2;
    /**
      <p>This symbol is the offset where the {@link R$attr#snap}
      attribute's value can be found in the {@link #CircleFlowIndicator} array.
    */
    public static final int CircleFlowIndicator_snap = 8;
    /**
      <p>This symbol is the offset where the {@link R$attr#spacing}
      attribute's value can be found in the {@link #CircleFlowIndicator} array.
    */
    public static final int CircleFlowIndicator_spacing = 3;
    /** Attributes that can be used with a PagerSlidingTabStrip.
       @see #PagerSlidingTabStrip_pstsDividerColor
       @see #PagerSlidingTabStrip_pstsDividerPadding
       @see #PagerSlidingTabStrip_pstsIndicatorColor
       @see #PagerSlidingTabStrip_pstsIndicatorHeight
       @see #PagerSlidingTabStrip_pstsScrollOffset
       @see #PagerSlidingTabStrip_pstsShouldExpand
       @see #PagerSlidingTabStrip_pstsTabBackground
       @see #PagerSlidingTabStrip_pstsTabPaddingLeftRight
       @see #PagerSlidingTabStrip_pstsTextAllCaps
       @see #PagerSlidingTabStrip_pstsUnderlineColor
       @see #PagerSlidingTabStrip_pstsUnderlineHeight
     */
    public static final int[] PagerSlidingTabStrip = {
        0x7f010046, 0x7f010047, 0x7f010048, 0x7f010049,
        0x7f01004a, 0x7f01004b, 0x7f01004c, 0x7f01004d,
        0x7f01004e, 0x7f01004f, 0x7f010050
    };
    /**
      <p>This symbol is the offset where the {@link R$attr#pstsDividerColor}
      attribute's value can be found in the {@link #PagerSlidingTabStrip} array.
    */
    public static final int PagerSlidingTabStrip_pstsDividerColor = 2;
    /**
      <p>This symbol is the offset where the {@link R$attr#pstsDividerPadding}
      attribute's value can be found in the {@link #PagerSlidingTabStrip} array.
    */
    public static final int PagerSlidingTabStrip_pstsDividerPadding = 5;
    /**
      <p>This symbol is the offset where the {@link R$attr#pstsIndicatorColor}
      attribute's value can be found in the {@link #PagerSlidingTabStrip} array.
    */
    public static final int PagerSlidingTabStrip_pstsIndicatorColor = 0;
    /**
      <p>This symbol is the offset where the {@link R$attr#pstsIndicatorHeight}
      attribute's value can be found in the {@link #PagerSlidingTabStrip} array.
    */
    public static final int PagerSlidingTabStrip_pstsIndicatorHeight = 3;
    /**
      <p>This symbol is the offset where the {@link R$attr#pstsScrollOffset}
      attribute's value can be found in the {@link #PagerSlidingTabStrip} array.
    */
    public static final int PagerSlidingTabStrip_pstsScrollOffset = 7;
    /**
      <p>This symbol is the offset where the {@link R$attr#pstsShouldExpand}
      attribute's value can be found in the {@link #PagerSlidingTabStrip} array.
    */
    public static final int PagerSlidingTabStrip_pstsShouldExpand = 9;
    /**
      <p>This symbol is the offset where the {@link R$attr#pstsTabBackground}
      attribute's value can be found in the {@link #PagerSlidingTabStrip} array.
    */
    public static final int PagerSlidingTabStrip_pstsTabBackground = 8;
    /**
      <p>This symbol is the offset where the {@link R$attr#pstsTabPaddingLeftRight}
      attribute's value can be found in the {@link #PagerSlidingTabStrip} array.
    */
    public static final int PagerSlidingTabStrip_pstsTabPaddingLeftRight = 6;
    /**
      <p>This symbol is the offset where the {@link R$attr#pstsTextAllCaps}
      attribute's value can be found in the {@link #PagerSlidingTabStrip} array.
    */
    public static final int PagerSlidingTabStrip_pstsTextAllCaps = 10;
    /**
      <p>This symbol is the offset where the {@link R$attr#pstsUnderlineColor}
      attribute's value can be found in the {@link #PagerSlidingTabStrip} array.
    */
    public static final int PagerSlidingTabStrip_pstsUnderlineColor = 1;
    /**
      <p>This symbol is the offset where the {@link R$attr#pstsUnderlineHeight}
      attribute's value can be found in the {@link #PagerSlidingTabStrip} array.
    */
    public static final int PagerSlidingTabStrip_pstsUnderlineHeight = 4;
    /** Attribute that can be used with a ParallaxScrollView.
       @see #ParallaxScrollView_zoomRatio
     */
    public static final int[] ParallaxScrollView = {
        0x7f010051
    };
    /**
      <p>This symbol is the offset where the {@link R$attr#zoomRatio}
      attribute's value can be found in the {@link #ParallaxScrollView} array.
    */
    public static final int ParallaxScrollView_zoomRatio = 0;
    /** Attributes that can be used with a ViewFlow.
       @see #ViewFlow_sidebuffer
     */
    public static final int[] ViewFlow = {
        0x7f0100f2
    };
    /**
      <p>This symbol is the offset where the {@link R$attr#sidebuffer}
      attribute's value can be found in the {@link #ViewFlow} array.
    */
    public static final int ViewFlow_sidebuffer = 0;
    /** Attribute that can be used with roundConner.
       @see #roundConner_round
     */
    public static final int[] roundConner = {
        0x7f0100f3
    };
    /**
      <p>This symbol is the offset where the {@link R$attr#round}
      attribute's value can be found in the {@link #roundConner} array.
    */
    public static final int roundConner_round = 0;
    /**
     * TitleAttr holds the attr IDs in ascending order, and each TitleAttr_* constant is an index
     * into this array. For example, title_name (0x7f0100d6) is at index 0 and title_height
     * (0x7f0100e0) is at index 10. The array is passed to obtainStyledAttributes, and the
     * TypedArray it returns puts each value at the same index, so its order must not be changed or
     * any value added or removed without updating the index constants.
     */
    public static final int[] TitleAttr = {
        0x7f0100d6, 0x7f0100d7, 0x7f0100d8, 0x7f0100d9,
        0x7f0100da, 0x7f0100db, 0x7f0100dc, 0x7f0100dd,
        0x7f0100de, 0x7f0100df, 0x7f0100e0
    };
    /**
      <p>This symbol is the offset where the {@link R$attr#title_height}
      attribute's value can be found in the {@link #TitleAttr} array.
    */
    public static final int TitleAttr_title_height = 10;
    /**
      <p>This symbol is the offset where the {@link R$attr#title_left_back}
      attribute's value can be found in the {@link #TitleAttr} array.
    */
    public static final int TitleAttr_title_left_back = 5;
    /**
      <p>This symbol is the offset where the {@link R$attr#title_left_image}
      attribute's value can be found in the {@link #TitleAttr} array.
    */
    public static final int TitleAttr_title_left_image = 2;
    /**
      <p>This symbol is the offset where the {@link R$attr#title_left_text}
      attribute's value can be found in the {@link #TitleAttr} array.
    */
    public static final int TitleAttr_title_left_text = 1;
    /**
      <p>This symbol is the offset where the {@link R$attr#title_name}
      attribute's value can be found in the {@link #TitleAttr} array.
    */
    public static final int TitleAttr_title_name = 0;
    /**
      <p>This symbol is the offset where the {@link R$attr#title_name_gravity}
      attribute's value can be found in the {@link #TitleAttr} array.
    */
    public static final int TitleAttr_title_name_gravity = 4;
    /**
      <p>This symbol is the offset where the {@link R$attr#title_right_image}
      attribute's value can be found in the {@link #TitleAttr} array.
    */
    public static final int TitleAttr_title_right_image = 6;
    /**
      <p>This symbol is the offset where the {@link R$attr#title_right_image_two}
      attribute's value can be found in the {@link #TitleAttr} array.
    */
    public static final int TitleAttr_title_right_image_two = 8;
    /**
      <p>This symbol is the offset where the {@link R$attr#title_right_text}
      attribute's value can be found in the {@link #TitleAttr} array.
    */
    public static final int TitleAttr_title_right_text = 7;
    /**
      <p>This symbol is the offset where the {@link R$attr#title_right_text_two}
      attribute's value can be found in the {@link #TitleAttr} array.
    */
    public static final int TitleAttr_title_right_text_two = 9;
    /**
      <p>This symbol is the offset where the {@link R$attr#title_right_visiable}
      attribute's value can be found in the {@link #TitleAttr} array.
    */
    public static final int TitleAttr_title_right_visiable = 3;
}
