/*
 * Paints a rounded grey track inside the padding and a blue fill over it, anchored to the bottom
 * edge. setMax and setProgress only store a value and call invalidate, so the fill height is
 * worked out afresh in each onDraw.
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
 * A vertical bar that fills from the bottom to progress / max of its height.
 */
public class VerticalProgress extends View {
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int max = 100;
    private int progress;

    public VerticalProgress(Context context) {
        this(context, null);
    }

    public VerticalProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setColor(Color.parseColor("#eef1f7"));
        progressPaint.setColor(Color.parseColor("#627ff3"));
    }

    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        float top = getPaddingTop();
        float bottom = getHeight() - getPaddingBottom();
        // Half the inner width as the corner radius gives semicircular ends when the bar is taller
        // than it is wide.
        float radius = (right - left) / 2;
        rect.set(left, top, right, bottom);
        canvas.drawRoundRect(rect, radius, radius, trackPaint);
        // A max of zero or less, or no progress, leaves only the track, which also keeps the
        // division below away from zero.
        if (max <= 0 || progress <= 0) {
            return;
        }
        // Progress 30 of 100 on a track 200 px tall gives ratio 0.3 and a fill from bottom - 60 to
        // bottom; progress above max is capped at a full bar.
        float ratio = Math.min(1f, (float) progress / max);
        rect.set(left, bottom - (bottom - top) * ratio, right, bottom);
        canvas.drawRoundRect(rect, radius, radius, progressPaint);
    }
}
