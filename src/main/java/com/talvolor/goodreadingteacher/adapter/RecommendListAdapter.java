/*
 * Binds one recommended book per row: cover, title, author, publisher, the class read ratio, and
 * the counts of readers who have finished it and who are reading it.
 */
package com.talvolor.goodreadingteacher.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.entity.DashboardRecommendBooksEntity;
import com.talvolor.goodreadingteacher.utils.DensityUtils;
import com.talvolor.goodreadingteacher.utils.ImageLoader;
import com.talvolor.goodreadingteacher.utils.StringUtils;

import java.util.List;

public class RecommendListAdapter extends BaseQuickAdapter {

    public RecommendListAdapter(@LayoutRes int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Every element of the data list must be a DashboardRecommendBooksEntity.BooksBean,
        // because the item is cast without a check.
        convertRecommendBook(helper, (DashboardRecommendBooksEntity.BooksBean) item);
    }

    protected void convertRecommendBook(BaseViewHolder helper, DashboardRecommendBooksEntity.BooksBean entity) {
        ImageView bookIcon = helper.getView(R.id.ivIcon);
        // The cropped cover loader receives 1 dp converted to pixels for the current screen
        // density.
        ImageLoader.loadBookCoverCropped(mContext, entity.getIconUrl(), bookIcon, DensityUtils.dpToPx(1.0F));

        int classReadRatio = entity.getClassReadRatio();
        int readNum = entity.getReadNum();
        int readingNum = entity.getReadingNum();

        // Each count label is hidden when its value is zero or below. For example, readNum 0 and
        // readingNum 5 show only "在读 5". The class ratio block is hidden when the ratio is 0 or
        // below, though its text is set either way, and the author text goes through
        // StringUtils.appendSuffix before display.
        helper.setText(R.id.tvTitle, entity.getTitle())
                .setText(R.id.tvReadNum, new StringBuffer().append("已读 ").append(readNum))
                .setText(R.id.tvReadingNum, new StringBuffer().append("在读 ").append(readingNum))
                .setText(R.id.tvAuthor, StringUtils.appendSuffix(entity.getAuthor()))
                .setText(R.id.tvPublisher, entity.getPublisher())
                .setText(R.id.tvClassReadRatio, String.valueOf(classReadRatio))
                .setVisible(R.id.llClassReadRatio, classReadRatio > 0)
                .setVisible(R.id.tvReadNum, readNum > 0)
                .setVisible(R.id.tvReadingNum, readingNum > 0);
    }
}
