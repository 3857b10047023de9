/*
 * Binds each photo check-in entry to a list row. It loads the photo into ivIcon and fills the
 * student name, check-in time, like count and comment count. It then styles the like counter by
 * whether the entry is liked. convert only forwards to bindPhoto, so a subclass can override
 * bindPhoto to change how a row is drawn.
 */
package com.talvolor.goodreadingteacher.adapter;

import android.graphics.Color;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.entity.FamilyReadingPhotoListEntity;
import com.talvolor.goodreadingteacher.utils.ImageLoader;

import java.util.List;

public class FamilyReadingPhotoListAdapter extends BaseQuickAdapter<FamilyReadingPhotoListEntity.PhotosBean, BaseViewHolder> {

    public FamilyReadingPhotoListAdapter(@LayoutRes int layoutResId, @Nullable List<FamilyReadingPhotoListEntity.PhotosBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FamilyReadingPhotoListEntity.PhotosBean item) {
        bindPhoto(helper, item);
    }

    protected void bindPhoto(BaseViewHolder helper, FamilyReadingPhotoListEntity.PhotosBean photo) {
        //加载图片
        ImageView ivIcon = helper.getView(R.id.ivIcon);
        ImageLoader.loadPlainImage(mContext, photo.getPhotoUrl(), ivIcon);

        // The counts go through String.valueOf because an int argument would select the
        // string-resource-id overload of setText instead of showing the number.
        helper.setText(R.id.tvStudentName, photo.getStudentName())
                .setText(R.id.tvCheckinTime, photo.getCheckinTime())
                .setText(R.id.tvLike, String.valueOf(photo.getLikeNum()))
                .setText(R.id.tvCommentNum, String.valueOf(photo.getCommentNum()));

        //赞数量显示
        TextView tvLike = helper.getView(R.id.tvLike);
        // Both branches set the drawable and the text color, so a recycled row never keeps the
        // previous item's like styling. A liked entry gets read_photo_icon_active with "#f5512e";
        // any other entry gets read_photo_icon with "#b2b8c2".
        if (photo.isIsLike()) {
            tvLike.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.drawable.read_photo_icon_active), null, null, null);
            tvLike.setTextColor(Color.parseColor("#f5512e"));
        } else {
            tvLike.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.drawable.read_photo_icon), null, null, null);
            tvLike.setTextColor(Color.parseColor("#b2b8c2"));
        }
    }
}
