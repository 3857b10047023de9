/*
 * Sets item offsets for a RecyclerView grid with spanCount columns: outer columns get edgeLeft and
 * edgeRight, inner gaps split spacing between neighbours, the first spanCount positions get
 * topSpacing and the last spanCount positions get bottomSpacing. The column is taken as adapter
 * position modulo spanCount, which matches the layout only when every item spans one column.
 */
package com.talvolor.goodreadingteacher.utils;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class GridSpacingBottomItemDecoration extends RecyclerView.ItemDecoration {
    //列数
    private int spanCount;
    //间距
    private int spacing;
    private int topSpacing;
    private int bottomSpacing;
    private int edgeLeft;
    private int edgeRight;

    public GridSpacingBottomItemDecoration(int spanCount, int spacing, int topSpacing, int bottomSpacing, int edgeLeft, int edgeRight) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.topSpacing = topSpacing;
        this.bottomSpacing = bottomSpacing;
        this.edgeLeft = edgeLeft;
        this.edgeRight = edgeRight;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int itemCount = parent.getAdapter().getItemCount();
        int position = parent.getChildAdapterPosition(view); // item position
        int column = position % spanCount; // item column

        if(column == 0){
            outRect.left = edgeLeft;
        }else{
            // With spanCount 3 and spacing 30, column 1 gets left 10 and right 10, and column 0's
            // right is 30 - 30/3 = 20, so each inner gap adds up to 30; integer division can lose
            // a pixel, as with spacing 10 giving 3 and 7.
            outRect.left = spacing * column / spanCount;
        }

        if(column == spanCount-1){
            outRect.right = edgeRight;
        } else {
            outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f / spanCount) * spacing)
        }

        if (position >= 0 && position <= spanCount-1) {
            outRect.top = topSpacing;
        } else {
            outRect.top = 0;
        }

        // This counts positions, not rows: with 7 items and 3 columns, positions 4, 5 and 6 get
        // bottomSpacing although position 4 sits in the second row.
        if (position >= itemCount-spanCount && position <= itemCount-1) {
            outRect.bottom = bottomSpacing;
        } else {
            outRect.bottom = 0;
        }
    }
}
