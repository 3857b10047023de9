/*
 * Lists the members of a live room with avatar, nickname and a ban icon. The ban icon is
 * registered as a child click view, so its taps reach the hosting screen through the list
 * library's child-click callback. The icon itself only mirrors the item's banned flag.
 */
package com.talvolor.goodreadingteacher.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.entity.LiveMemberEntity;
import com.talvolor.goodreadingteacher.utils.ImageLoader;

import java.util.List;

/**
 * TODO：直播室成员
 */

public class LiveMemberAdapter extends BaseQuickAdapter<LiveMemberEntity, BaseViewHolder> {
    public LiveMemberAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveMemberEntity item) {
        //绑定用户信息
        bindMember(helper , item);
    }

    protected void bindMember(BaseViewHolder holder , LiveMemberEntity item){
        ImageView ivAvatar = holder.getView(R.id.ivAvatar);
        ImageView ivStatus = holder.getView(R.id.ivBanner);
        ImageLoader.loadPersonImage(mContext ,item.getAvatarUrl() , ivAvatar);
        holder.setText(R.id.tvName ,item.getNickName())
                .addOnClickListener(R.id.ivBanner);
        // The active drawable shows when the member is banned and the plain one otherwise; the
        // icon changes only when the item is rebound.
        ivStatus.setImageResource(item.isBanned() ? R.drawable.live_member_banned_active : R.drawable.live_member_banned);

    }
}
