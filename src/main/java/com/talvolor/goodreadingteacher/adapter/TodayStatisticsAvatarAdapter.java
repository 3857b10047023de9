/*
 * Renders student avatars and names for today's statistics, and the mode given at construction
 * decides whether the ivIsConfrim marker can appear. TodayStatisticsVoiceAdapter builds one of
 * these for each book row and passes mode 2.
 */
package com.talvolor.goodreadingteacher.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.entity.TeacherTodayStatisticsEntity;
import com.talvolor.goodreadingteacher.utils.ImageLoader;

import java.util.List;

public class TodayStatisticsAvatarAdapter extends BaseQuickAdapter<TeacherTodayStatisticsEntity.TodayStudentsBean, BaseViewHolder> {
    /**
     * Set once in the constructor; bindStudent checks only for the value 1.
     */
    private int mode;
    public TodayStatisticsAvatarAdapter(@LayoutRes int layoutResId, @Nullable List<TeacherTodayStatisticsEntity.TodayStudentsBean> data, int mode) {
        super(layoutResId, data);
        this.mode = mode;
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherTodayStatisticsEntity.TodayStudentsBean item) {
        bindStudent(helper, item);
    }

    protected void bindStudent(BaseViewHolder helper, TeacherTodayStatisticsEntity.TodayStudentsBean item) {
        ImageLoader.loadPersonImage(mContext, item.getAvatar(), (ImageView) helper.getView(R.id.ivAvatar));
        helper.setText(R.id.tvStudentName, item.getStudentName());
        TextView appellation = helper.getView(R.id.tvAppellation);
        // The appellation label in the shared avatar layout is not used for students, so it is
        // hidden on every row.
        appellation.setVisibility(View.GONE);
        // In mode 1 the marker shows for students whose isConfrim is false; any other mode hides
        // it for every student.
        if (mode == 1) {
            helper.setVisible(R.id.ivIsConfrim, !item.isConfrim());
        }
        else {
            helper.setVisible(R.id.ivIsConfrim, false);
        }
    }
}
