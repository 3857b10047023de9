/*
 * Fills each preview row with the content text of one homework item. Items are cast to the preview
 * entity's item type, so any other type fails with ClassCastException.
 */
package com.talvolor.goodreadingteacher.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.entity.HomeWorkTodayEntity;

import java.util.List;

public class HomeWorkPreviewContentAdapter extends BaseQuickAdapter {

    public HomeWorkPreviewContentAdapter(@LayoutRes int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindContentItem(helper, (HomeWorkTodayEntity.HomeworksBean.ItemsBean) item);
    }

    protected void bindContentItem(BaseViewHolder helper, HomeWorkTodayEntity.HomeworksBean.ItemsBean item) {
        helper.setText(R.id.tvContent, item.getContent());
    }
}
