/*
 * Shows each reply under a diary comment as the replier's name followed by a full-width colon,
 * then the reply text.
 */
package com.talvolor.goodreadingteacher.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.entity.DiaryDetailEntity;

import java.util.List;

/**
 * 日志评论的回复 adapter
 */
public class DiaryCommentsReplayAdapter extends BaseQuickAdapter<DiaryDetailEntity.CommentsBean.ChildrenCommentsBean,BaseViewHolder> {

    public DiaryCommentsReplayAdapter(int layoutResId, @Nullable List<DiaryDetailEntity.CommentsBean.ChildrenCommentsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DiaryDetailEntity.CommentsBean.ChildrenCommentsBean item) {
        bindReply(helper,item);
    }
    protected  void bindReply(BaseViewHolder helper, DiaryDetailEntity.CommentsBean.ChildrenCommentsBean item){

        // A reply by A with text T shows "A：" in one view and T in the other; the colon is
        // appended here in code.
        helper.setText(R.id.tvReplayName,item.getName()+"：")
                .setText(R.id.tvReplayContent,item.getContent());

    }
}
