/*
 * Draws a weekly reading ranking as bars. Each row loads the avatar and name and sets the bar
 * height from minutes times the shared scale, in dp. The first three layout positions get crown
 * images and a deeper gradient. Crowns follow list order, not minutes, so the rank shown depends
 * on how the owner ordered the data.
 */
package com.talvolor.goodreadingteacher.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.entity.BookReadingIndexEntity;
import com.talvolor.goodreadingteacher.utils.DensityUtils;
import com.talvolor.goodreadingteacher.utils.ImageLoader;

import java.util.List;

public class HomeReadReadDataAdapter extends BaseQuickAdapter<BookReadingIndexEntity.ReadRankByWeekBean, BaseViewHolder> {

    /**
     * Package-private and 0.0 until setScale is called; at 0.0 every bar gets zero height.
     */
    double scale;

    public HomeReadReadDataAdapter(int layoutResId, @Nullable List<BookReadingIndexEntity.ReadRankByWeekBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BookReadingIndexEntity.ReadRankByWeekBean item) {
        bindRank(helper, item);
    }

    protected void bindRank(BaseViewHolder helper, BookReadingIndexEntity.ReadRankByWeekBean rank) {
        ImageView ivAvatar = helper.getView(R.id.ivAvatar);
        ImageLoader.loadPersonImage(mContext, rank.getAvatar(), ivAvatar);

        helper.setText(R.id.tvName, rank.getName());

        View view = helper.getView(R.id.view);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
        // The product is truncated to whole dp before conversion to pixels. For example, 45
        // minutes with scale 1.5 gives 67.5, which becomes 67 dp.
        int top = (int) (rank.getMinutes() * scale);
        layoutParams.height = DensityUtils.dpToPx(top);
        view.setLayoutParams(layoutParams);

        //处理排行
        ImageView ivCrown = helper.getView(R.id.ivCrown);
        // Positions 0, 1 and 2 show crown_one, crown_two and crown_three with the deep gradient.
        // Every other row makes the crown INVISIBLE, which keeps its space, and uses the undertint
        // gradient.
        switch (helper.getLayoutPosition()) {
            case 0:
                ivCrown.setVisibility(View.VISIBLE);
                ivCrown.setImageResource(R.drawable.read_data_crown_one);
                view.setBackgroundResource(R.drawable.view_deepcolor_gradien_shape);
                break;
            case 1:
                ivCrown.setVisibility(View.VISIBLE);
                ivCrown.setImageResource(R.drawable.read_data_crown_two);
                view.setBackgroundResource(R.drawable.view_deepcolor_gradien_shape);
                break;
            case 2:
                ivCrown.setVisibility(View.VISIBLE);
                ivCrown.setImageResource(R.drawable.read_data_crown_three);
                view.setBackgroundResource(R.drawable.view_deepcolor_gradien_shape);
                break;
            default:
                ivCrown.setVisibility(View.INVISIBLE);
                view.setBackgroundResource(R.drawable.view_undertint_gradien_shape);
                break;
        }
    }

    /**
     * Does not call notifyDataSetChanged, so it should be called before rows are bound, or
     * followed by a separate refresh.
     */
    public void setScale(double scale) {
        this.scale = scale;
    }
}
