/*
 * Binds the teacher's classes into cards with a row number, school, class name and position, class
 * code, student count, ranking basis, graduation year, and markers for the current and graduated
 * class. Taps on the class code, unbind and ranking views are registered as child clicks, so the
 * adapter's child click listener receives them with the row. The current-class marker compares
 * each class id with the class id of the login entity held by the application instance.
 */
package com.talvolor.goodreadingteacher.adapter;

import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.TeacherApplication;
import com.talvolor.goodreadingteacher.entity.TeacherMyClassEntity;
import com.talvolor.goodreadingteacher.utils.StringUtils;

import java.util.List;

public class MyClassAdapter extends BaseQuickAdapter<TeacherMyClassEntity.ClassesBean, BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder helper, TeacherMyClassEntity.ClassesBean item) {
        convertClass(helper, item);
    }

    public MyClassAdapter(int layoutResId, @Nullable List<TeacherMyClassEntity.ClassesBean> data) {
        super(layoutResId, data);
    }

    protected void convertClass(BaseViewHolder helper, TeacherMyClassEntity.ClassesBean item) {
        // The number is the layout position plus one, so the first row shows "1"; header rows
        // placed before the data would shift it. The code reads "阅赞班级码：" plus the code, and 30
        // students show as "学生 30人".
        helper.setText(R.id.tvClassNumber, String.valueOf(helper.getLayoutPosition() + 1))
                .setText(R.id.tvSchoolName, item.getSchoolName())
                .setText(R.id.tvPositionMsg, new StringBuffer().append(item.getClassName()).append("  ").append(item.getPosition()))
                .setText(R.id.tvClassCode, new StringBuffer("阅赞班级码：").append(item.getActiveCode()))
                .setText(R.id.tvStudentNumber, new StringBuffer("学生 ").append(item.getStudentNum()).append("人"))
                .addOnClickListener(R.id.tvClassCode)
                .addOnClickListener(R.id.tvUnbind)
                .addOnClickListener(R.id.tvRankResource);

        TextView tvRankResource = helper.getView(R.id.tvRankResource);
        Drawable drawable = mContext.getResources().getDrawable(R.drawable.my_class_ranking_icon);
        Drawable drawableRight = mContext.getResources().getDrawable(R.drawable.my_class_state_down_icon);
        // The right-hand arrow is added only when the rank mode can be updated; the ranking icon
        // on the left is set in both cases.
        if (item.isIsUpdateRankMode()) {
            tvRankResource.setCompoundDrawablesWithIntrinsicBounds(drawable, null, drawableRight, null);
        } else {
            tvRankResource.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        }
        // Modes 1 to 4 each show a label for the ranking basis; any other value, such as 0, hides
        // the view.
        switch (item.getRankMode()) {
            case 1:
                tvRankResource.setVisibility(View.VISIBLE);
                tvRankResource.setText("排名依据：太阳");
                break;
            case 2:
                tvRankResource.setVisibility(View.VISIBLE);
                tvRankResource.setText("排名依据：月亮");
                break;
            case 3:
                tvRankResource.setVisibility(View.VISIBLE);
                tvRankResource.setText("排名依据：星星");
                break;
            case 4:
                tvRankResource.setVisibility(View.VISIBLE);
                tvRankResource.setText("排名依据：阅读时长");
                break;
            default:
                tvRankResource.setVisibility(View.GONE);
                break;
        }


        TextView tvGraduateTime = helper.getView(R.id.tvGraduateTime);
        String yearInfo = item.getYearInfo();
        tvGraduateTime.setText(yearInfo);
        // The text is set before the check, and an empty year hides the view instead of leaving a
        // blank line.
        if (StringUtils.isEmpty(yearInfo)) {
            tvGraduateTime.setVisibility(View.GONE);
        } else {
            tvGraduateTime.setVisibility(View.VISIBLE);
        }

        ImageView ivPresentClass = helper.getView(R.id.ivPresentClass);
        // Only the class whose id equals the logged-in entity's class id shows the current-class
        // marker; the hidden branch clears markers left on recycled views.
        if (TeacherApplication.getInstance().getLoginEntity().getClassId().equals(item.getClassId())) {
            ivPresentClass.setVisibility(View.VISIBLE);
        } else {
            ivPresentClass.setVisibility(View.GONE);
        }

        ImageView ivGraduate = helper.getView(R.id.ivGraduate);
        // The graduated flag alone drives the marker, and both branches set visibility so recycled
        // views stay correct.
        if (item.isIsGraduate()) {
            ivGraduate.setVisibility(View.VISIBLE);
        } else {
            ivGraduate.setVisibility(View.GONE);
        }
    }
}
