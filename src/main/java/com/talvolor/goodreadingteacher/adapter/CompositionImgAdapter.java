/*
 * Shows the photos of a writing task by loading each photo URL into ivImg through
 * ImageLoader.loadBookCover.
 */
package com.talvolor.goodreadingteacher.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.entity.WritingWritingTasksEntity;
import com.talvolor.goodreadingteacher.utils.ImageLoader;

import java.util.List;

/**
 * BatchLikeReadNoteContentAdapter also uses this adapter for a note's horizontal photo strip, and
 * reads the items back by position to build its preview URL list.
 */
public class CompositionImgAdapter extends BaseQuickAdapter<WritingWritingTasksEntity.WritingTasksBean.TaskPhotosBean, BaseViewHolder> {
    public CompositionImgAdapter(int layoutResId, @Nullable List<WritingWritingTasksEntity.WritingTasksBean.TaskPhotosBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WritingWritingTasksEntity.WritingTasksBean.TaskPhotosBean item) {
        bindTaskPhoto(helper, item);
    }

    protected void bindTaskPhoto(BaseViewHolder holder, WritingWritingTasksEntity.WritingTasksBean.TaskPhotosBean item) {
        // Unlike CompositionDetailImgAdapter, this adapter loads images through loadBookCover
        // rather than loadPlainImage.
        ImageLoader.loadBookCover(mContext, item.getUrl(), (ImageView) holder.getView(R.id.ivImg));
    }
}
