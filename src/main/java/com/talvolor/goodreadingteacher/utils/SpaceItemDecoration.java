/*
 * Gives each RecyclerView item the same fixed margin on all four sides, in pixels, using the
 * values passed to the constructor.
 */
package com.talvolor.goodreadingteacher.utils;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Gives every item the same offsets: top, bottom, left and right, in pixels.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private int top;
    private int bottom;
    private int left;
    private int right;

    public SpaceItemDecoration(int top, int bottom, int left, int right) {
        this.top = top;
        this.bottom = bottom;
        this.left = left;
        this.right = right;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Rect.set takes left, top, right and bottom in that order, while the constructor takes
        // top, bottom, left and right. Keep the two orders apart when changing either one.
        outRect.set(left, top, right, bottom);
    }
}
