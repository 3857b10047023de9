/*
 * Binds one student's reading activity per row: avatar, name, progress percentage and a note-count
 * badge. A progress bar and dot colour mark students who have reached 100 percent differently from
 * those still reading.
 */
package com.talvolor.goodreadingteacher.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.entity.RecommendBookDetailEntity;
import com.talvolor.goodreadingteacher.utils.ImageLoader;

import java.util.List;

public class RecommendBookDetailAdapter extends BaseQuickAdapter {

    public RecommendBookDetailAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        convertActivity(helper, (RecommendBookDetailEntity.ReadingActivitiesBean) item);
    }

    protected void convertActivity(final BaseViewHolder helper, RecommendBookDetailEntity.ReadingActivitiesBean entity) {
        ImageView imgPerson = helper.getView(R.id.ivAvatar);
        ImageLoader.loadPersonImage(mContext, entity.getAvatar(), imgPerson);

        helper.setText(R.id.tvName, entity.getName());
        helper.setText(R.id.tvReadRatio, new StringBuffer().append(entity.getProgress()).append("%"));
        // A note count of zero hides the badge. Any other count shows it with the number as text.
        if(entity.getNotesNum() == 0){
            helper.setVisible(R.id.tvNum , false);
        } else {
            helper.setVisible(R.id.tvNum , true);
            helper.setText(R.id.tvNum, String.valueOf(entity.getNotesNum()));
        }

        TextView tvPoint = helper.getView(R.id.tvPoint);
        ProgressBar bar = helper.getView(R.id.pbProgress);
        // The maximum of 100 makes the progress value read as a percentage. Below 100 the primary
        // layer shows it with a yellow dot; at 100 or more the primary is reset to 0 and the
        // secondary layer shows it with a blue dot. So 60 fills the primary layer to 60, while 100
        // fills only the secondary layer.
        bar.setMax(100);
        int progress = entity.getProgress();
        if(progress < 100){
            bar.setProgress(progress);
            bar.setSecondaryProgress(0);
            tvPoint.setBackgroundResource(R.drawable.yellow_dot_shape);
        } else {
            bar.setProgress(0);
            bar.setSecondaryProgress(progress);
            tvPoint.setBackgroundResource(R.drawable.home_blue_dot_shape);
        }
    }
}
