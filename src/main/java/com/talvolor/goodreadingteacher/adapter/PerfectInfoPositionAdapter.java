/*
 * Binds selectable subject chips. Each row shows the subject name, and the item's checked flag
 * picks between the selected and normal background shapes and between orange and grey text.
 * convert delegates to the overridable bindPosition.
 */
package com.talvolor.goodreadingteacher.adapter;

import android.graphics.Color;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.entity.HomeworkListSubjectsEntity;

import java.util.List;

public class PerfectInfoPositionAdapter extends BaseQuickAdapter<HomeworkListSubjectsEntity.SubjectsBean, BaseViewHolder> {

    public PerfectInfoPositionAdapter(@LayoutRes int layoutResId, @Nullable List<HomeworkListSubjectsEntity.SubjectsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeworkListSubjectsEntity.SubjectsBean item) {
       bindPosition(helper,item);
    }

    protected void bindPosition(BaseViewHolder helper, HomeworkListSubjectsEntity.SubjectsBean item) {
        // Selection is read only from the item's checked flag, so a change shows only after the
        // row is bound again. Both ternaries always yield a value, so a recycled chip is fully
        // reset.
        helper.setText(R.id.tvName,item.getName())
                .setBackgroundRes(R.id.tvName,item.isChecked()?R.drawable.join_rb_sele_shape:R.drawable.join_rb_shape)
                .setTextColor(R.id.tvName,item.isChecked()? Color.parseColor("#f15a24"):Color.parseColor("#808080"));
    }
}
