/*
 * Binds news rows with title, check-in time and hit count, and loads the news photo into the icon
 * through ImageLoader's book-cover loader; convert delegates to the overridable bindNews.
 */
package com.talvolor.goodreadingteacher.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.entity.NewsReadingMoreHealthEntity;
import com.talvolor.goodreadingteacher.utils.ImageLoader;

import java.util.List;

public class NewsListAdapter extends BaseQuickAdapter<NewsReadingMoreHealthEntity.NewsInfosBean, BaseViewHolder> {

    public NewsListAdapter(int layoutResId, @Nullable List<NewsReadingMoreHealthEntity.NewsInfosBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsReadingMoreHealthEntity.NewsInfosBean item) {
        bindNews(helper,item);
    }

    protected void bindNews(BaseViewHolder helper, NewsReadingMoreHealthEntity.NewsInfosBean item) {
        helper.setText(R.id.tvNewsTitle,item.getTitle())
                .setText(R.id.tvNewsTime,item.getCheckintime())
                .setText(R.id.tvHitsNum,String.valueOf(item.getHits()));
        ImageLoader.loadBookCover(mContext,item.getPhotoUrl(),
                (ImageView) helper.getView(R.id.ivNewsIcon));
    }
}
