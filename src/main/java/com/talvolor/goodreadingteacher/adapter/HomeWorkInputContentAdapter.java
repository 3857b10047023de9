/*
 * Binds the editable items of one homework subject as numbered lines, each with a delete button.
 */
package com.talvolor.goodreadingteacher.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.entity.HomeworkListSubjectsForEditEntity;

import java.util.List;

public class HomeWorkInputContentAdapter extends BaseQuickAdapter {

    public HomeWorkInputContentAdapter(@LayoutRes int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindContentItem(helper, (HomeworkListSubjectsForEditEntity.HomeworksBean.ItemsBean) item);
    }

    protected void bindContentItem(BaseViewHolder helper, HomeworkListSubjectsForEditEntity.HomeworksBean.ItemsBean item) {
        // The text joins order number and content with 、, so order 2 and content X gives 2、X.
        // Registering btnDelete lets this adapter's child-click listener receive the delete tap
        // with the item's position.
        helper.setText(R.id.tvContent, new StringBuffer().append(item.getOrderNo()).append("、").append(item.getContent()))
                .addOnClickListener(R.id.btnDelete);
    }
}
