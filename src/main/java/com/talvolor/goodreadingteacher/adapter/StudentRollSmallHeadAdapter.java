/*
 * Binds the compact view of a student roll: avatar, name and student number. The name is colored
 * by whether the student read today, with the same two colors as the large-card adapter. Both
 * color branches are set, so a recycled holder never keeps the previous student's color. Rows are
 * cast from Object, so the data must hold TeacherStudentsEntity.StudentsBean items.
 */
package com.talvolor.goodreadingteacher.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.entity.TeacherStudentsEntity;
import com.talvolor.goodreadingteacher.utils.ImageLoader;

import java.util.List;

public class StudentRollSmallHeadAdapter extends BaseQuickAdapter {


    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindSmallHead(helper,(TeacherStudentsEntity.StudentsBean)item);
    }

    public StudentRollSmallHeadAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }
    protected void bindSmallHead(BaseViewHolder helper, TeacherStudentsEntity.StudentsBean smallHead){
        ImageLoader.loadPersonImage(mContext,smallHead.getAvatar(),(ImageView) helper.getView(R.id.ivHead));
        TextView tvName=helper.getView(R.id.tvName);

        if (smallHead.isIsTodayRead()==true)
            tvName.setTextColor(Color.parseColor("#2599f3"));
        else
            tvName.setTextColor(Color.parseColor("#1a1a1a"));
        tvName.setText(smallHead.getName());

        // String.valueOf makes the number display text rather than a resource id. It has no "NO."
        // prefix, so 12 shows as "12".
        helper.setText(R.id.tvNo,String.valueOf(smallHead.getStudentNo()));
    }
}
