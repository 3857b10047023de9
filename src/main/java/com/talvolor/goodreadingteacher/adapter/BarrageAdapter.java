/*
 * Shows barrage messages in a list. Items of type 0 render as "name:content" with the name and
 * colon tinted #f9e137, and items of any other type show only their content.
 */
package com.talvolor.goodreadingteacher.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.entity.BarrageEntity;

import java.util.List;

public class BarrageAdapter extends BaseQuickAdapter<BarrageEntity, BaseViewHolder>{
    public BarrageAdapter(int layoutResId, @Nullable List<BarrageEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BarrageEntity item) {
        bindBarrage(helper,item);
    }

    protected void bindBarrage(BaseViewHolder holder, BarrageEntity item) {
        if (item.getType()==0) {
            SpannableStringBuilder builder = new SpannableStringBuilder(item.getName())
                    .append(":").append(item.getContent());
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#f9e137"));
            // The span covers the name length plus one character so the colon is coloured too. For
            // the name "Li", the span runs from 0 to 3 and covers "Li:", while the content after
            // it keeps the default colour.
            builder.setSpan(colorSpan, 0, item.getName().length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.setText(R.id.tvBarrage,builder);
        }else {
            // Non-zero types get a plain string, so nothing is tinted.
            holder.setText(R.id.tvBarrage,item.getContent());
        }
    }
}
