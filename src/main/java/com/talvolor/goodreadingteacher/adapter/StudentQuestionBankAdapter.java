/*
 * Row adapter for Integer items whose bind step leaves the inflated layout untouched. Because
 * convert casts to Integer, the data list must hold only Integer values or binding throws
 * ClassCastException.
 */
package com.talvolor.goodreadingteacher.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class StudentQuestionBankAdapter extends BaseQuickAdapter {
    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindQuestionBank(helper,(Integer)item);
    }

    public StudentQuestionBankAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }
    protected void bindQuestionBank(BaseViewHolder helper, Integer student){

    }

}
