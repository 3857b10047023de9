/*
 * Casts each list item to Integer and passes it to bindResource, which sets nothing, so every row
 * shows its inflated layout as is. A non-Integer item fails the cast with ClassCastException.
 */
package com.talvolor.goodreadingteacher.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 学习资源适配器
 */

public class HomeStudyResourcesAdapter extends BaseQuickAdapter
{
    @Override
    protected void convert(BaseViewHolder helper, Object item)
    {
        bindResource(helper, (Integer) item);
    }

    public HomeStudyResourcesAdapter(@LayoutRes int layoutResId, @Nullable List data)
    {
        super(layoutResId, data);
    }

    protected void bindResource(BaseViewHolder helper, Integer item)
    {

    }
}
