/*
 * Binds each story photo to an image view by loading its URL with ImageLoader.loadBookCover.
 * StoryAdapter creates one of these per story to fill the horizontal photo strip and reads the
 * items back through getItem when a photo is tapped.
 */
package com.talvolor.goodreadingteacher.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.entity.StoryIndexEntity;
import com.talvolor.goodreadingteacher.utils.ImageLoader;

import java.util.List;

/**
 * 朗读馆
 */
public class StoryPhotoAdapter extends BaseQuickAdapter<StoryIndexEntity.StoryListBean.StoriesBean.PhotosBean, BaseViewHolder>{

    public StoryPhotoAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StoryIndexEntity.StoryListBean.StoriesBean.PhotosBean entity) {
        bindPhoto(helper,(StoryIndexEntity.StoryListBean.StoriesBean.PhotosBean) entity);
    }

    protected void bindPhoto(BaseViewHolder helper, StoryIndexEntity.StoryListBean.StoriesBean.PhotosBean item){
        ImageLoader.loadBookCover(mContext,item.getUrl(), (ImageView) helper.getView(R.id.ivPhoto));
    }
}
