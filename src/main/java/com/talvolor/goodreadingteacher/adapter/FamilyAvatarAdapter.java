/*
 * Shows each member who liked a reading-circle post as an avatar loaded through
 * ImageLoader.loadPersonImage, with the member's name in tvStudentName. convert only forwards to
 * bindMember.
 */
package com.talvolor.goodreadingteacher.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.entity.FamilyReadingPhotoLoadEntity;
import com.talvolor.goodreadingteacher.utils.ImageLoader;

import java.util.List;

/**
 * 阅读圈 点赞成员头像列表
 */
public class FamilyAvatarAdapter extends BaseQuickAdapter<FamilyReadingPhotoLoadEntity.LikeMembersBean,BaseViewHolder> {
    public FamilyAvatarAdapter(@LayoutRes int layoutResId, @Nullable List<FamilyReadingPhotoLoadEntity.LikeMembersBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FamilyReadingPhotoLoadEntity.LikeMembersBean item) {
        bindMember(helper,item);

    }
    protected  void bindMember(BaseViewHolder helper, FamilyReadingPhotoLoadEntity.LikeMembersBean item){
        ImageView ivAvatar = helper.getView(R.id.ivAvatar);
        // A new avatar load and a new name are set on every bind, so a recycled cell is given the
        // current member's picture and name.
        ImageLoader.loadPersonImage(mContext, item.getAvatar(), ivAvatar);
        helper.setText(R.id.tvStudentName, item.getName());
    }
}
