/*
 * Adds a pixel gap before the first item and/or after the last item of a linear RecyclerView,
 * leaving the items between without extra offsets. The constructor fixes the gap, the axis and a
 * mode; getItemOffsets then sets top/bottom when the orientation equals
 * LinearLayoutManager.VERTICAL and left/right for any other value.
 */
package com.talvolor.goodreadingteacher.utils;

import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 首尾间距实现
 */
public class EdgeSpacingDecoration extends RecyclerView.ItemDecoration{
    private int spacing;
    private int orientation;
    /**
     * 0 spaces the leading edge, 1 the trailing edge, 2 both; any other value adds no offsets.
     */
    private int mode;
    public EdgeSpacingDecoration(int spacing, int orientation,int mode) {
        this.spacing = spacing;
        this.orientation = orientation;
        this.mode = mode;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The first item is layout position 0 and the last is the adapter's item count minus one,
        // so the adapter's count must match the laid-out data.
        switch(mode) {
            case 0://only leading (top/left) spacing
                if(LinearLayoutManager.VERTICAL == orientation) {
                    if(parent.getChildLayoutPosition(view) == 0) {
                        outRect.top = spacing;
                    } else {
                        outRect.top = 0;
                    }
                } else {
                    if(parent.getChildLayoutPosition(view) == 0) {
                        outRect.left = spacing;
                    } else {
                        outRect.left = 0;
                    }
                }
                break;
            case 1://only trailing (bottom/right) spacing
                if(LinearLayoutManager.VERTICAL == orientation) {
                    if(parent.getChildLayoutPosition(view) == parent.getAdapter().getItemCount() - 1) {
                        outRect.bottom = spacing;
                    } else {
                        outRect.bottom = 0;
                    }
                } else {
                    if(parent.getChildLayoutPosition(view) == parent.getAdapter().getItemCount() - 1) {
                        outRect.right = spacing;
                    } else {
                        outRect.right = 0;
                    }
                }
                break;
            case 2://both leading and trailing spacing
                // Both checks run independently, so with 5 items position 0 gets top spacing and
                // position 4 bottom spacing, while a single item gets both.
                if(LinearLayoutManager.VERTICAL == orientation) {
                    if(parent.getChildLayoutPosition(view) == 0) {
                        outRect.top = spacing;
                    } else {
                        outRect.top = 0;
                    }
                    if(parent.getChildLayoutPosition(view) == parent.getAdapter().getItemCount()  - 1) {
                        outRect.bottom = spacing;
                    } else {
                        outRect.bottom = 0;
                    }
                } else {
                    if(parent.getChildLayoutPosition(view) == 0) {
                        outRect.left = spacing;
                    } else {
                        outRect.left = 0;
                    }
                    if(parent.getChildLayoutPosition(view) == parent.getAdapter().getItemCount()  - 1) {
                        outRect.right = spacing;
                    } else {
                        outRect.right = 0;
                    }
                }
                break;
            default:
                break;
        }
    }
}
