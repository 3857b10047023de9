/*
 * Lists the lessons of a course. The checked lesson is highlighted with a filled background, white
 * text and selected icons, and a more-dot shows on each row only in edit mode. Edit mode is
 * adapter-wide state, set through setEditMode and read during each bind, so rows already on screen
 * keep their old dot visibility until they are rebound. The dot is a child click view whose taps
 * go to the list library's child-click callback.
 */
package com.talvolor.goodreadingteacher.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.entity.FollowReadingCourseDetailEntity;

import java.util.List;

/**
 * TODO：名师课程列表
 */

public class MasterClassListAdapter extends BaseQuickAdapter<FollowReadingCourseDetailEntity.LessonsBean, BaseViewHolder> {

    /**
     * Defaults to false, so the dots stay hidden until setEditMode(true) is called.
     */
    private boolean editMode;

    public MasterClassListAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FollowReadingCourseDetailEntity.LessonsBean item) {
        //绑定课程列表信息
        bindLesson(helper ,item);
    }

    protected void bindLesson(BaseViewHolder holder ,FollowReadingCourseDetailEntity.LessonsBean item){
        holder.setText(R.id.tvTitle ,item.getLessonName())
                .setText(R.id.tvTime , item.getCheckintime())
                .setText(R.id.tvMinutes ,new StringBuffer().append("时长：").append(item.getTime()))
                .setText(R.id.tvLookProgress ,new StringBuffer().append("已看：").append(item.getProgress()).append("%"));

        holder.addOnClickListener(R.id.ivDot);
        ImageView ivDot = holder.getView(R.id.ivDot);
        if(editMode){
            ivDot.setVisibility(View.VISIBLE);
        }else{
            ivDot.setVisibility(View.GONE);
        }

        // Both branches set the background, all four text colours and the dot icon, so a recycled
        // row never keeps a previous row's highlight.
        if(item.isChecked()){
            holder.setBackgroundRes(R.id.llClassList ,R.drawable.class_list_checked_bg);
            holder.setTextColor(R.id.tvTitle , Color.parseColor("#ffffff"))//标题
                    .setTextColor(R.id.tvTime ,Color.parseColor("#ffffff"))//时间
                    .setTextColor(R.id.tvMinutes ,Color.parseColor("#ffffff"))//分钟
                    .setTextColor(R.id.tvLookProgress ,Color.parseColor("#ffffff"))//观看
                    .setImageResource(R.id.ivDot ,R.drawable.curriculum_detail_more_active);
        }else{
            holder.setBackgroundRes(R.id.llClassList ,R.drawable.home_dynamic_shape);
            holder.setTextColor(R.id.tvTitle , Color.parseColor("#71678d"))//标题
                    .setTextColor(R.id.tvTime ,Color.parseColor("#999999"))//时间
                    .setTextColor(R.id.tvMinutes ,Color.parseColor("#999999"))//分钟
                    .setTextColor(R.id.tvLookProgress ,Color.parseColor("#999999"));//观看
            holder.setImageResource(R.id.ivDot ,R.drawable.curriculum_detail_more);
        }

        // Type 2 gets the voice icon and every other type gets the pause icon, each in its checked
        // or unchecked form.
        switch (item.getType()){
            case 2:
                holder.setImageResource(R.id.ivPlayIcon ,item.isChecked() ? R.drawable.curriculum_detail_voice_icon_selected : R.drawable.curriculum_detail_voice_icon);//☆语音
                break;
            default:
                holder.setImageResource(R.id.ivPlayIcon ,item.isChecked() ? R.drawable.curriculum_detail_list_selected_pause : R.drawable.curriculum_detail_list_pause);
                break;
        }
    }

    /**
     * Only stores the flag; no refresh is triggered here.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }
}
