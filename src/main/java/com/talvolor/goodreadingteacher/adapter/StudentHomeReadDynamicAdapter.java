/*
 * Binds reading-record rows with the book cover, title, the count of other children reading the
 * same book, a reading-note marker, a read-only progress bar, and text lines for percent, pages
 * and minutes. The bar's drawable and thumb are picked by a threshold of 50. Labels are built with
 * StringBuffer and handed to setText as CharSequence. Rows are cast from Object, so the data must
 * hold StudentHomePageEntity.ReadingRecordsBean items.
 */
package com.talvolor.goodreadingteacher.adapter;

import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.entity.StudentHomePageEntity;
import com.talvolor.goodreadingteacher.utils.ImageLoader;

import java.util.List;

public class StudentHomeReadDynamicAdapter extends BaseQuickAdapter {
    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindReadRecord(helper,(StudentHomePageEntity.ReadingRecordsBean)item);
    }

    public StudentHomeReadDynamicAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }
    protected void bindReadRecord(BaseViewHolder helper,StudentHomePageEntity.ReadingRecordsBean accInfo){
        ImageLoader.loadBookCover(mContext,accInfo.getIconUrl(),(ImageView) helper.getView(R.id.ivBookIcon));
        helper.setText(R.id.tvBookName,accInfo.getTitle());
        // The label places the count inside the phrase, e.g. getOtherReadNum() of 3 gives
        // 有3个小朋友也在看.
        helper.setText(R.id.tvOtherReadNum,new StringBuffer()
                .append("有")
                .append(accInfo.getOtherReadNum())
                .append("个小朋友也在看"));

        ImageView ivReadSign=helper.getView(R.id.ivReadSign);
        if (accInfo.isIsHaveReadingNote())
            ivReadSign.setVisibility(View.VISIBLE);
        else
            ivReadSign.setVisibility(View.GONE);

        SeekBar sbReadProgress= helper.getView(R.id.sbReadProgress);
        //此seekbar仅是展示给用户，将其禁用滑动功能
        sbReadProgress.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes every touch, so the thumb cannot be dragged and progress
                // changes only through setProgress below.
                return true;
            }
        });
        //设置progrsss大于50时，进度条显示紫色；小于等于50时，进度条显示黄色
        Rect rectTemp1 = sbReadProgress.getProgressDrawable().getBounds();
        int progress=accInfo.getProgress();
        // The thumb is swapped along with the bar so both match. A progress of exactly 50 takes
        // the else branch.
        if (progress>50) {
            sbReadProgress.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.home_progress_list));
            sbReadProgress.setThumb(mContext.getResources().getDrawable(R.drawable.purple_btn));
        }else {
            sbReadProgress.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.home_progress_yellow_list));
            sbReadProgress.setThumb(mContext.getResources().getDrawable(R.drawable.yellow_btn));
        }
        // The bounds saved before the swap are reapplied so the replacement drawable is drawn in
        // the same area as the one it replaced.
        sbReadProgress.getProgressDrawable().setBounds(rectTemp1);
        // Progress is set after the drawable swap, so it is drawn with the newly chosen drawable.
        sbReadProgress.setProgress(progress);

        helper.setText(R.id.tvReadProgress,new StringBuffer().append(accInfo.getProgress()).append("%"));
        // Example: pages 5, totalPages 120 and readPages 40 give 今日阅读5页  共120页  已读40页.
        helper.setText(R.id.tvReadMessage,new StringBuffer()
                .append("今日阅读").append(accInfo.getPages()).append("页")
                .append("  共").append(accInfo.getTotalPages()).append("页")
                .append("  已读").append(accInfo.getReadPages()).append("页"));
        // Minutes get a "min" suffix, e.g. 30 shows as 30min.
        helper.setText(R.id.tvTotalReadMinutes,new StringBuffer().append(accInfo.getMinutes())
                .append("min"));

    }
}
