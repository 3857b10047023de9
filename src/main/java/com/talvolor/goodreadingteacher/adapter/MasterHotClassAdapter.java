/*
 * Ranks popular lessons by view count. The first three rows get distinct badge images, and each
 * row's progress bar is scaled against a shared maximum set through setMaxViewNum. Binding reads
 * that maximum, so it must be set before rows bind; with the default of 0, every bar has a max of
 * 0. Rows whose count equals the maximum use a different progress drawable from the others.
 */
package com.talvolor.goodreadingteacher.adapter;

import android.support.annotation.Nullable;
import android.widget.ProgressBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.entity.FollowReadingMyClassStatisticsEntity;

import java.util.List;

/**
 * TODO：热门课程列表
 */

public class MasterHotClassAdapter extends BaseQuickAdapter<FollowReadingMyClassStatisticsEntity.PopularLessonListBean, BaseViewHolder> {


    private int maxViewNum;//最大观看数

    @Override
    protected void convert(BaseViewHolder helper, FollowReadingMyClassStatisticsEntity.PopularLessonListBean item) {
        //绑定热门课程
        bindPopularLesson(helper ,item);
    }

    public void setMaxViewNum(int maxViewNum) {
        this.maxViewNum = maxViewNum;
    }

    public MasterHotClassAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    protected void bindPopularLesson(BaseViewHolder holder ,
                                     FollowReadingMyClassStatisticsEntity.PopularLessonListBean item){
        holder.setText(R.id.tvClassTitle ,item.getLessonName())
                .setText(R.id.tvCount , String.valueOf(item.getViewNum()));
        // The raw layout position is used, so header views would shift which rows get badges.
        // Positions 3 and beyond clear the image, so a recycled row loses any earlier badge.
        switch (holder.getLayoutPosition()){
            case 0 :
                holder.setImageResource(R.id.ivHotClass ,R.drawable.curriculum_detail_welcome_one);
                break;
            case 1 :
                holder.setImageResource(R.id.ivHotClass ,R.drawable.curriculum_detail_welcome_two);
                break;
            case 2 :
                holder.setImageResource(R.id.ivHotClass ,R.drawable.curriculum_detail_welcome_three);
                break;
            default :
                holder.setImageDrawable(R.id.ivHotClass ,null);
                break;
        }

        ProgressBar pb = holder.getView(R.id.pbCount);
        pb.setMax(maxViewNum);
        int viewNum = item.getViewNum();
        pb.setProgress(viewNum);
        // With a max of 120, a lesson with 120 views gets home_progress_list and one with 80 gets
        // the yellow drawable; all lessons tied at the maximum get the first.
        if(viewNum == maxViewNum){
            pb.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.home_progress_list));
        }else{
            pb.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.home_progress_yellow_list));
        }

        // The last row by adapter item count hides its bottom divider. Every other row shows it,
        // which resets recycled rows.
        if(holder.getLayoutPosition() == getItemCount() - 1){
            holder.setVisible(R.id.viewBottomLine , false);
        }else{
            holder.setVisible(R.id.viewBottomLine , true);
        }
    }
}
