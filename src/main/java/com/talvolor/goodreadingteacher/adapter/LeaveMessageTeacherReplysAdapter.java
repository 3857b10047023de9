/*
 * Renders the teacher replies under one message: the avatar is loaded through
 * ImageLoader.loadPersonImage, then name, time and reply text are set. LeaveMessageAdapter creates
 * a new instance for every message row it binds and passes that message's reply list as data, so
 * one instance only ever holds the replies of a single message.
 */
package com.talvolor.goodreadingteacher.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.entity.HomeworkMessageListEntity;
import com.talvolor.goodreadingteacher.utils.ImageLoader;

import java.util.List;

public class LeaveMessageTeacherReplysAdapter extends BaseQuickAdapter<HomeworkMessageListEntity.MessagesBean.TeacherReplysBean, BaseViewHolder> {
    public LeaveMessageTeacherReplysAdapter(@LayoutRes int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeworkMessageListEntity.MessagesBean.TeacherReplysBean item) {
        //绑定老师回复
        bindTeacherReply(helper , item);
    }

    /**
     * No child click views are registered here, so reply rows take no taps of their own.
     */
    protected void bindTeacherReply(BaseViewHolder holder , HomeworkMessageListEntity.MessagesBean.TeacherReplysBean item){
        //绑定头像
        ImageView avatar = holder.getView(R.id.ivAvatar);
        ImageLoader.loadPersonImage(mContext , item.getAvatar() , avatar);
        holder.setText(R.id.tvName ,item.getName())
                .setText(R.id.tvTime ,item.getTime())
                .setText(R.id.tvReplayContent ,item.getReplayContent());
    }
}
