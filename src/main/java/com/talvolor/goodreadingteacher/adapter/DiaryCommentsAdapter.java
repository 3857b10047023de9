/*
 * Binds each top-level comment on a diary's detail screen: content, time, avatar and author name,
 * plus a teacher badge and suffix for teacher comments. Replies appear in a nested vertical list
 * fed to DiaryCommentsReplayAdapter. The reply list is rebuilt on every bind and is hidden when it
 * has no entries.
 */
package com.talvolor.goodreadingteacher.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.entity.DiaryDetailEntity;
import com.talvolor.goodreadingteacher.utils.ImageLoader;

import java.util.List;

/**
 * 日志详情界面 评论
 */
public class DiaryCommentsAdapter extends BaseQuickAdapter<DiaryDetailEntity.CommentsBean,BaseViewHolder> {

    public DiaryCommentsAdapter(int layoutResId, @Nullable List<DiaryDetailEntity.CommentsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DiaryDetailEntity.CommentsBean item) {
        bindComment(helper,item);
    }
    protected  void bindComment(BaseViewHolder helper, DiaryDetailEntity.CommentsBean item){

        helper.setText(R.id.tvCommentContent,item.getContent())
            .setText(R.id.tvData,item.getCheckintime());

        ImageView ivAvatar = helper.getView(R.id.ivAvatar);
        ImageLoader.loadPersonImage(mContext,item.getAvatar(),ivAvatar);
        TextView tvTeacherType = helper.getView(R.id.tvTeacherType);
        if(item.isTeacher()){
            // A teacher named X is shown as "X老师" with the badge visible; other authors show the
            // bare name with the badge gone.
            helper.setText(R.id.tvName,new StringBuffer().append(item.getName()).append("老师"));
            tvTeacherType.setVisibility(View.VISIBLE);
        }else{
            helper.setText(R.id.tvName,item.getName());
            tvTeacherType.setVisibility(View.GONE);
        }

        RecyclerView rvCommentReplay = helper.getView(R.id.rvCommentReplay);
        rvCommentReplay.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false));
        rvCommentReplay.setAdapter(new DiaryCommentsReplayAdapter(R.layout.item_diary_comment_replay,item.getChildrenComments()));

        // With nested scrolling off, the reply list does not scroll on its own and moves with the
        // outer list.
        rvCommentReplay.setNestedScrollingEnabled(false);

        // getChildrenComments must not return null, since size is called on it; an empty list
        // hides the reply area.
        if(item.getChildrenComments().size() ==0){
            rvCommentReplay.setVisibility(View.GONE);
        }else{
            rvCommentReplay.setVisibility(View.VISIBLE);
        }


    }
}
