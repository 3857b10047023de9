/*
 * Adapts a list of Integer values to rows of the given layout; convert casts each item to Integer
 * and passes it to bindAppraise, so the data list must hold Integers or the cast throws a
 * ClassCastException.
 */
package com.talvolor.goodreadingteacher.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 资源详情
 */
public class ResourceDetailAppraiseAdapter extends BaseQuickAdapter{

    public ResourceDetailAppraiseAdapter(@LayoutRes int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object entity) {
        bindAppraise(helper,(Integer) entity);
    }

    protected void bindAppraise(BaseViewHolder helper, Integer item) {

    }
}
