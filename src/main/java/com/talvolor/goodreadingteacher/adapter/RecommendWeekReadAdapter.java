/*
 * Binds weekly reading rows: bindWeekStudent shows the avatar, the name, the minutes read and a
 * notes badge, then sets the progress bar and the status dot by whether the minutes pass a
 * threshold. Both the bar maximum and the threshold are shared by all rows and come from
 * setProgressLimits.
 */
package com.talvolor.goodreadingteacher.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.entity.DashboardClassStudentsWeekReadingEntity;
import com.talvolor.goodreadingteacher.utils.ImageLoader;

import java.util.List;

/**
 * 班级推荐阅读
 */
public class RecommendWeekReadAdapter extends BaseQuickAdapter{

    /**
     * Bar maximum for every row; it is 0 until setProgressLimits runs.
     */
    private int maxMinutes;//最大进度
    /**
     * Minutes a student must strictly exceed to count as meeting the target.
     */
    private int thresholdMinutes;//达标分钟数

    public RecommendWeekReadAdapter(@LayoutRes int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object entity) {
        bindWeekStudent(helper,(DashboardClassStudentsWeekReadingEntity.StudentsBean) entity);
    }

    protected void bindWeekStudent(BaseViewHolder helper, DashboardClassStudentsWeekReadingEntity.StudentsBean item){
        //头像
        ImageLoader.loadPersonImage(mContext,item.getAvatar(), (ImageView) helper.getView(R.id.ivAvatar));

        int totalMinutes = item.getTotalMinutes();
        int notesNum = item.getNotesNum();

        helper.setText(R.id.tvName,item.getName())//姓名
                .setText(R.id.tvTotalMinutes,new StringBuffer().append(totalMinutes).append("分钟"))//本周阅读时长
               .setText(R.id.tvNotesNum, String.valueOf(notesNum))//笔记
                .setVisible(R.id.tvNotesNum,notesNum>0);

        ProgressBar pbProgress = helper.getView(R.id.pbProgress);
        pbProgress.setMax(maxMinutes);
        // The test is strictly greater: with a threshold of 30, a student with 30 minutes gets the
        // primary bar and a yellow dot, and one with 31 minutes gets the secondary bar and a blue
        // dot.
        if(totalMinutes>thresholdMinutes){
            // Only one layer is non-zero at a time, and the other is reset to 0 because a recycled
            // view keeps the previous row's values.
            pbProgress.setSecondaryProgress(totalMinutes);
            pbProgress.setProgress(0);
            helper.setBackgroundRes(R.id.tvPoint,R.drawable.home_blue_dot_shape);
        } else {
            pbProgress.setSecondaryProgress(0);
            pbProgress.setProgress(totalMinutes);
            helper.setBackgroundRes(R.id.tvPoint,R.drawable.yellow_dot_shape);
        }

    }

    /**
     * Takes effect for rows bound after the call.
     */
    public void setProgressLimits(int maxMinutes,int thresholdMinutes) {
        this.maxMinutes = maxMinutes;
        this.thresholdMinutes = thresholdMinutes;
    }
}
