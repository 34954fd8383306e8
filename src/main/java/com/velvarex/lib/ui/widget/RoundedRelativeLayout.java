/*
 * RelativeLayout that clips its children's drawing to a rounded rectangle inset by 1px. The radius
 * is the roundConner_round attribute, or the round_radius dimension when the attribute is 0.
 * onSizeChanged builds the clip path and dispatchDraw uses it, so the layout must have received a
 * size before it draws.
 */
package com.velvarex.lib.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.Path.Direction;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.velvarex.android.lib.R;

/**
 * 带圆角的相对布局
 */
public class RoundedRelativeLayout extends RelativeLayout {

	private Path clipPath;
	
	private float cornerRadius;

	@SuppressLint("NewApi")
	public RoundedRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
	        // Software layer, because canvas.clipPath is not supported on hardware-accelerated
	        // canvases before API 18.
	        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
	    }
		
		TypedArray radiusArray = context.obtainStyledAttributes(attrs, R.styleable.roundConner);
		cornerRadius = radiusArray.getDimension(R.styleable.roundConner_round, 0);
		radiusArray.recycle();
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		canvas.save();
		// Adds anti-aliasing and bitmap filtering to the children's paints while they draw inside
		// the clip.
		canvas.setDrawFilter(new PaintFlagsDrawFilter(0,
				Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
		canvas.clipPath(clipPath);
		super.dispatchDraw(canvas);
		canvas.restore();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		clipPath = new Path();
		RectF bounds = new RectF(1, 1, w - 1, h - 1);
		// The resolved fallback replaces the zero for good, so later resizes skip the lookup.
		if (cornerRadius == 0)
			cornerRadius = getResources().getDimensionPixelSize(R.dimen.round_radius);
		clipPath.addRoundRect(bounds, cornerRadius, cornerRadius, Direction.CW);
	}
	
}
