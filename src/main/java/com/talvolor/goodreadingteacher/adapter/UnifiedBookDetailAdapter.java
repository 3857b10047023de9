/*
 * Shows each student's progress through a unified book as a progress bar plus four stage dots.
 * bindStudentProgress maps the status code to a bar value and a number of blue dots. Each stage
 * counts as 100 bar units, and the item's progress within the current stage is added on top.
 */
package com.talvolor.goodreadingteacher.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.entity.UnifiedBookDetailEntity;
import com.talvolor.goodreadingteacher.utils.ImageLoader;

import java.util.List;

public class UnifiedBookDetailAdapter extends BaseQuickAdapter<UnifiedBookDetailEntity.StudentReadingInfosBean, BaseViewHolder> {
    public UnifiedBookDetailAdapter(@LayoutRes int layoutResId, @Nullable List<UnifiedBookDetailEntity.StudentReadingInfosBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UnifiedBookDetailEntity.StudentReadingInfosBean item) {
        bindStudentProgress(helper, item);
    }

    protected void bindStudentProgress(BaseViewHolder helper, UnifiedBookDetailEntity.StudentReadingInfosBean item) {
        ImageLoader.loadPersonImage(mContext, item.getAvatar(), (ImageView) helper.getView(R.id.ivAvatar));
        helper.setText(R.id.tvName, item.getStudentName());
        ProgressBar progressBar = (ProgressBar) helper.getView(R.id.pbProgress);
        final View one = helper.getView(R.id.viewOne);
        final View two = helper.getView(R.id.viewTwo);
        final View three = helper.getView(R.id.viewThree);
        final View four = helper.getView(R.id.viewFour);

        // For status 1 to 3, the bar value is (status - 1) * 100 + progress and the first status
        // dots turn blue. For example, status 2 with progress 40 sets 140 and colours two dots.
        // Status 4 sets 300 and four blue dots whatever the progress is. Any other status,
        // including 0 or a negative value, resets the bar to 0 with all dots gray.
        int status = item.getStatus();
        int progress = item.getProgress();
        switch (status) {
            case 1:
                progressBar.setProgress(progress);
                one.setBackgroundResource(R.drawable.unified_blue_dot_shape);
                two.setBackgroundResource(R.drawable.unified_gray_dot_shape);
                three.setBackgroundResource(R.drawable.unified_gray_dot_shape);
                four.setBackgroundResource(R.drawable.unified_gray_dot_shape);
                break;
            case 2:
                progressBar.setProgress(progress + 100);
                one.setBackgroundResource(R.drawable.unified_blue_dot_shape);
                two.setBackgroundResource(R.drawable.unified_blue_dot_shape);
                three.setBackgroundResource(R.drawable.unified_gray_dot_shape);
                four.setBackgroundResource(R.drawable.unified_gray_dot_shape);
                break;
            case 3:
                progressBar.setProgress(progress + 200);
                one.setBackgroundResource(R.drawable.unified_blue_dot_shape);
                two.setBackgroundResource(R.drawable.unified_blue_dot_shape);
                three.setBackgroundResource(R.drawable.unified_blue_dot_shape);
                four.setBackgroundResource(R.drawable.unified_gray_dot_shape);
                break;
            case 4:
                progressBar.setProgress(300);
                one.setBackgroundResource(R.drawable.unified_blue_dot_shape);
                two.setBackgroundResource(R.drawable.unified_blue_dot_shape);
                three.setBackgroundResource(R.drawable.unified_blue_dot_shape);
                four.setBackgroundResource(R.drawable.unified_blue_dot_shape);
                break;
            // Every case writes all four dots, not only the changed ones, because a recycled row
            // would otherwise keep the colours of an earlier student.
            default:
                progressBar.setProgress(0);
                one.setBackgroundResource(R.drawable.unified_gray_dot_shape);
                two.setBackgroundResource(R.drawable.unified_gray_dot_shape);
                three.setBackgroundResource(R.drawable.unified_gray_dot_shape);
                four.setBackgroundResource(R.drawable.unified_gray_dot_shape);
                break;
        }
    }
}
