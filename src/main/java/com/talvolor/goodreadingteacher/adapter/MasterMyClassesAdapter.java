/*
 * Binds course beans into rows showing the name, the check-in time and two labelled counters;
 * convert only delegates to convertCourse, which a subclass can override.
 */
package com.talvolor.goodreadingteacher.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.entity.FollowReadingTeacherDetailEntity;

import java.util.List;

public class MasterMyClassesAdapter extends BaseQuickAdapter<FollowReadingTeacherDetailEntity.CoursesBean, BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder helper, FollowReadingTeacherDetailEntity.CoursesBean item) {
        convertCourse(helper, item);
    }

    public MasterMyClassesAdapter(int layoutResId, @Nullable List<FollowReadingTeacherDetailEntity.CoursesBean> data) {
        super(layoutResId, data);
    }

    protected void convertCourse(BaseViewHolder helper, FollowReadingTeacherDetailEntity.CoursesBean item) {
        // Each counter appends the number to a fixed label, so a lesson count of 12 shows as
        // "课时：12" and a view count of 340 as "观看：340".
        helper.setText(R.id.tvName, item.getName())
                .setText(R.id.tvTime, item.getCheckintime())
                .setText(R.id.tvLessonNum, new StringBuffer("课时：").append(item.getLessonNum()))
                .setText(R.id.tvViewNum, new StringBuffer("观看：").append(item.getViewNum()));
    }
}
