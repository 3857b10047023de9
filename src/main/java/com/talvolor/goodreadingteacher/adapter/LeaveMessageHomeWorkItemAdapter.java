/*
 * Innermost level of the message list: each row shows one homework item's content next to its
 * parent content, with no other logic. LeaveMessageHomeWorkAdapter creates an instance for each
 * homework and passes that homework's item list as data.
 */
package com.talvolor.goodreadingteacher.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.entity.HomeworkMessageListEntity;

import java.util.List;

public class LeaveMessageHomeWorkItemAdapter extends BaseQuickAdapter<HomeworkMessageListEntity.MessagesBean.HomeworksBean.ItemsBean, BaseViewHolder> {
    public LeaveMessageHomeWorkItemAdapter(@LayoutRes int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeworkMessageListEntity.MessagesBean.HomeworksBean.ItemsBean item) {
        //绑定作业内容
        bindHomeworkItem(helper , item);
    }

    protected void bindHomeworkItem(BaseViewHolder holder ,HomeworkMessageListEntity.MessagesBean.HomeworksBean.ItemsBean item){
        // Both texts are set on every bind, so a recycled row always shows the current item's
        // pair.
        holder.setText(R.id.tvContent ,item.getContent())
                .setText(R.id.tvParentContent ,item.getParentContent());
    }

}
