package com.talvolor.goodreadingteacher.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Feeds a plain list of Integer values into rows of the given layout, with convert passing each
 * value to the overridable bindRanking.
 */
public class RankingAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    public RankingAdapter(@LayoutRes int layoutResId, @Nullable List<Integer> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        bindRanking(helper,item);
    }

    /**
     * Receives the holder and the Integer value for one row; a subclass can override it to bind
     * that value.
     */
    protected void bindRanking(BaseViewHolder helper, Integer item) {

    }
}
