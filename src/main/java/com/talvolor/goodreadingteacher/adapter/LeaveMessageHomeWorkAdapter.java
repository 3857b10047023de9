/*
 * Renders one homework entry of a message, with its subject wrapped in 【】 brackets, so a subject
 * Reading shows as 【Reading】. It nests the homework's items in a vertical list run by
 * LeaveMessageHomeWorkItemAdapter. LeaveMessageAdapter creates a new instance for each message row
 * it binds.
 */
package com.talvolor.goodreadingteacher.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.entity.HomeworkMessageListEntity;

import java.util.List;

public class LeaveMessageHomeWorkAdapter extends BaseQuickAdapter<HomeworkMessageListEntity.MessagesBean.HomeworksBean, BaseViewHolder> {
    public LeaveMessageHomeWorkAdapter(@LayoutRes int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeworkMessageListEntity.MessagesBean.HomeworksBean item) {
        //绑定作业信息
        bindHomework(helper , item);
    }

    protected void bindHomework(BaseViewHolder holder , HomeworkMessageListEntity.MessagesBean.HomeworksBean item){
        holder.setText(R.id.tvSubject ,new StringBuffer().append("【").append(item.getSubject()).append("】"));
        RecyclerView homeWorkItem = holder.getView(R.id.rvHomeWorkItem);
        // A new layout manager and item adapter are set on every bind so that a recycled row shows
        // only this homework's items.
        homeWorkItem.setLayoutManager(new LinearLayoutManager(mContext , LinearLayoutManager.VERTICAL , false));
        homeWorkItem.setAdapter(new LeaveMessageHomeWorkItemAdapter(R.layout.item_leave_message_homework_item, item.getItems()));
    }

}
