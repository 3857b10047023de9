/*
 * Redraws the text itself from the TextView's layout: each line is cut out of the text, and lines
 * that end a paragraph or hold fewer than two characters are drawn as they are, while the rest are
 * drawn one code point at a time with an equal gap after each. Without a layout yet, normal
 * TextView drawing is used.
 */
package com.talvolor.goodreadingteacher.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.text.Layout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView whose wrapped lines are justified: the spare width of every line except the last
 * line of a paragraph is spread between its characters.
 */
public class AlignTextView extends TextView {

    public AlignTextView(Context context) {
        super(context);
    }

    public AlignTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Layout layout = getLayout();
        if (layout == null) {
            super.onDraw(canvas);
            return;
        }
        TextPaint paint = getPaint();
        paint.setColor(getCurrentTextColor());
        paint.drawableState = getDrawableState();
        String text = getText().toString();
        float left = getCompoundPaddingLeft();
        float top = getExtendedPaddingTop();
        float width = getWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
        int lineCount = layout.getLineCount();
        for (int i = 0; i < lineCount; i++) {
            int start = layout.getLineStart(i);
            int end = layout.getLineEnd(i);
            String line = text.substring(start, end);
            // A line ends a paragraph when it is the last line or ends with a newline; that
            // newline is then cut off so it is not drawn.
            boolean paragraphEnd = i == lineCount - 1 || line.endsWith("\n");
            if (line.endsWith("\n")) {
                line = line.substring(0, line.length() - 1);
            }
            float baseline = top + layout.getLineBaseline(i);
            int chars = line.codePointCount(0, line.length());
            if (!paragraphEnd) {
                // Trailing spaces of a wrapped line are dropped so they take no share of the
                // width: "ab " becomes "ab" with 2 characters.
                line = line.replaceAll("\\s+$", "");
                chars = line.codePointCount(0, line.length());
            }
            if (paragraphEnd || chars < 2) {
                canvas.drawText(line, left, baseline, paint);
                continue;
            }
            // The spare width is shared over chars - 1 gaps: width 100, text width 70 and 4
            // characters give gaps of 10, so the last character ends at the right edge; stepping
            // by code points keeps surrogate pairs whole.
            float gap = (width - paint.measureText(line)) / (chars - 1);
            float x = left;
            for (int offset = 0; offset < line.length(); ) {
                int next = line.offsetByCodePoints(offset, 1);
                String ch = line.substring(offset, next);
                canvas.drawText(ch, x, baseline, paint);
                x += paint.measureText(ch) + gap;
                offset = next;
            }
        }
    }
}
