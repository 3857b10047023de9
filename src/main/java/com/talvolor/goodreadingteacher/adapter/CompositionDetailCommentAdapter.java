/*
 * Binds one comment on a composition: the avatar, the commenter's name, the check-in time and the
 * comment text, with a separator line between comments.
 */
package com.talvolor.goodreadingteacher.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.entity.WritingWritingDetailEntity;
import com.talvolor.goodreadingteacher.utils.ImageLoader;

import java.util.List;

public class CompositionDetailCommentAdapter extends BaseQuickAdapter<WritingWritingDetailEntity.CommentsBean, BaseViewHolder> {
    public CompositionDetailCommentAdapter(int layoutResId, @Nullable List<WritingWritingDetailEntity.CommentsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WritingWritingDetailEntity.CommentsBean item) {
        bindComment(helper, item);
    }

    protected void bindComment(BaseViewHolder holder, WritingWritingDetailEntity.CommentsBean item) {
        ImageLoader.loadPersonImage(mContext, item.getAvatar(), (ImageView) holder.getView(R.id.ivAvatar));
        holder.setText(R.id.tvName, item.getName());
        holder.setText(R.id.tvTime, item.getCheckinTime());
        holder.setText(R.id.tvContent, item.getContent());
        TextView tvCommentLine = (TextView) holder.getView(R.id.tvCommentLine);
        // The separator under the last comment is removed with GONE, so it takes no space. With 3
        // comments, positions 0 and 1 show it and position 2 hides it. Both branches set the
        // visibility because recycled rows keep the previous value.
        if (holder.getLayoutPosition() == getItemCount() - 1) {
            tvCommentLine.setVisibility(View.GONE);
        } else {
            tvCommentLine.setVisibility(View.VISIBLE);
        }
    }
}
