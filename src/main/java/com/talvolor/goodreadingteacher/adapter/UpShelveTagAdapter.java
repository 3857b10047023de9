/*
 * Shows the tags of a scanned book as chips in a flow layout, styling each chip from its selected
 * flag.
 */
package com.talvolor.goodreadingteacher.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.entity.BookScanBookEntity;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

public class UpShelveTagAdapter extends TagAdapter<BookScanBookEntity.TagsBean> {
    private Context context;

    public UpShelveTagAdapter(Context context, List<BookScanBookEntity.TagsBean> datas) {
        super(datas);
        this.context = context;
    }


    @Override
    public View getView(FlowLayout parent, int position, BookScanBookEntity.TagsBean bean) {
        View view=LayoutInflater.from(context).inflate(R.layout.item_up_shelve,parent,false);
        TextView tv=(TextView)view.findViewById(R.id.tvName);
        tv.setText(bean.getName());
        // Selected chips get the selected shape and blue text, others the plain shape and grey
        // text; both branches set both, so a rebuilt chip always matches the current flag.
        if(bean.isIsSelected()){
            tv.setBackgroundResource(R.drawable.up_shelve_tag_sele_shape);
            tv.setTextColor(Color.parseColor("#627ff3"));
        }else {
            tv.setBackgroundResource(R.drawable.up_shelve_tag_shape);
            tv.setTextColor(Color.parseColor("#999999"));
        }

        return view;
    }

}
