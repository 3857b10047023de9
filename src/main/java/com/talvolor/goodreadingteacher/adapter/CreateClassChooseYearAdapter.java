/*
 * Lists enrollment-year entries for choosing a class year, binding each entry's name, start date
 * and end date to three text views.
 */
package com.talvolor.goodreadingteacher.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.entity.TeacherLoadadMissionYearByGradeEntity;

import java.util.List;

/**
 * 选择开课届数
 */
public class CreateClassChooseYearAdapter extends BaseQuickAdapter<TeacherLoadadMissionYearByGradeEntity.EnrollmentYearListBean.EnrollmentYearInfosBean,BaseViewHolder> {
    public CreateClassChooseYearAdapter(int layoutResId, @Nullable List<TeacherLoadadMissionYearByGradeEntity.EnrollmentYearListBean.EnrollmentYearInfosBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherLoadadMissionYearByGradeEntity.EnrollmentYearListBean.EnrollmentYearInfosBean item) {
        bindYear(helper,item);
    }
    protected  void bindYear(BaseViewHolder helper, TeacherLoadadMissionYearByGradeEntity.EnrollmentYearListBean.EnrollmentYearInfosBean item){
        // Dates are shown as the strings the entity returns, with no parsing or formatting here,
        // and all three views are set on every bind.
        helper.setText(R.id.tvYearName,item.getName())
                .setText(R.id.tvStartDate,item.getStartDate())
                .setText(R.id.tvEndDate,item.getEndDate());

    }
}
