/*
 * Binds rows for Integer items by only preparing each row's nested rvChooseBtn list, turning
 * nested scrolling off and giving it a vertical LinearLayoutManager. No adapter is attached to the
 * inner list in this code. The cast in convert requires Integer items.
 */
package com.talvolor.goodreadingteacher.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvolor.goodreadingteacher.R;

import java.util.List;

public class StudentQuestionDetailAdapter extends BaseQuickAdapter {
    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindQuestionDetail(helper,(Integer)item);
    }

    public StudentQuestionDetailAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }
    protected void bindQuestionDetail(BaseViewHolder helper, Integer student){
        RecyclerView rvChooseBtn=helper.getView(R.id.rvChooseBtn);
        rvChooseBtn.setNestedScrollingEnabled(false);
        rvChooseBtn.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false));
    }
}
