/*
 * Binds quick-search suggestion beans to one text view per row, showing each bean's lesson name;
 * convert only delegates to convertSearchWord so the binding can be overridden.
 */
package com.talvolor.goodreadingteacher.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.entity.FollowReadingQuickSearchEntity;

import java.util.List;

public class MasterQuickSearchWordAdapter extends BaseQuickAdapter<FollowReadingQuickSearchEntity.SearchQuicksBean, BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder helper, FollowReadingQuickSearchEntity.SearchQuicksBean item) {
        convertSearchWord(helper, item);
    }

    public MasterQuickSearchWordAdapter(int layoutResId, @Nullable List<FollowReadingQuickSearchEntity.SearchQuicksBean> data) {
        super(layoutResId, data);
    }

    protected void convertSearchWord(BaseViewHolder helper, FollowReadingQuickSearchEntity.SearchQuicksBean item) {
        // The row layout given to the constructor must contain a view with id tvWord, because it
        // is the only view this binding touches.
        helper.setText(R.id.tvWord, item.getLessonName());
    }
}
