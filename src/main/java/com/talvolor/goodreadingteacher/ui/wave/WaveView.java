/*
 * Draws into the largest centred square that fits, less the border width. The water is clipped to
 * a circle or that square and two sine waves of the same period are filled in; then the border is
 * stroked on the same outline and the ratio text is centred on top. Setters store a value and
 * invalidate, and the water level is clamped to 0 to 1. The package field runningAnimator is
 * shared with WaveAnimator so a new animation can cancel the previous one.
 */
package com.talvolor.goodreadingteacher.ui.wave;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * A shape (circle or square) filled with two waves up to the water level, with an optional border
 * and a ratio text in its centre. The water level and the wave shift are fractions from 0 to 1;
 * WaveAnimator drives them.
 */
public class WaveView extends View {
    /**
     * Wave height as a share of the inner side: 5 px on a 100 px shape.
     */
    private static final float AMPLITUDE_RATIO = 0.05f;

    public enum ShapeType {
        CIRCLE,
        SQUARE
    }

    private final Paint wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path clipPath = new Path();
    private final Path wavePath = new Path();
    private ShapeType shapeType = ShapeType.CIRCLE;
    private int behindWaveColor = Color.parseColor("#81c9aa");
    private int frontWaveColor = Color.parseColor("#7edfbe");
    private float waterLevelRatio;
    private float waveShiftRatio;
    private String ratio;
    Animator runningAnimator;

    public WaveView(Context context) {
        this(context, null);
    }

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        wavePaint.setStyle(Paint.Style.FILL);
        borderPaint.setStyle(Paint.Style.STROKE);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setFakeBoldText(true);
    }

    public void setShapeType(ShapeType shapeType) {
        this.shapeType = shapeType;
        invalidate();
    }

    public void setBorder(int width, int color) {
        borderPaint.setStrokeWidth(width);
        borderPaint.setColor(color);
        invalidate();
    }

    public void setWaveColor(int behindWaveColor, int frontWaveColor) {
        this.behindWaveColor = behindWaveColor;
        this.frontWaveColor = frontWaveColor;
        invalidate();
    }

    /**
     * The text drawn in the centre, such as "57%".
     */
    public void setRatio(String ratio) {
        this.ratio = ratio;
        invalidate();
    }

    public float getWaterLevelRatio() {
        return waterLevelRatio;
    }

    public void setWaterLevelRatio(float waterLevelRatio) {
        // A value of 1.3 is stored as 1 and -0.2 as 0.
        this.waterLevelRatio = Math.max(0f, Math.min(1f, waterLevelRatio));
        invalidate();
    }

    public float getWaveShiftRatio() {
        return waveShiftRatio;
    }

    public void setWaveShiftRatio(float waveShiftRatio) {
        this.waveShiftRatio = waveShiftRatio;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        float size = Math.min(width, height);
        // An unmeasured view has zero size, so nothing is drawn.
        if (size <= 0) {
            return;
        }
        float border = borderPaint.getStrokeWidth();
        float cx = width / 2f;
        float cy = height / 2f;
        // The stroke is centred on the outline, so taking off the border keeps it inside the view:
        // size 200 with border 4 gives half 98, and the stroke reaches out to 100.
        float half = (size - border) / 2f;
        float left = cx - half;
        float top = cy - half;
        float inner = half * 2;

        clipPath.reset();
        if (shapeType == ShapeType.CIRCLE) {
            clipPath.addCircle(cx, cy, half, Path.Direction.CW);
        } else {
            clipPath.addRect(left, top, left + inner, top + inner, Path.Direction.CW);
        }
        canvas.save();
        canvas.clipPath(clipPath);
        // At level 0 no water is drawn, because the wave's crests would otherwise rise above the
        // bottom edge.
        if (waterLevelRatio > 0) {
            // Adding 0.25 offsets the back wave by a quarter of the period, since the period
            // equals the inner side.
            drawWave(canvas, left, top, inner, waveShiftRatio + 0.25f, behindWaveColor);
            drawWave(canvas, left, top, inner, waveShiftRatio, frontWaveColor);
        }
        canvas.restore();

        if (border > 0) {
            if (shapeType == ShapeType.CIRCLE) {
                canvas.drawCircle(cx, cy, half, borderPaint);
            } else {
                canvas.drawRect(left, top, left + inner, top + inner, borderPaint);
            }
        }
        if (ratio != null) {
            textPaint.setTextSize(size / 5f);
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            // Ascent is negative and descent positive, so subtracting their mean from cy puts the
            // text's vertical middle on the centre.
            canvas.drawText(ratio, cx, cy - (fm.ascent + fm.descent) / 2, textPaint);
        }
    }

    private void drawWave(Canvas canvas, float left, float top, float size, float shift, int color) {
        float amplitude = size * AMPLITUDE_RATIO;
        // Baseline of the water: ratio 0.6 on a 100 px side puts it at top + 40.
        float level = top + size * (1 - waterLevelRatio);
        double omega = 2 * Math.PI / size;
        // One period spans the inner side and shift runs 0 to 1, so the wave moves a whole period
        // and loops without a jump.
        float offset = shift * size;
        wavePath.reset();
        wavePath.moveTo(left, top + size);
        // Samples every 2 px from the bottom-left corner, then drops to the bottom-right corner
        // and closes the shape.
        for (float x = 0; x <= size; x += 2) {
            float y = level + amplitude * (float) Math.sin(omega * (x + offset));
            wavePath.lineTo(left + x, y);
        }
        wavePath.lineTo(left + size, top + size);
        wavePath.close();
        wavePaint.setColor(color);
        canvas.drawPath(wavePath, wavePaint);
    }
}
