/*
 * Renders each capability of a question as a tag in a flow layout, with the same item layout and
 * two looks as the other selectable tag adapters; the capability title is the label and its choose
 * flag picks the look.
 */
package com.talvolor.goodreadingteacher.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.entity.QuestionQuestionDetailEntity;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

public class CapabilityTagAdapter extends TagAdapter<QuestionQuestionDetailEntity.QuestionsBean.CapabilitiesBean> {
    private Context context;

    public CapabilityTagAdapter(Context context, List<QuestionQuestionDetailEntity.QuestionsBean.CapabilitiesBean> datas) {
        super(datas);
        this.context = context;
    }

    @Override
    public View getView(FlowLayout parent, int position, QuestionQuestionDetailEntity.QuestionsBean.CapabilitiesBean item) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_up_shelve, parent, false);
        TextView tvName = inflate.findViewById(R.id.tvName);
        tvName.setText(item.getTitle());
        // Chosen capabilities get the selected drawable and text color, the rest the plain ones;
        // the flag is read only while building the view, so a changed flag shows only after the
        // layout rebuilds its tags.
        if (item.isIsChoose()) {
            tvName.setBackgroundResource(R.drawable.up_shelve_tag_sele_shape);
            tvName.setTextColor(Color.parseColor("#627ff3"));
        } else {
            tvName.setBackgroundResource(R.drawable.up_shelve_tag_shape);
            tvName.setTextColor(Color.parseColor("#999999"));
        }
        return inflate;
    }
}
