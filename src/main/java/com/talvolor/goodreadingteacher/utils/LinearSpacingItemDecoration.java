/*
 * Adds spacing between RecyclerView list items: below every item except the last when fromEnd is
 * true, otherwise above every item except the first, so the outer edges of the list get none.
 */
package com.talvolor.goodreadingteacher.utils;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

// Linear布局添加间距
public class LinearSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int spacing;
    private boolean fromEnd;

    /**
     * @param spacing  间隔
     * @param fromEnd  为 true 时间隔加在底部，否则加在顶部
     */
    public LinearSpacingItemDecoration(int spacing,boolean fromEnd) {
        this.spacing = spacing;
        this.fromEnd = fromEnd;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if(fromEnd){
            // 如果是最下面则不要设置间隔
            if (parent.getChildLayoutPosition(view) == parent.getAdapter().getItemCount() - 1) {
                outRect.bottom = 0;
            } else {
                // With 3 items and spacing 8, the bottom offsets are 8, 8 and 0.
                outRect.bottom = spacing;
            }
        }else{
            // Uses the layout position, which can differ from the adapter position while adapter
            // updates are still pending.
            if (parent.getChildLayoutPosition(view) == 0) {
                outRect.top = 0;
            } else {
                // 添加间距
                outRect.top = spacing;
            }
        }
    }
}
