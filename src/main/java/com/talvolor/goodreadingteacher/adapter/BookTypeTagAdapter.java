/*
 * Renders each book type as a tag view in a flow layout, using the shared tag item layout; a type
 * whose selected flag is set gets the selected background and text color, any other gets the plain
 * ones.
 */
package com.talvolor.goodreadingteacher.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.entity.BookScanRecommendBookEntity;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

/**
 * 书本标签
 */
public class BookTypeTagAdapter extends TagAdapter<BookScanRecommendBookEntity.BookTypeListBean> {
    private Context context;

    public BookTypeTagAdapter(Context context, List<BookScanRecommendBookEntity.BookTypeListBean> datas) {
        super(datas);
        this.context = context;
    }

    @Override
    public View getView(FlowLayout parent, int position, BookScanRecommendBookEntity.BookTypeListBean item) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_up_shelve, parent, false);
        TextView tvName = inflate.findViewById(R.id.tvName);
        tvName.setText(item.getName());
        // The look is fixed when the view is built, so toggling a bean's flag shows only after the
        // flow layout asks this adapter for its views again.
        if (item.isSelected()) {
            tvName.setBackgroundResource(R.drawable.up_shelve_tag_sele_shape);
            tvName.setTextColor(Color.parseColor("#627ff3"));
        } else {
            tvName.setBackgroundResource(R.drawable.up_shelve_tag_shape);
            tvName.setTextColor(Color.parseColor("#999999"));
        }
        return inflate;
    }
}
