/*
 * Fills one row per submitted writing of a task: avatar through ImageLoader, author name, check-in
 * time, title in book-title marks, body text, and the word, comment and like counts. convert only
 * forwards to bindTaskDetail, so the whole row is set in one place. Every view is rewritten on
 * each bind, which keeps recycled rows from showing values from an earlier writing.
 */
package com.talvolor.goodreadingteacher.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.entity.WritingWritingTaskDetailEntity;
import com.talvolor.goodreadingteacher.utils.ImageLoader;
import com.talvolor.goodreadingteacher.utils.StringUtils;

import java.util.List;

/**
 * 作文任务详情
 */
public class CompositionTaskDetailAdapter extends BaseQuickAdapter<WritingWritingTaskDetailEntity.WritingsBean,BaseViewHolder> {

    public CompositionTaskDetailAdapter(int layoutResId, @Nullable List<WritingWritingTaskDetailEntity.WritingsBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, WritingWritingTaskDetailEntity.WritingsBean item) {
        bindTaskDetail(helper,item);
    }
    protected  void bindTaskDetail(BaseViewHolder helper, WritingWritingTaskDetailEntity.WritingsBean item){
        ImageView ivAvatar = helper.getView(R.id.ivAvatar);
        ImageLoader.loadPersonImage(mContext,item.getAvatar(),ivAvatar);

        helper.setText(R.id.tvName,item.getName())
                .setText(R.id.tvTime,item.getCheckintime());
        // Title is wrapped in 《》 book-title marks, e.g. title T becomes 《T》. When
        // StringUtils.isEmpty reports it empty, tvTitle is cleared in this bind.
        if(!StringUtils.isEmpty(item.getTitle())){
            helper.setText(R.id.tvTitle,new StringBuffer().append("《").append(item.getTitle()).append("》"));
        }else{
            helper.setText(R.id.tvTitle,"");
        }


        // The numbers go through String.valueOf because an int passed to setText would be read as
        // a string resource id; a word count of 350 shows as "350".
        helper.setText(R.id.tvContent,item.getContent())
                .setText(R.id.tvTotalNum,String.valueOf(item.getWordNum()))
                .setText(R.id.tvCommentNum,String.valueOf(item.getComment()))
                .setText(R.id.tvLikeNum,String.valueOf(item.getLikeNum()));


    }
}
