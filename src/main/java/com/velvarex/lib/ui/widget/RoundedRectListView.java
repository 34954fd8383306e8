/*
 * ListView whose drawing is clipped to a rounded rectangle inset by 1px. The corner radius is
 * always taken from the popu_round_radius dimension, and the path is rebuilt on each size change.
 */
package com.velvarex.lib.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.Path.Direction;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

import com.velvarex.android.lib.R;

/**
 * 圆角弹出列表
 */
public class RoundedRectListView extends ListView {

	private Path clipPath;

	@SuppressLint("NewApi")
	public RoundedRectListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
	        // Software layer, because canvas.clipPath is not supported on hardware-accelerated
	        // canvases before API 18.
	        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
	    }
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		canvas.save();
		canvas.clipPath(clipPath);
		// Set after the clip here. Both the clip and the filter are in place before super draws
		// the rows, and restore removes them.
		canvas.setDrawFilter(new PaintFlagsDrawFilter(0,
				Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
		super.dispatchDraw(canvas);
		canvas.restore();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		clipPath = new Path();
		RectF bounds = new RectF(1, 1, w - 1, h - 1);
		// Read again from resources on every size change; no layout attribute can override it.
		float cornerRadius = getResources().getDimensionPixelSize(R.dimen.popu_round_radius);
		clipPath.addRoundRect(bounds, cornerRadius, cornerRadius, Direction.CW);
	}

}
