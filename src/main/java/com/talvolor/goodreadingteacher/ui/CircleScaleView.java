/*
 * In onDraw, draws a grey full ring sized to the smaller side inside the padding, then three
 * coloured arcs from the top going clockwise, each sweeping its ratio's share of 360 degrees;
 * setRatios stores the values and requests a redraw. Negative ratios count as zero.
 */
package com.talvolor.goodreadingteacher.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring split into three arcs, each as long as its share of the three ratios. With all three at
 * zero only the grey track is drawn.
 */
public class CircleScaleView extends View {
    private static final int[] COLORS = {
            Color.parseColor("#627ff3"), Color.parseColor("#7edfbe"), Color.parseColor("#ffb44d")};
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final int[] ratios = new int[3];

    public CircleScaleView(Context context) {
        this(context, null);
    }

    public CircleScaleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setColor(Color.parseColor("#eeeeee"));
        arcPaint.setStyle(Paint.Style.STROKE);
    }

    public void setRatios(int first, int second, int third) {
        ratios[0] = first;
        ratios[1] = second;
        ratios[2] = third;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float size = Math.min(width, height);
        // Nothing is drawn until the view has a positive size inside its padding.
        if (size <= 0) {
            return;
        }
        // The stroke is an eighth of the size and the radius shrinks by half a stroke, so the
        // ring's outer edge touches the square: size 80 gives stroke 10 and radius 35.
        float stroke = size / 8;
        trackPaint.setStrokeWidth(stroke);
        arcPaint.setStrokeWidth(stroke);
        float cx = getPaddingLeft() + width / 2;
        float cy = getPaddingTop() + height / 2;
        float radius = (size - stroke) / 2;
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        canvas.drawOval(oval, trackPaint);

        int total = 0;
        for (int ratio : ratios) {
            total += Math.max(0, ratio);
        }
        if (total == 0) {
            return;
        }
        // -90 degrees is the top of the circle and angles grow clockwise; ratios 1, 1 and 2 sweep
        // 90, 90 and 180 degrees.
        float start = -90;
        for (int i = 0; i < ratios.length; i++) {
            float sweep = 360f * Math.max(0, ratios[i]) / total;
            arcPaint.setColor(COLORS[i]);
            canvas.drawArc(oval, start, sweep, false, arcPaint);
            start += sweep;
        }
    }
}
