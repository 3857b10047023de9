/*
 * Binds ranking options for a selection screen, marking the checked ones; convert only delegates
 * to convertRankScreen.
 */
package com.talvolor.goodreadingteacher.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.entity.MyClassRankEntity;

import java.util.List;

public class MyClassRankScreenAdapter extends BaseQuickAdapter<MyClassRankEntity, BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder helper, MyClassRankEntity item) {
        convertRankScreen(helper, item);
    }

    public MyClassRankScreenAdapter(int layoutResId, @Nullable List<MyClassRankEntity> data) {
        super(layoutResId, data);
    }

    protected void convertRankScreen(BaseViewHolder helper, MyClassRankEntity item) {
        TextView mText = helper.getView(R.id.tvRankStr);
        mText.setText(item.getRankStr());
        Drawable drawable = mContext.getResources().getDrawable(R.drawable.my_class_active_icon);
        // A checked option gets blue text and a right-hand check icon. An unchecked one gets grey
        // text with all compound drawables cleared, so recycled views never carry a stale icon.
        if (item.isChecked()){
            mText.setTextColor(Color.parseColor("#627ff3"));
            mText.setCompoundDrawablesWithIntrinsicBounds(null,null,drawable,null);
        } else {
            mText.setTextColor(Color.parseColor("#999999"));
            mText.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
        }
    }
}
