/*
 * Binds each message row and builds two nested lists inside it: the homeworks the message refers
 * to and the teachers' replies. On every bind the row gets its own LinearLayoutManager and a fresh
 * LeaveMessageHomeWorkAdapter and LeaveMessageTeacherReplysAdapter, so the nested data always
 * matches the current message. The reply button is registered as a child click view, so the
 * hosting screen receives its taps through the list library's child-click callback.
 */
package com.talvolor.goodreadingteacher.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.entity.HomeworkMessageListEntity;
import com.talvolor.goodreadingteacher.utils.ImageLoader;

import java.util.List;

public class LeaveMessageAdapter extends BaseQuickAdapter<HomeworkMessageListEntity.MessagesBean, BaseViewHolder> {
    public LeaveMessageAdapter(@LayoutRes int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeworkMessageListEntity.MessagesBean item) {
        //绑定留言信息
        bindMessage(helper , item);
    }

    protected void bindMessage(BaseViewHolder holder , HomeworkMessageListEntity.MessagesBean item){
        holder.setText(R.id.tvName ,item.getName())
                .setText(R.id.tvTime ,item.getTime())
                .setText(R.id.tvMessageContent , item.getMessageContent())
                .setText(R.id.tvReply , item.isIsReplay() ? "修改" : "回复")
                .addOnClickListener(R.id.tvReply);
        //绑定头像
        ImageView avatar = holder.getView(R.id.ivAvatar);
        ImageLoader.loadPersonImage(mContext , item.getAvatar() , avatar);
        List<HomeworkMessageListEntity.MessagesBean.HomeworksBean> homeworks = item.getHomeworks();
        View line = holder.getView(R.id.viewLine);
        TextView tvMessageContentHint = holder.getView(R.id.tvMessageContentHint);
        // The separator line and hint show only when at least one homework is attached; a null
        // list and an empty list both hide them.
        if(homeworks == null || homeworks.size() == 0){
            line.setVisibility(View.GONE);
            tvMessageContentHint.setVisibility(View.GONE);
        }else{
            line.setVisibility(View.VISIBLE);
            tvMessageContentHint.setVisibility(View.VISIBLE);
        }
        //绑定作业列表
        RecyclerView homeWork = holder.getView(R.id.rvHomeWork);
        // The layout manager and adapter are replaced on each bind rather than kept, so a recycled
        // row never shows the previous message's homeworks; a null homework list is passed
        // straight to the nested adapter.
        homeWork.setLayoutManager(new LinearLayoutManager(mContext , LinearLayoutManager.VERTICAL , false));
        homeWork.setAdapter(new LeaveMessageHomeWorkAdapter(R.layout.item_leave_message_homework, homeworks));
        //教师回复
        RecyclerView teacherReplay = holder.getView(R.id.rvTeacherReply);
        teacherReplay.setLayoutManager(new LinearLayoutManager(mContext , LinearLayoutManager.VERTICAL , false));
        teacherReplay.setAdapter(new LeaveMessageTeacherReplysAdapter(R.layout.item_teacher_replay_message, item.getTeacherReplys()));
    }

}
