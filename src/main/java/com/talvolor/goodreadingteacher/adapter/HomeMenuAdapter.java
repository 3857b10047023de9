/*
 * Draws a fixed home menu where each Integer item selects an icon and a Chinese label. Values 0 to
 * 4 each set one pair; any other value falls to default and leaves the row's icon and text
 * unchanged.
 */
package com.talvolor.goodreadingteacher.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvolor.goodreadingteacher.R;

public class HomeMenuAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        bindMenu(helper, item);
    }

    protected void bindMenu(BaseViewHolder helper, Integer type) {
        // The switch unboxes the Integer, so a null item throws NullPointerException.
        switch (type) {
            case 0:
                helper.setImageResource(R.id.ivIcon, R.drawable.home_students_roll).setText(R.id.tvName, "学生名册");
                break;
            case 1:
                helper.setImageResource(R.id.ivIcon, R.drawable.baby_recommend_book).setText(R.id.tvName, "推荐书单");
                break;
            case 2:
                helper.setImageResource(R.id.ivIcon, R.drawable.home_class_book).setText(R.id.tvName, "班级图书");
                break;
            case 3:
                helper.setImageResource(R.id.ivIcon, R.drawable.home_paren_area).setText(R.id.tvName, "家校交流区");
                break;
            case 4:
                helper.setImageResource(R.id.ivIcon, R.drawable.home_read_photo).setText(R.id.tvName, "阅读相册");
                break;
            default:
                break;
        }
    }

    /**
     * Passes 0 as the layout resource id. The constructor is protected, so only subclasses or
     * same-package code can create the adapter.
     */
    protected HomeMenuAdapter() {
        super(0);
    }
}
