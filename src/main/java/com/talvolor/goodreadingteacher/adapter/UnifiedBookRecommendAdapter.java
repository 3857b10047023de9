/*
 * Renders recommended books with a cropped cover, title, author, publisher, read and reading
 * counts, and completion rate. The title gets a trailing icon whose drawable depends on whether
 * the book carries a unified book id, so one list can show both kinds of book.
 */
package com.talvolor.goodreadingteacher.adapter;

import android.graphics.drawable.Drawable;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.entity.UnifiedBookListUnifiedBookEntity;
import com.talvolor.goodreadingteacher.utils.DensityUtils;
import com.talvolor.goodreadingteacher.utils.ImageLoader;
import com.talvolor.goodreadingteacher.utils.StringUtils;

import java.util.List;

public class UnifiedBookRecommendAdapter extends BaseQuickAdapter<UnifiedBookListUnifiedBookEntity.UnifiedBooksBean, BaseViewHolder> {
    public UnifiedBookRecommendAdapter(@LayoutRes int layoutResId, @Nullable List<UnifiedBookListUnifiedBookEntity.UnifiedBooksBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UnifiedBookListUnifiedBookEntity.UnifiedBooksBean item) {
        bindBook(helper,  item);
    }

    protected void bindBook(BaseViewHolder helper, UnifiedBookListUnifiedBookEntity.UnifiedBooksBean item) {
        // The cover's crop uses 1dp converted to pixels for the device's density.
        ImageLoader.loadBookCoverCropped(mContext, item.getIconUrl(), (ImageView) helper.getView(R.id.ivIcon), DensityUtils.dpToPx(1.0F));
        int completionRate = item.getCompletionRate();
        int readNum = item.getReadNum();
        int readingNum = item.getReadingNum();

        // The counts follow fixed labels in StringBuffers, which setText accepts as a
        // CharSequence. The completion rate block shows only for a rate above 0, so 0 or a
        // negative rate hides it even though its text is still set.
        helper.setText(R.id.tvTitle, item.getTitle())
                .setText(R.id.tvReadNum, new StringBuffer().append("已读 ").append(readNum))
                .setText(R.id.tvReadingNum, new StringBuffer().append("在读 ").append(readingNum))
                .setText(R.id.tvAuthor, StringUtils.appendSuffix(item.getAuthor()))
                .setText(R.id.tvPublisher, item.getPublisher())
                .setText(R.id.tvCompletionRate, String.valueOf(completionRate))
                .setVisible(R.id.llCompletionRate, completionRate > 0);

        TextView title = helper.getView(R.id.tvTitle);
        Drawable dra;
        // An empty or missing unified book id selects independent_manager, and any other id
        // selects accompanying_reading. The drawable goes in the right-hand slot and the other
        // three slots are cleared, which also resets a recycled title.
        if (StringUtils.isEmpty(item.getUnifiedBookId())) {
            dra = mContext.getResources().getDrawable(R.drawable.independent_manager);
        }
        else {
            dra = mContext.getResources().getDrawable(R.drawable.accompanying_reading);
        }
        title.setCompoundDrawablesWithIntrinsicBounds(null, null, dra, null);
    }
}
