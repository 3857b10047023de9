/*
 * Binds comment rows under a photo: the commenter's avatar is loaded through ImageLoader's
 * person-image loader, then name, comment text and check-in time are filled in; convert delegates
 * to the overridable bindComment.
 */
package com.talvolor.goodreadingteacher.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.entity.FamilyReadingPhotoLoadEntity;
import com.talvolor.goodreadingteacher.utils.ImageLoader;

import java.util.List;

public class PhotoDetailCommentAdapter extends BaseQuickAdapter<FamilyReadingPhotoLoadEntity.CommentMembersBean, BaseViewHolder> {

    public PhotoDetailCommentAdapter(int layoutResId, @Nullable List<FamilyReadingPhotoLoadEntity.CommentMembersBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FamilyReadingPhotoLoadEntity.CommentMembersBean item) {
        bindComment(helper, item);
    }

    protected void bindComment(BaseViewHolder helper, FamilyReadingPhotoLoadEntity.CommentMembersBean item) {
        ImageLoader.loadPersonImage(mContext, item.getAvatar(),
                (ImageView) helper.getView(R.id.ivAvatar));
        // All three texts are written on every bind, so a recycled row never shows an earlier
        // comment. The time appears exactly as the item supplies it, with no formatting here.
        helper.setText(R.id.tvName, item.getName())
                .setText(R.id.tvContent, item.getContent())
                .setText(R.id.tvTime, item.getCheckinTime());

    }
}
