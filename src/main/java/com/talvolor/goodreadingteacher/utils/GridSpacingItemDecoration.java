/*
 * Sets item offsets for a RecyclerView grid with spanCount columns: edgeLeft and edgeRight on the
 * outer columns, spacing split between neighbouring columns, and topSpacing on the first spanCount
 * positions only; no bottom offset is set.
 */
package com.talvolor.goodreadingteacher.utils;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    //列数
    private int spanCount;
    //间距
    private int spacing;
    private int topSpacing;
    private int edgeLeft;
    private int edgeRight;

    public GridSpacingItemDecoration(int spanCount, int spacing, int topSpacing, int edgeLeft, int edgeRight) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.topSpacing = topSpacing;
        this.edgeLeft = edgeLeft;
        this.edgeRight = edgeRight;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view); // item position
        int column = position % spanCount; // item column

        if(column == 0){
            outRect.left = edgeLeft;
        }else{
            // With spanCount 4 and spacing 40, column 1 gets left 10 and column 0 gets right 40 -
            // 40/4 = 30, so their gap is 40; column 2 gets left 20 and column 1 right 40 - 80/4 =
            // 20.
            outRect.left = spacing * column / spanCount;
        }

        if(column == spanCount-1){
            outRect.right = edgeRight;
        } else {
            outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f / spanCount) * spacing)
        }

        // Only positions 0 to spanCount-1 get topSpacing; every later row gets 0, so rows touch
        // unless the item layouts add their own margins.
        if (position >= 0 && position <= spanCount-1) {
            outRect.top = topSpacing;
        } else {
            outRect.top = 0;
        }
    }
}
