/*
 * Shows recommended live lessons with a photo, a free or paid badge, a title and state-dependent
 * labels. The isLiving flag decides which widgets show. A live lesson shows the live mark, play
 * icon and join count. An upcoming one shows the start time, the reservation count and a reserve
 * button that reflects whether it is already reserved.
 */
package com.talvolor.goodreadingteacher.adapter;

import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.ViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.entity.LiveRecommendsEntity;

import java.util.List;

/**
 * TODO：直播推荐
 */

public class MasterLiveRecommendAdapter extends BaseQuickAdapter<LiveRecommendsEntity, BaseViewHolder> {
    public MasterLiveRecommendAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveRecommendsEntity item) {
        //绑定直播推荐信息
        bindLiveRecommend(helper ,item);
    }

    protected void bindLiveRecommend(BaseViewHolder holder , LiveRecommendsEntity item){

        //直播图片
        final ImageView liveImage = holder.getView(R.id.ivLiveImg);
        // Glide loads into a custom ViewTarget that sets the image as the view's background rather
        // than its content. onLoadCleared also puts the placeholder into the background, so a
        // cleared or recycled request does not leave the previous photo behind.
        Glide.with(mContext).load(item.getPhotoUrl()).into(new ViewTarget<ImageView, Drawable>(liveImage) {
            @Override
            public void onResourceReady(Drawable drawable, Transition<? super Drawable> transition) {
                liveImage.setBackgroundDrawable(drawable);
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
                super.onLoadCleared(placeholder);
                liveImage.setBackgroundDrawable(placeholder);
            }
        });
        holder.setImageResource(R.id.ivFree ,item.isIsFree() ? R.drawable.home_free_icon : R.drawable.home_pay_icon)
                .setVisible(R.id.ivIsLive , item.isIsLiving())
                .setText(R.id.tvLookCount ,item.isIsLiving() ? item.getJoinNum() + "人 观看" : item.getReservationNum() + "人 预约")
                .setVisible(R.id.tvStartTime ,!item.isIsLiving())
                .setText(R.id.tvStartTime ,item.getStartTime())
                .setVisible(R.id.ivPlay , item.isIsLiving())
                .setText(R.id.tvTitle ,item.getLessonName())
                .setVisible(R.id.ivReservation ,!item.isIsLiving())
                .setImageResource(R.id.ivReservation ,item.isIsReservation() ? R.drawable.live_already_reserved : R.drawable.home_promptly_subscribe);
    }

}
