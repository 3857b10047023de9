/*
 * Binds a teacher's hot lessons into tiles with a title, a free or priced badge, a cover image and
 * a media-type icon; convert delegates to convertHotClass.
 */
package com.talvolor.goodreadingteacher.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.entity.FollowReadingTeacherDetailEntity;
import com.talvolor.goodreadingteacher.utils.ImageLoader;

import java.util.List;

public class MasterTeacherDetailHotClassAdapter extends BaseQuickAdapter<FollowReadingTeacherDetailEntity.HotLessonsBean, BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder helper, FollowReadingTeacherDetailEntity.HotLessonsBean item) {
        convertHotClass(helper, item);
    }

    public MasterTeacherDetailHotClassAdapter(int layoutResId, @Nullable List<FollowReadingTeacherDetailEntity.HotLessonsBean> data) {
        super(layoutResId, data);
    }

    protected void convertHotClass(BaseViewHolder helper, FollowReadingTeacherDetailEntity.HotLessonsBean item) {
        helper.setText(R.id.tvTitle, item.getLessonName());

        // 免费状态
        TextView tvPayOrFree = helper.getView(R.id.tvPayOrFree);
        // Only a price of exactly 0 selects the free background and text. Any other value is shown
        // as a price, so 25 becomes "￥25" on the paid background.
        if (0 == item.getPrice()) {
            tvPayOrFree.setBackgroundResource(R.drawable.free_bg);
            tvPayOrFree.setText("免费");
        } else {
            tvPayOrFree.setBackgroundResource(R.drawable.pay_bg);
            tvPayOrFree.setText(new StringBuffer().append("￥").append(item.getPrice()));
        }

        // 课程图片
        ImageView imageView = helper.getView(R.id.ivClassImg);
        ImageLoader.loadRecommendImage(mContext, item.getPhotoUrl(), imageView);

        // 按类型显示图标
        ImageView ivIcon = helper.getView(R.id.ivVideoOrVoice);
        // Type 1 hides the overlay icon, 2 shows the voice icon and 3 the pause icon. The visible
        // cases set VISIBLE again because a recycled view may have been hidden by a type 1 item.
        switch (item.getType()) {
            case 1:
                ivIcon.setVisibility(View.GONE);
                break;
            case 2:
                ivIcon.setVisibility(View.VISIBLE);
                ivIcon.setImageResource(R.drawable.home_voice_icon);
                break;
            case 3:
                ivIcon.setVisibility(View.VISIBLE);
                ivIcon.setImageResource(R.drawable.home_list_pause_icon);
                break;
        }
    }

}
