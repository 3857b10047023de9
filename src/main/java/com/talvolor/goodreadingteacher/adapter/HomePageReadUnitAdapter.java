/*
 * An Integer adapter created with layout resource id 0; convert forwards to bindUnit, whose body
 * is empty, so binding changes nothing on the row.
 */
package com.talvolor.goodreadingteacher.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class HomePageReadUnitAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        bindUnit(helper, item);
    }

    protected void bindUnit(BaseViewHolder helper, Integer unit) {
    }

    protected HomePageReadUnitAdapter() {
        super(0);
    }
}
