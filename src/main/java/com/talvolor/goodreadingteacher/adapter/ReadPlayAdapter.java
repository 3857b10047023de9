/*
 * Binds one recent voice recording per row: avatar, name, minutes, title, like count, check-in
 * time, a moon counter, and a play icon. Together, the moon count and the like flag decide the
 * moon's look and whether the like count reports clicks to the adapter's child click listener.
 */
package com.talvolor.goodreadingteacher.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.entity.SchoolbookListRecentVoiceEntity;
import com.talvolor.goodreadingteacher.utils.ImageLoader;

import java.util.List;

public class ReadPlayAdapter extends BaseQuickAdapter<SchoolbookListRecentVoiceEntity.VoicesBean,BaseViewHolder> {


    public ReadPlayAdapter(int layoutResId, @Nullable List<SchoolbookListRecentVoiceEntity.VoicesBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SchoolbookListRecentVoiceEntity.VoicesBean item) {
        bindVoice(helper,item);
    }

    protected void bindVoice(BaseViewHolder helper,SchoolbookListRecentVoiceEntity.VoicesBean entity){
        ImageLoader.loadPersonImage(mContext,entity.getAvatar(),(ImageView) helper.getView(R.id.ivAvatar));
        helper.setText(R.id.tvName,entity.getName());
        helper.setText(R.id.tvMinutes,entity.getMinutes());
        helper.setText(R.id.tvTitle,entity.getTitle());
        helper.setText(R.id.tvLikeNum,String.valueOf(entity.getLikeNum()));
        helper.setText(R.id.tvTime,entity.getCheckintime());

        // There are three cases. A moon count of 0 hides the moon and makes the like count
        // clickable. A positive count with isIsLike true shows the active drawable in red and
        // turns clicking off. Otherwise the plain drawable shows in grey and the like count is
        // clickable. Example: moonNum 3 with a like shows "3" in red and the like count cannot be
        // clicked.
        int moonNum = entity.getMoonNum();
        TextView tvMoonNum = (TextView) helper.getView(R.id.tvMoonNum);
        if (moonNum == 0){
            tvMoonNum.setVisibility(View.GONE);
            helper.addOnClickListener(R.id.tvLikeNum);
        }else {
            if (entity.isIsLike()){
                tvMoonNum.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.drawable.books_detail_moon_active),null,null,null);
                tvMoonNum.setTextColor(Color.parseColor("#fb5053"));
                helper.getView(R.id.tvLikeNum).setClickable(false);
            }else {
                tvMoonNum.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.drawable.books_detail_moon),null,null,null);
                tvMoonNum.setTextColor(Color.parseColor("#4d4d4d"));
                helper.addOnClickListener(R.id.tvLikeNum);
            }
            // Visibility is set again because a row reused from a zero-count item may still have
            // the moon hidden.
            tvMoonNum.setVisibility(View.VISIBLE);
            helper.setText(R.id.tvMoonNum,String.valueOf(moonNum));
        }

        // The drawable follows the isCheck flag, so the adapter's data must be updated and rebound
        // to change the icon.
        if (entity.isCheck()){
            helper.setImageResource(R.id.ivPlay,R.drawable.hear_read_text_play);
        }else {
            helper.setImageResource(R.id.ivPlay,R.drawable.hear_read_text_pause);
        }

        // Every row reports clicks on its play button, whatever its like state.
        helper.addOnClickListener(R.id.ivPlay);
    }
}
