/*
 * Overrides both measuring and drawing of ImageSpan: getSize widens the line's font metrics so the
 * image fits centred on the text, and draw moves the canvas so the image's middle meets the text's
 * middle. Both read the drawable's bounds, so the image's size comes from them.
 */
package com.talvolor.goodreadingteacher.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.text.style.ImageSpan;

/**
 * An image span drawn centred on the text line instead of sitting on the baseline.
 */
public class CenteredImageSpan extends ImageSpan {

    public CenteredImageSpan(Context context, @DrawableRes int resourceId) {
        super(context, resourceId);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Rect rect = getDrawable().getBounds();
        if (fm != null) {
            Paint.FontMetricsInt textFm = paint.getFontMetricsInt();
            int fontHeight = textFm.descent - textFm.ascent;
            int drawableHeight = rect.height();
            // The line grows to the image when the image is taller than the text.
            int half = Math.max(fontHeight, drawableHeight) / 2;
            // Example: ascent -20 and descent 6 give fontHeight 26 and center -7; a 40 px tall
            // image sets ascent -27 and descent 13.
            int center = textFm.ascent + fontHeight / 2;
            fm.ascent = center - half;
            fm.top = fm.ascent;
            fm.descent = center + half;
            fm.bottom = fm.descent;
        }
        // The width taken in the line is the right edge of the bounds.
        return rect.right;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x,
                     int top, int y, int bottom, Paint paint) {
        Drawable drawable = getDrawable();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        int transY = y + (fm.descent + fm.ascent) / 2 - drawable.getBounds().height() / 2;
        canvas.save();
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
