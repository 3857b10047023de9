/*
 * Binds each subject of today's homework preview as a title plus a nested vertical list of that
 * subject's item texts.
 */
package com.talvolor.goodreadingteacher.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.entity.HomeWorkTodayEntity;

import java.util.List;

/**
 * 家庭作业预览科目适配器
 */
public class HomeWorkPreviewSubjectAdapter extends BaseQuickAdapter
{
    public HomeWorkPreviewSubjectAdapter(@LayoutRes int layoutResId, @Nullable List data)
    {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item)
    {
        bindSubjectItem(helper, (HomeWorkTodayEntity.HomeworksBean) item);
    }

    protected void bindSubjectItem(BaseViewHolder helper, HomeWorkTodayEntity.HomeworksBean item)
    {
        helper.setText(R.id.tvSubject, item.getSubject());
        RecyclerView rvContent = helper.getView(R.id.rvContent);
        rvContent.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // A new layout manager and content adapter are attached on each bind, so a recycled row
        // shows the items of the subject now bound, not those of the previous one.
        rvContent.setAdapter(new HomeWorkPreviewContentAdapter(R.layout.item_preview_content, item.getItems()));
    }
}
