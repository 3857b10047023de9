/*
 * Lists course filter options for the data ranking screen. The checked option shows a check icon
 * at the end of its text, and every other option shows none. Selection lives in each item's
 * checked flag.
 */
package com.talvolor.goodreadingteacher.adapter;

import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.entity.FollowReadingMyClassStatisticsEntity;

import java.util.List;

/**
 * TODO：我的数据排名筛选
 */

public class MasterLookDataScreenAdapter extends BaseQuickAdapter<FollowReadingMyClassStatisticsEntity.CourseListBean, BaseViewHolder> {

    public MasterLookDataScreenAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FollowReadingMyClassStatisticsEntity.CourseListBean item) {
        //绑定排名筛选数据
        bindScreenItem(helper ,item);
    }

    protected void bindScreenItem(BaseViewHolder holder ,FollowReadingMyClassStatisticsEntity.CourseListBean item){
        TextView tvRankStr = holder.getView(R.id.tvRankStr);
        tvRankStr.setText(item.getName());
        // setCompoundDrawablesWithIntrinsicBounds sizes the icon to the drawable's own bounds.
        // Passing all nulls clears any icon left on a recycled row.
        Drawable checkedIcon = mContext.getResources().getDrawable(R.drawable.my_class_active_icon);
        if(item.isChecked()){
            tvRankStr.setCompoundDrawablesWithIntrinsicBounds(null ,null , checkedIcon ,null);
        }else{
            tvRankStr.setCompoundDrawablesWithIntrinsicBounds(null ,null , null ,null);
        }
    }
}
