/*
 * Turns each tag attached to a diary entry into a small inflated label for a flow layout, showing
 * the tag title wrapped in # signs.
 */
package com.talvolor.goodreadingteacher.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.entity.DiaryIndexNewEntity;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

/**
 * 日志列表的关联标签
 */

public class DiaryListTagAdapter extends TagAdapter<DiaryIndexNewEntity.TimeDatasBean.DiariesBean.TagsBean>{
    private Context context;

    public DiaryListTagAdapter(Context context, List<DiaryIndexNewEntity.TimeDatasBean.DiariesBean.TagsBean> datas) {
        super(datas);
        this.context=context;
    }

    @Override
    public View getView(FlowLayout parent, int position, DiaryIndexNewEntity.TimeDatasBean.DiariesBean.TagsBean t) {
        // With attachToRoot false, the parent's layout params are applied but the flow layout adds
        // the view itself.
        View view=LayoutInflater.from(context).inflate(R.layout.item_diary_list_tag,parent,false);
        TextView tv=(TextView)view.findViewById(R.id.tvTagName);
        StringBuilder title=new StringBuilder();
        // For a title "reading" the label reads "#reading#"; a null title appends the text "null"
        // between the signs.
        title.append("#").append(t.getTitle()).append("#");
        tv.setText(title);
        return view;
    }
}
