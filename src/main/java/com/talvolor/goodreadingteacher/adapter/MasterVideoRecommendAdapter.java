/*
 * Binds recommended lessons into cards with a cover, media icon, free or paid icon, school and
 * provider, duration, view count, release date and a title that may carry a hot marker. The media
 * icon comes from the adapter-wide type fixed in the constructor, not from each item. So one
 * adapter instance shows only one media icon on all rows.
 */
package com.talvolor.goodreadingteacher.adapter;

import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.entity.VideoRecommendsEntity;
import com.talvolor.goodreadingteacher.ui.CenteredImageSpan;
import com.talvolor.goodreadingteacher.utils.ImageLoader;

import java.util.List;

public class MasterVideoRecommendAdapter extends BaseQuickAdapter<VideoRecommendsEntity, BaseViewHolder> {

    /**
     * Set once in the constructor: 1 selects the voice icon for every row, and any other value
     * selects the pause icon.
     */
    private int type;

    @Override
    protected void convert(BaseViewHolder helper, VideoRecommendsEntity item) {
        convertVideoRecommend(helper, item);
    }

    /**
     * @param type 1:音频 其他:视频
     */
    public MasterVideoRecommendAdapter(int layoutResId, @Nullable List<VideoRecommendsEntity> data, int type) {
        super(layoutResId, data);
        this.type = type;
    }

    protected void convertVideoRecommend(BaseViewHolder helper, VideoRecommendsEntity item) {
        // 图片
        ImageView imageView = helper.getView(R.id.ivVideoImg);
        ImageLoader.loadRecommendImage(mContext, item.getPhotoUrl(), imageView);

        helper.setImageResource(R.id.ivIcon, type == 1 ? R.drawable.home_voice_icon : R.drawable.home_list_pause_icon)
                .setImageResource(R.id.ivFree, item.isIsFree() ? R.drawable.home_free_icon : R.drawable.home_pay_icon)
                .setText(R.id.tvContent, new StringBuffer()     //学校名称/老师名称
                        .append(item.getSchoolName())
                        .append("/")
                        .append(item.getProviderName()))
                .setText(R.id.tvTime, item.getTime())
                .setText(R.id.tvViewingNum, item.getViewNum() + "次观看")
                .setText(R.id.tvReleaseDate, item.getCheckintime());

        TextView tvTitle = helper.getView(R.id.tvTitle);
        String title = item.getLessonName();
        if (item.isIsHot()) {
            // The two characters "热门" are appended and then covered by an image span over exactly
            // the last two characters. For the title "ABC" the text becomes "ABC热门", of length 5,
            // and the fire icon spans indexes 3 to 5, drawn in place of the appended word.
            title = new StringBuffer().append(title).append("热门").toString();
            SpannableString spannableString = new SpannableString(title);
            int strLength = title.length();

            spannableString.setSpan(new CenteredImageSpan(mContext, R.drawable.home_fire_icon)
                    , strLength - 2, strLength, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            tvTitle.setText(spannableString);
        } else tvTitle.setText(title);
    }
}
