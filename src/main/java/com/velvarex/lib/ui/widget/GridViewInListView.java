/*
 * GridView that measures with a huge AT_MOST height so it sizes itself to all its rows and can sit
 * at full height inside a list.
 */
package com.velvarex.lib.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 自适应高度的GridView - 用在listView中
 */
public class GridViewInListView extends GridView {

	public GridViewInListView(Context context) {
		super(context);
	}

	public GridViewInListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Shifting by 2 keeps the size within MeasureSpec's 30 size bits, leaving the top two bits
        // for the mode.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
