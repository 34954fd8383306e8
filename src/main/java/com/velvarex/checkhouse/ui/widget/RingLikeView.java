/*
 * Donut chart: drawArcs stores the three amounts and invalidates, and onDraw turns them into
 * clockwise sweeps from the top that add up to 360 degrees.
 */
package com.velvarex.checkhouse.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/** A ring split into three arcs in proportion to down payment, interest and loan. */
public class RingLikeView extends View {

    private static final int[] COLORS = {0xFFF5A623, 0xFFE94B3C, 0xFF4A90E2};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    /**
     * Empty until drawArcs runs, so earlier draws paint nothing.
     */
    private float[] parts = new float[0];

    public RingLikeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
    }

    public void drawArcs(float downPayment, float interest, float loan) {
        parts = new float[]{downPayment, interest, loan};
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float total = 0;
        for (float p : parts) {
            // Negative amounts count as zero here and in each sweep, so one bad value cannot
            // reverse the ring.
            total += Math.max(p, 0);
        }
        if (total <= 0) {
            return;
        }
        // Example: a 200x200 view gives stroke 25 and oval 12.5 to 187.5, so the stroke's outer
        // half ends exactly at the edges.
        float stroke = Math.min(getWidth(), getHeight()) / 8f;
        paint.setStrokeWidth(stroke);
        float size = Math.min(getWidth(), getHeight()) - stroke;
        oval.set((getWidth() - size) / 2, (getHeight() - size) / 2, (getWidth() + size) / 2, (getHeight() + size) / 2);
        float start = -90;
        for (int i = 0; i < parts.length; i++) {
            // Example: 30, 10 and 60 give sweeps of 108, 36 and 216 degrees.
            float sweep = 360 * Math.max(parts[i], 0) / total;
            paint.setColor(COLORS[i]);
            canvas.drawArc(oval, start, sweep, false, paint);
            start += sweep;
        }
    }
}
