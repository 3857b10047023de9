/*
 * Binds a sectioned list of lesson viewing history, where each entry is either a day header or a
 * lesson row. The section adapter base routes header entries to convertHead and lesson entries to
 * convert. Each of those only delegates to a protected method, so a subclass can override the
 * binding. Header rows show the entry's header text, and lesson rows read the lesson bean held in
 * the entry's t field.
 */
package com.talvolor.goodreadingteacher.adapter;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.entity.FollowReadingLessonViewHistoryEntity;

import java.util.List;

public class MasterLookHistoryAdapter extends BaseSectionQuickAdapter<FollowReadingLessonViewHistoryEntity.LookThroughSectionEntity, BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder helper, FollowReadingLessonViewHistoryEntity.LookThroughSectionEntity item) {
        convertLessonItem(helper, item);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, FollowReadingLessonViewHistoryEntity.LookThroughSectionEntity item) {
        convertHeader(helper, item);
    }

    public MasterLookHistoryAdapter(int layoutResId, int sectionHeadResId, List<FollowReadingLessonViewHistoryEntity.LookThroughSectionEntity> data) {
        super(layoutResId, sectionHeadResId, data);
    }

    /**
     * The divider is hidden only at layout position 0, so the first day group has no line above it
     * and every later group is separated from the one before.
     */
    protected void convertHeader(BaseViewHolder helper, FollowReadingLessonViewHistoryEntity.LookThroughSectionEntity item) {
        helper.setVisible(R.id.viewLine, helper.getLayoutPosition() != 0)
                .setText(R.id.tvDayTime, item.header);
    }

    protected void convertLessonItem(BaseViewHolder helper, FollowReadingLessonViewHistoryEntity.LookThroughSectionEntity item) {
        FollowReadingLessonViewHistoryEntity.LessonViewHistoriesBean.LessonViewsBean entity = item.t;

        helper.setText(R.id.tvTime, entity.getCheckintime())
            .setText(R.id.tvTitle, entity.getLessonName());

        TextView tvTitle = helper.getView(R.id.tvTitle);
        Drawable drawable;
        // Every branch sets the left drawable, so a recycled title never keeps the previous row's
        // icon. Type 0 and any unlisted type fall through to the video icon, 1 selects the live
        // icon and 2 the voice icon.
        switch (entity.getType()) {
            case 0:
            default:
                drawable = mContext.getResources().getDrawable(R.drawable.browse_history_video_icon);
                tvTitle.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                break;
            case 1:
                drawable = mContext.getResources().getDrawable(R.drawable.browse_history_live_icon);
                tvTitle.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                break;
            case 2:
                drawable = mContext.getResources().getDrawable(R.drawable.browse_history_voice_icon);
                tvTitle.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                break;
        }

    }
}
