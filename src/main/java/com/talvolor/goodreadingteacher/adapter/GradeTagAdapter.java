/*
 * Renders each grade from the scan-recommend data as a tag in a flow layout, labelled with its
 * name and styled by its selected flag.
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

public class GradeTagAdapter extends TagAdapter<BookScanRecommendBookEntity.GradesBean> {
    private Context context;

    public GradeTagAdapter(Context context, List<BookScanRecommendBookEntity.GradesBean> datas) {
        super(datas);
        this.context = context;
    }

    @Override
    public View getView(FlowLayout parent, int position, BookScanRecommendBookEntity.GradesBean item) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_up_shelve, parent, false);
        TextView tvName = inflate.findViewById(R.id.tvName);
        tvName.setText(item.getName());
        // Selected grades get the selected background and text color, others the plain ones;
        // because the flag is read only here, a selection change shows once the flow layout
        // rebuilds its tag views.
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
