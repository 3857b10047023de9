/*
 * Shows each student's weekly voice count as a bar, one row per student with avatar and name. Bar
 * height is the count times a caller-set scale, in dp. The first three layout positions get ranked
 * crown images and the deep gradient background; later rows hide the crown and use the light
 * gradient. Call setScale before rows are bound, since the scale is read on every bind.
 */
package com.talvolor.goodreadingteacher.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.entity.TeacherVoiceStatisticsIndexEntity;
import com.talvolor.goodreadingteacher.utils.DensityUtils;
import com.talvolor.goodreadingteacher.utils.ImageLoader;

import java.util.List;

public class HomeVoiceDataAdapter extends BaseQuickAdapter {
    /**
     * Multiplier from voice count to bar height in dp. It stays 0.0 until setScale is called,
     * which gives every bar zero height.
     */
    double scale;

    public HomeVoiceDataAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindVoiceItem(helper, (TeacherVoiceStatisticsIndexEntity.WeekStudentVoiceListBean) item);
    }

    protected void bindVoiceItem(BaseViewHolder helper, TeacherVoiceStatisticsIndexEntity.WeekStudentVoiceListBean item) {
        ImageLoader.loadPersonImage(mContext, item.getAvatar(), (ImageView) helper.getView(R.id.ivAvatar));
        helper.setText(R.id.tvName, item.getName());

        View statisticsView = helper.getView(R.id.view);
        RelativeLayout.LayoutParams viewLp = (RelativeLayout.LayoutParams) statisticsView.getLayoutParams();

        // Example: a count of 12 with scale 2.5 gives (int) 30.0 = 30 dp, which is then converted
        // to pixels. Any fraction is truncated before the conversion.
        viewLp.height = DensityUtils.dpToPx((int) (item.getStudentVoiceNum() * scale));
        statisticsView.setLayoutParams(viewLp);

        ImageView ivCrown = helper.getView(R.id.ivCrown);
        int position = helper.getLayoutPosition();
        switch (position) {
            case 0:
                ivCrown.setVisibility(View.VISIBLE);
                ivCrown.setImageResource(R.drawable.read_data_crown_one);
                statisticsView.setBackgroundResource(R.drawable.view_deepcolor_gradien_shape);
                break;
            case 1:
                ivCrown.setVisibility(View.VISIBLE);
                ivCrown.setImageResource(R.drawable.read_data_crown_two);
                statisticsView.setBackgroundResource(R.drawable.view_deepcolor_gradien_shape);
                break;
            case 2:
                ivCrown.setVisibility(View.VISIBLE);
                ivCrown.setImageResource(R.drawable.read_data_crown_three);
                statisticsView.setBackgroundResource(R.drawable.view_deepcolor_gradien_shape);
                break;
            default:
                // INVISIBLE rather than GONE keeps the space the crown takes up in the layout.
                ivCrown.setVisibility(View.INVISIBLE);
                statisticsView.setBackgroundResource(R.drawable.view_undertint_gradien_shape);
                break;
        }
    }

    public void setScale(double scale) {
        this.scale = scale;
    }
}
