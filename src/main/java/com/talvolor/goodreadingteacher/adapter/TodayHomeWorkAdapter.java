/*
 * Shows the day's homework grouped by subject in a sectioned list. BaseSectionQuickAdapter sends
 * header entries to convertHead, which writes the section title from item.header. It sends content
 * entries to convert, which reads the ItemsBean held in item.t and fills the content, finished and
 * unfinished counts and finish ratio.
 */
package com.talvolor.goodreadingteacher.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.entity.HomeworkLoadByDateEntity;

import java.util.List;

public class TodayHomeWorkAdapter extends BaseSectionQuickAdapter<HomeworkLoadByDateEntity.HomeworksBean.SectionTodayHomeWorkBean, BaseViewHolder> {
    public TodayHomeWorkAdapter(int layoutResId, int sectionHeadResId, List<HomeworkLoadByDateEntity.HomeworksBean.SectionTodayHomeWorkBean> data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeworkLoadByDateEntity.HomeworksBean.SectionTodayHomeWorkBean item) {
        bindHomeWork(helper, item);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, HomeworkLoadByDateEntity.HomeworksBean.SectionTodayHomeWorkBean item) {
        bindHeader(helper, item);
    }

    protected void bindHeader(BaseViewHolder helper, HomeworkLoadByDateEntity.HomeworksBean.SectionTodayHomeWorkBean item) {
        String subject = item.header;
        helper.setText(R.id.tvSubject, subject);
    }

    protected void bindHomeWork(BaseViewHolder helper, HomeworkLoadByDateEntity.HomeworksBean.SectionTodayHomeWorkBean item) {
        HomeworkLoadByDateEntity.HomeworksBean.ItemsBean scheduleBean = item.t;
        helper.setText(R.id.tvHomeworkContent, scheduleBean.getContent());
        helper.setText(R.id.tvFinishedNum, String.valueOf(scheduleBean.getFinishNum()));
        helper.setText(R.id.tvUnfinishNum, String.valueOf(scheduleBean.getUnFinishNum()));
        // The ratio is shown with a percent sign appended, so a finish ratio of 75 is displayed as
        // 75%.
        helper.setText(R.id.tvFinishedRadio, new StringBuffer().append(scheduleBean.getFinishRatio()).append("%"));

        TextView shadow = helper.getView(R.id.tvShadow);
        // Only items flagged as bottom show the shadow view; the else branch resets it to GONE so
        // a recycled row does not keep an earlier shadow.
        if (item.isBottom()) {
            shadow.setVisibility(View.VISIBLE);
        }
        else {
            shadow.setVisibility(View.GONE);
        }

        // A tap on the whole homework layout reaches the screen as a child click keyed by
        // slHomeWork.
        helper.addOnClickListener(R.id.slHomeWork);
    }
}
