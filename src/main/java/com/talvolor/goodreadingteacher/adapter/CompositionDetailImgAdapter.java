/*
 * Shows each photo of a composition's detail by loading its URL into ivImg through
 * ImageLoader.loadPlainImage. No click handling is set in this adapter.
 */
package com.talvolor.goodreadingteacher.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.entity.WritingWritingDetailEntity;
import com.talvolor.goodreadingteacher.utils.ImageLoader;

import java.util.List;

/**
 * Items are the photo beans nested in the writing detail entity, and the row layout passed in must
 * contain ivImg.
 */
public class CompositionDetailImgAdapter extends BaseQuickAdapter<WritingWritingDetailEntity.WritingBean.WritingPhotosBean, BaseViewHolder> {
    public CompositionDetailImgAdapter(int layoutResId, @Nullable List<WritingWritingDetailEntity.WritingBean.WritingPhotosBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WritingWritingDetailEntity.WritingBean.WritingPhotosBean item) {
        bindPhoto(helper, item);
    }

    /**
     * Only the URL is read from the photo bean. How the image is fetched and fitted is left to
     * loadPlainImage.
     */
    protected void bindPhoto(BaseViewHolder holder, WritingWritingDetailEntity.WritingBean.WritingPhotosBean item) {
        ImageLoader.loadPlainImage(mContext, item.getUrl(), (ImageView) holder.getView(R.id.ivImg));
    }
}
