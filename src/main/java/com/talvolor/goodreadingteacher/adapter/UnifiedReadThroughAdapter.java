/*
 * Binds each reading phase of a book to a row showing an index badge, title, content, task, result
 * and progress. A progress above zero turns the badge blue and shows the percentage and a summary
 * line of read count, minutes and note count. Zero or less leaves the badge grey and hides both.
 */
package com.talvolor.goodreadingteacher.adapter;

import android.graphics.Color;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.entity.UnifiedBookLoadReadingEntity;

import java.util.List;

/**
 * 书的列表条目
 */

public class UnifiedReadThroughAdapter extends BaseQuickAdapter<UnifiedBookLoadReadingEntity.ReadingPhaseBean,BaseViewHolder> {


    public UnifiedReadThroughAdapter(@LayoutRes int layoutResId, @Nullable List<UnifiedBookLoadReadingEntity.ReadingPhaseBean> data) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, UnifiedBookLoadReadingEntity.ReadingPhaseBean item) {
        convertReadingPhase(helper,item);
    }

    //通读内容
    protected void convertReadingPhase(BaseViewHolder helper, UnifiedBookLoadReadingEntity.ReadingPhaseBean item){
        int progress=item.getProgress();
        // The percentage is green only at exactly 100: progress 100 shows "100%" in green, while
        // 40 shows "40%" in orange-red.
        helper.setText(R.id.tvIndexNo,String.valueOf(item.getIndexNo()))
                .setBackgroundRes(R.id.tvIndexNo,progress > 0 ? R.drawable.unified_blue_dot_shape : R.drawable.unified_gray_dot_shape)
                .setText(R.id.tvTitle,item.getTitle())
                .setVisible(R.id.tvProgress,progress > 0)
                .setText(R.id.tvProgress,new StringBuffer().append(progress).append("%"))
                .setTextColor(R.id.tvProgress,progress == 100 ? Color.parseColor("#46c01b") : Color.parseColor("#f66b4e"))
                .setText(R.id.tvContent,new StringBuffer().append("内容：").append(item.getContent()))
                .setText(R.id.tvTask,new StringBuffer().append("任务：").append(item.getTask()))
                .setText(R.id.tvResult,new StringBuffer().append("成果：").append(item.getResult()))
                .setText(R.id.tvDescribe,new StringBuffer()
                        .append("#")
                        .append(item.getReadNum())
                        .append("   ")
                        .append("共")
                        .append(item.getReadTimes())
                        .append("分钟").append("   ")
                        .append(item.getReadNotesNum())
                        .append("篇笔记"));
        // The summary line is set to GONE so that zero progress takes it out of the layout, while
        // tvProgress is only hidden by setVisible and keeps its space.
        TextView desc=helper.getView(R.id.tvDescribe);
        if(progress>0){
            desc.setVisibility(View.VISIBLE);
        }else {
            desc.setVisibility(View.GONE);
        }
    }
}
