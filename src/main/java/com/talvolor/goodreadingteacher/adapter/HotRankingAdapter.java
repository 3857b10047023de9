/*
 * Fills each row of a hot-reading ranking list from a BooksBean: cover image, title, author passed
 * through StringUtils.appendSuffix, reader count, and a progress bar driven by the read ratio.
 * convert is the list library's per-row callback and only forwards to bindRankingItem, which does
 * all the work. Ranks 1 to 3 get a crown image, and every other rank hides the crown.
 */
package com.talvolor.goodreadingteacher.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.entity.LibraryRankEntity;
import com.talvolor.goodreadingteacher.utils.ImageLoader;
import com.talvolor.goodreadingteacher.utils.StringUtils;

import java.util.List;

/**
 * TODO：热文排行
 */

public class HotRankingAdapter extends BaseQuickAdapter<LibraryRankEntity.BooksBean, BaseViewHolder> {

    public HotRankingAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LibraryRankEntity.BooksBean item) {
        //绑定排行信息
        bindRankingItem(helper ,item);
    }

    /**
     * Rows are recycled, so every view is rewritten on each bind and a reused row never keeps the
     * previous item's text or crown.
     */
    protected void bindRankingItem(BaseViewHolder holder ,LibraryRankEntity.BooksBean item){
        ImageLoader.loadBookCover(mContext , item.getIconUrl() , (ImageView) holder.getView(R.id.ivRankBook));
        holder.setText(R.id.tvBookName ,item.getTitle());
        holder.setText(R.id.tvBookAuthor , StringUtils.appendSuffix(item.getAuthor()));
        holder.setText(R.id.tvCount ,String.valueOf(item.getReadStudentsNum()));
        holder.setProgress(R.id.pbCount ,item.getReadRatio());

        ImageView imgCrown = holder.getView(R.id.imgCrown);
        int rank = item.getRank();
        // The crown is hidden before the switch so that a recycled row that showed one for rank 2
        // loses it when rebound to rank 7; the default branch repeats this.
        imgCrown.setVisibility(View.GONE);
        // Ranks 1, 2 and 3 each pick their own crown drawable; zero, negative or larger ranks fall
        // to default.
        switch (rank){
            case 1 :
                imgCrown.setVisibility(View.VISIBLE);
                holder.setImageResource(R.id.imgCrown ,R.drawable.read_heat_crown_one);
                break;
            case 2 :
                imgCrown.setVisibility(View.VISIBLE);
                holder.setImageResource(R.id.imgCrown ,R.drawable.read_heat_crown_two);
                break;
            case 3 :
                imgCrown.setVisibility(View.VISIBLE);
                holder.setImageResource(R.id.imgCrown ,R.drawable.read_heat_crown_three);
                break;
            default:
                imgCrown.setVisibility(View.GONE);
                break;
        }
    }
}
