/*
 * Feeds a sectioned list of reading activities to the view. For each entry, the base section
 * adapter decides whether it is a header, and sends it to convertHead or convert. Header rows show
 * the entry's header text. Content rows unwrap the activity record held in the entry and fill in
 * avatar, name, total minutes, check-in time and message.
 */
package com.talvolor.goodreadingteacher.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.SectionEntity;
import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.entity.TeacherHomeEntity;
import com.talvolor.goodreadingteacher.utils.ImageLoader;

import java.util.List;

/**
 * 阅读动态适配器类
 */

public class HomeReadingDynamicAdapter extends BaseSectionQuickAdapter<TeacherHomeEntity.SectionReadingActivitiesBean, BaseViewHolder>
{
    @Override
    protected void convert(BaseViewHolder helper, TeacherHomeEntity.SectionReadingActivitiesBean item)
    {
        bindReadingItem(helper, (TeacherHomeEntity.SectionReadingActivitiesBean) item);
    }


    @Override
    protected void convertHead(BaseViewHolder helper, TeacherHomeEntity.SectionReadingActivitiesBean item)
    {
        bindHeader(helper, (TeacherHomeEntity.SectionReadingActivitiesBean) item);
    }

    /**
     * The first layout id inflates header rows and the second inflates content rows. The data list
     * holds both kinds of entry in display order.
     */
    public HomeReadingDynamicAdapter(int sectionHeadResId, int layoutResId, List data)
    {
        super(sectionHeadResId, layoutResId, data);
    }

    /**
     * 绑定头部信息
     */
    protected void bindHeader(BaseViewHolder helper, TeacherHomeEntity.SectionReadingActivitiesBean item)
    {
        helper.setText(R.id.tvNextDay, item.header);
        // The header text is set but stays hidden unless isMore() is true.
        helper.setVisible(R.id.tvNextDay, item.isMore());
    }

    /**
     * 绑定阅读动态信息
     */
    protected void bindReadingItem(BaseViewHolder helper, TeacherHomeEntity.SectionReadingActivitiesBean item)
    {
        // Content entries carry the activity record in the field t.
        TeacherHomeEntity.ReadingActivitiesBean readingActivitiesBean = item.t;

        ImageLoader.loadPersonImage(mContext, readingActivitiesBean.getAvatar(), (ImageView) helper.getView(R.id.ivAvatar));
        // Total minutes are framed by fixed text, so 25 minutes renders as 共读25分钟.
        helper.setText(R.id.tvName, readingActivitiesBean.getName())
                .setText(R.id.tvTotalMinutes, new StringBuffer().append("共读").append(readingActivitiesBean.getTotalMinutes()).append("分钟"))
                .setText(R.id.tvCheckinTime, readingActivitiesBean.getCheckinTime())
                .setText(R.id.tvReadingMessage, readingActivitiesBean.getReadingMessage());
    }
}
