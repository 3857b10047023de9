/*
 * Binds reading-book rows with the cover, title, a progress bar whose drawable depends on a
 * threshold of 50, and a desk image that cycles through three drawables by row position. A book
 * whose id is "empty" is a placeholder: its cover and title are removed and its bar is made
 * invisible, while the desk image is still set. The three views are first made visible and then
 * set again in each branch, so a recycled holder does not keep a placeholder's hidden state.
 */
package com.talvolor.goodreadingteacher.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.entity.StudentHomePageEntity;
import com.talvolor.goodreadingteacher.utils.ImageLoader;

import java.util.List;

public class StudentHomeReadingBookAdapter extends BaseQuickAdapter<StudentHomePageEntity.ReadingBooksBean, BaseViewHolder> {
    @Override
    protected void convert(BaseViewHolder helper, StudentHomePageEntity.ReadingBooksBean item) {
        bindReadingBook(helper,(StudentHomePageEntity.ReadingBooksBean)item);
    }

    public StudentHomeReadingBookAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }
    protected void bindReadingBook(BaseViewHolder helper, StudentHomePageEntity.ReadingBooksBean readingBooksBean){
        ImageLoader.loadBookCover(mContext,readingBooksBean.getIconUrl(),(ImageView) helper.getView(R.id.ivBook));
        helper.setText(R.id.tvBookName,readingBooksBean.getTitle());
        helper.getView(R.id.pbProgress).setVisibility(View.VISIBLE);
        helper.getView(R.id.ivBook).setVisibility(View.VISIBLE);
        helper.getView(R.id.tvBookName).setVisibility(View.VISIBLE);
        // equals is called on getBookId(), so every bean needs a non-null book id.
        if (readingBooksBean.getBookId().equals("empty")){
            //占位符
            helper.getView(R.id.ivBook).setVisibility(View.GONE);
            helper.getView(R.id.tvBookName).setVisibility(View.GONE);
            // INVISIBLE keeps the bar's space in the layout, while GONE removes the cover and
            // title entirely.
            helper.getView(R.id.pbProgress).setVisibility(View.INVISIBLE);
        }else{
            helper.getView(R.id.ivBook).setVisibility(View.VISIBLE);
            helper.getView(R.id.tvBookName).setVisibility(View.VISIBLE);
            helper.getView(R.id.pbProgress).setVisibility(View.VISIBLE);
        }

        int progress=readingBooksBean.getProgress();
        ProgressBar progressView=helper.getView(R.id.pbProgress);

        // helper.setProgress and progressView act on the same pbProgress ProgressBar.
        helper.setProgress(R.id.pbProgress,progress);

        //设置progrsss大于50时，进度条显示紫色；小于等于50时，进度条显示黄色
        if (progress>50) {
            progressView.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.home_progress_list));
        }else {
            progressView.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.home_progress_yellow_list));
        }

        //轮流设置书桌的资源，三种不同的书桌轮流使用
        switch (helper.getLayoutPosition() % 3) {
            case 0:
                helper.setImageResource(R.id.ivDesk,R.drawable.personage_desk_one);
                break;
            case 1:
                helper.setImageResource(R.id.ivDesk,R.drawable.personage_desk_two);
                break;
            case 2:
                helper.setImageResource(R.id.ivDesk,R.drawable.personage_desk_three);
                break;
        }

    }
}
