/*
 * Draws one vertical bar per day with a value label. The value is the student count when dataType
 * is 1, and the minutes for any other dataType. All bars share the max field, which starts at 10
 * and is changed with setMax.
 */
package com.talvolor.goodreadingteacher.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.entity.TeacherHomeEntity;
import com.talvolor.goodreadingteacher.ui.VerticalProgress;

import java.util.List;

public class HomePageReadDataAdapter extends BaseQuickAdapter<TeacherHomeEntity.DaysBean, BaseViewHolder> {

    //进度条最大值，默认为10
    private int max = 10;

    private int dataType;  //数据类型：1为参与人数，其它为阅读分钟数


    public HomePageReadDataAdapter(int layoutResId, @Nullable List<TeacherHomeEntity.DaysBean> data, int dataType) {
        super(layoutResId, data);
        this.dataType = dataType;
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherHomeEntity.DaysBean item) {
        bindDay(helper, item);
    }

    protected void bindDay(BaseViewHolder helper, TeacherHomeEntity.DaysBean day) {
        // setMax is applied before setProgress on each bind, so every bar is measured against the
        // current shared max. With max 10 and 7 students, the bar gets progress 7 of 10.
        VerticalProgress verticalProgress = helper.getView(R.id.verticleProgressBar);
        verticalProgress.setMax(max);

        // The same dataType test picks both the bar value and the label, so a row's bar and number
        // always come from the same field.
        if (dataType == 1) {
            verticalProgress.setProgress(day.getStudentsNum());
        } else {
            verticalProgress.setProgress(day.getMinutes());
        }

        helper.setText(R.id.tvWeekDay, day.getDisplayDay())
                .setText(R.id.tvNum, dataType == 1 ? String.valueOf(day.getStudentsNum()) : String.valueOf(day.getMinutes()));
    }

    /**
     * Changing max rebinds all rows so every bar uses the new scale.
     */
    public void setMax(int max) {
        this.max = max;
        notifyDataSetChanged();
    }
}
