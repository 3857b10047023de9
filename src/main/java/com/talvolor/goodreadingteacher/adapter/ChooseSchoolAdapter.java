/*
 * Lists schools. Each row shows the school name, with a divider line below every row except the
 * last.
 */
package com.talvolor.goodreadingteacher.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.entity.TeacherLoadSchoolByCountyIdEntity;

import java.util.List;

public class ChooseSchoolAdapter extends BaseQuickAdapter<TeacherLoadSchoolByCountyIdEntity.SchoolsBean, BaseViewHolder>{
    public ChooseSchoolAdapter(@LayoutRes int layoutResId, @Nullable List<TeacherLoadSchoolByCountyIdEntity.SchoolsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherLoadSchoolByCountyIdEntity.SchoolsBean item) {
        bindSchool(helper, item);
    }

    protected void bindSchool(BaseViewHolder holder, TeacherLoadSchoolByCountyIdEntity.SchoolsBean item) {
        int position=holder.getLayoutPosition();
        // viewLine is shown for every row except position getItemCount() - 1. With 5 schools, rows
        // 0 to 3 show it and row 4 hides it.
        holder.setText(R.id.tvName,item.getName())
                .setVisible(R.id.viewLine,position != getItemCount() - 1);
    }
}
