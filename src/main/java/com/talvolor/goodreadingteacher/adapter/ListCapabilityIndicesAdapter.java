/*
 * Shows the list of question types to pick from. The look of each row depends only on the item's
 * choose flag. Selection state therefore lives in the items rather than the adapter, and changing
 * a row's look means changing the flag and rebinding.
 */
package com.talvolor.goodreadingteacher.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.entity.ListCapabilityIndicesEntity;

import java.util.List;

/**
 * TODO：出题题型
 */

public class ListCapabilityIndicesAdapter extends BaseQuickAdapter<ListCapabilityIndicesEntity.CapabilityIndicesBean, BaseViewHolder> {
    public ListCapabilityIndicesAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ListCapabilityIndicesEntity.CapabilityIndicesBean item) {
        //绑定题型
        bindCapabilityIndex(helper ,item);
    }

    protected void bindCapabilityIndex(BaseViewHolder holder , ListCapabilityIndicesEntity.CapabilityIndicesBean item){
        TextView tvTypeTitle = holder.getView(R.id.tvTypeTitle);
        tvTypeTitle.setText(item.getTitle());

        // Chosen rows get the checked background and blue text #627ff3, and the others get the
        // plain background and grey #cccccc. Both branches set both properties, so recycled rows
        // are reset.
        if(item.isChoose()){
            tvTypeTitle.setBackgroundResource(R.drawable.question_type_checked);
            tvTypeTitle.setTextColor(Color.parseColor("#627ff3"));
        }else{
            tvTypeTitle.setBackgroundResource(R.drawable.question_type);
            tvTypeTitle.setTextColor(Color.parseColor("#cccccc"));
        }
    }
}
