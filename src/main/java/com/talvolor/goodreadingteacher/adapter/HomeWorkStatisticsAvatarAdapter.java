/*
 * Binds students who have not finished the homework into cells showing an avatar and a name.
 */
package com.talvolor.goodreadingteacher.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.entity.HomeWorkStatisticsEntity;
import com.talvolor.goodreadingteacher.utils.ImageLoader;

import java.util.List;

/**
 * 家庭作业统计头像适配器
 */
public class HomeWorkStatisticsAvatarAdapter extends BaseQuickAdapter
{
    public HomeWorkStatisticsAvatarAdapter(int layoutResId, @Nullable List data)
    {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item)
    {
        // Items must be unfinished-student beans; any other type fails the cast with
        // ClassCastException.
        bindUnfinishStudent(helper, (HomeWorkStatisticsEntity.UnfinishStudentBean) item);
    }

    protected void bindUnfinishStudent(BaseViewHolder helper, HomeWorkStatisticsEntity.UnfinishStudentBean item)
    {
        ImageLoader.loadPersonImage(mContext, item.getAvatar(), (ImageView) helper.getView(R.id.ivAvatar));

        TextView tvName = helper.getView(R.id.tvName);
        // The name view is made visible on every bind, whatever the layout declares, before the
        // student name is set.
        tvName.setVisibility(View.VISIBLE);
        helper.setText(R.id.tvName, item.getStudentName());
    }
}
