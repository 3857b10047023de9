/*
 * Animates bitmaps along random cubic Bézier curves. startDiverge builds one Diverge record
 * (bitmap, start, two random control points, end, start time), adds it to the shared list and asks
 * for a frame. Each onDraw works out every record's progress from the clock, draws it scaled and
 * faded at its point on the curve, drops the finished ones, and asks for another frame while any
 * remain. A provider must be set before startDiverge, or nothing starts; onDetachedFromWindow
 * empties the list.
 */
package com.talvolor.goodreadingteacher.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

/**
 * Floating images (the likes of a live lesson): each startDiverge sends one bitmap from the
 * bottom centre along a random curve to the end point, growing in at the start and fading out on
 * the way.
 */
public class DivergeView extends View {
    /**
     * Lifetime of each image in milliseconds; progress t runs from 0 to 1 over this span.
     */
    private static final long DURATION = 3000;
    private final List<Diverge> diverges = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Random random = new Random();
    /**
     * Null means the top centre. Its value is copied when an image starts, so a later change does
     * not move images already in flight.
     */
    private PointF endPoint;
    private ImageProvider provider;

    public DivergeView(Context context) {
        this(context, null);
    }

    public DivergeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEndPoint(PointF endPoint) {
        this.endPoint = endPoint;
    }

    public void setDivergeViewProvider(ImageProvider provider) {
        this.provider = provider;
    }

    /**
     * Starts one image. The tag is handed to the provider, which picks the bitmap; a null bitmap
     * starts nothing.
     */
    public void startDiverge(Object tag) {
        if (provider == null) {
            return;
        }
        Bitmap bitmap = provider.provideBitmap(tag);
        if (bitmap == null) {
            return;
        }
        // The size is read at start time; before layout both are 0, so the start, end and control
        // points all collapse onto x 0.
        int width = getWidth();
        int height = getHeight();
        Diverge diverge = new Diverge();
        diverge.bitmap = bitmap;
        diverge.start = new PointF(width / 2f, height - bitmap.getHeight() / 2f);
        diverge.end = endPoint != null ? new PointF(endPoint.x, endPoint.y) : new PointF(width / 2f, 0);
        // The first control point lies in the lower half and the second in the upper half, each at
        // a random x. For example, with height 1000 and a random value of 0.2, control1.y is 1000
        // * 0.6 = 600.
        diverge.control1 = new PointF(random.nextFloat() * width, height * (0.5f + random.nextFloat() * 0.5f));
        diverge.control2 = new PointF(random.nextFloat() * width, height * random.nextFloat() * 0.5f);
        // Same clock as onDraw, so elapsed time is measured consistently.
        diverge.startTime = SystemClock.uptimeMillis();
        diverges.add(diverge);
        // Starts the frame loop; onDraw keeps it going.
        postInvalidateOnAnimation();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        long now = SystemClock.uptimeMillis();
        Iterator<Diverge> iterator = diverges.iterator();
        while (iterator.hasNext()) {
            Diverge diverge = iterator.next();
            // For example, 1500 ms after the start, t = 1500 / 3000 = 0.5.
            float t = (now - diverge.startTime) / (float) DURATION;
            if (t >= 1f) {
                // Removing through the iterator is what allows the list to be changed while it is
                // being looped over.
                iterator.remove();
                continue;
            }
            float u = 1 - t;
            // Cubic Bézier in Bernstein form: at t 0 it gives start, at t 1 it gives end.
            float x = u * u * u * diverge.start.x + 3 * u * u * t * diverge.control1.x
                    + 3 * u * t * t * diverge.control2.x + t * t * t * diverge.end.x;
            float y = u * u * u * diverge.start.y + 3 * u * u * t * diverge.control1.y
                    + 3 * u * t * t * diverge.control2.y + t * t * t * diverge.end.y;
            // The image grows from 0.3 to full size by t 0.1 (300 ms), since 0.3 + 0.1 * 7 = 1,
            // and stays at 1 after that.
            float scale = Math.min(1f, 0.3f + t * 7f);
            // Linear fade: at t 0.5, alpha is (int) 127.5 = 127.
            paint.setAlpha((int) (255 * u));
            canvas.save();
            canvas.translate(x, y);
            canvas.scale(scale, scale);
            // The canvas is already translated to the curve point, so the bitmap is drawn centred
            // on it.
            canvas.drawBitmap(diverge.bitmap, -diverge.bitmap.getWidth() / 2f, -diverge.bitmap.getHeight() / 2f, paint);
            canvas.restore();
        }
        // The loop stops by itself once the list is empty.
        if (!diverges.isEmpty()) {
            postInvalidateOnAnimation();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Dropping the records ends the frame loop at the next draw and releases their bitmaps.
        diverges.clear();
    }

    /**
     * Per-image state; start, end and control points are fixed when the image starts.
     */
    private static class Diverge {
        Bitmap bitmap;
        PointF start;
        PointF end;
        PointF control1;
        PointF control2;
        long startTime;
    }

    /**
     * Maps a caller's tag to a bitmap; returning null skips that start.
     */
    public interface ImageProvider {
        Bitmap provideBitmap(Object tag);
    }
}
