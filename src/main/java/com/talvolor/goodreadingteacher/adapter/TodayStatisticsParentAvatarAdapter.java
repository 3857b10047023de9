/*
 * Renders parent avatars with the student's name and the parent's appellation, and picks the
 * appellation label's background from its text. Unlike the student avatar adapter, it keeps the
 * label visible and hides the ivIsConfrim marker on every row.
 */
package com.talvolor.goodreadingteacher.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.entity.TeacherTodayStatisticsEntity;
import com.talvolor.goodreadingteacher.utils.ImageLoader;

import java.util.List;

public class TodayStatisticsParentAvatarAdapter extends BaseQuickAdapter<TeacherTodayStatisticsEntity.TodayParentsBean, BaseViewHolder> {
    public TodayStatisticsParentAvatarAdapter(@LayoutRes int layoutResId, @Nullable List<TeacherTodayStatisticsEntity.TodayParentsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherTodayStatisticsEntity.TodayParentsBean item) {
        bindParent(helper, item);
    }

    protected void bindParent(BaseViewHolder helper, TeacherTodayStatisticsEntity.TodayParentsBean item) {
        ImageLoader.loadPersonImage(mContext, item.getAvatar(), (ImageView) helper.getView(R.id.ivAvatar));
        helper.setText(R.id.tvStudentName, item.getStudentName())
                .setText(R.id.tvAppellation, item.getAppellation());
        TextView appellation = (TextView) helper.getView(R.id.tvAppellation);
        // The first two appellation values each map to their own background. The third value and
        // any unmatched text both fall to today_statistics_other, so only an exact match of the
        // first two changes the badge.
        switch (item.getAppellation()) {
            case "爸爸" :
                appellation.setBackgroundResource(R.drawable.today_statistics_dad);
                break;
            case "妈妈" :
                appellation.setBackgroundResource(R.drawable.today_statistics_mom);
                break;
            case "家长" :
                appellation.setBackgroundResource(R.drawable.today_statistics_other);
                break;
            default:
                appellation.setBackgroundResource(R.drawable.today_statistics_other);
                break;
        }
        // Hidden on every row, since these parent items carry no confirm flag to show.
        helper.setVisible(R.id.ivIsConfrim, false);
    }
}
