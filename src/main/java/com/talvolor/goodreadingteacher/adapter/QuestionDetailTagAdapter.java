/*
 * Shows a question's capabilities as read-only tags in a flow layout: each tag view is inflated
 * from the detail tag layout and labelled with the capability title, with no selected state.
 */
package com.talvolor.goodreadingteacher.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.entity.QuestionQuestionDetailEntity;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

public class QuestionDetailTagAdapter extends TagAdapter<QuestionQuestionDetailEntity.QuestionsBean.CapabilitiesBean> {
    private Context context;

    /**
     * The argument order is list first and context second, the reverse of the selectable tag
     * adapters.
     */
    public QuestionDetailTagAdapter(List<QuestionQuestionDetailEntity.QuestionsBean.CapabilitiesBean> datas, Context context) {
        super(datas);
        this.context = context;
    }

    @Override
    public View getView(FlowLayout parent, int position, QuestionQuestionDetailEntity.QuestionsBean.CapabilitiesBean item) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_question_detail_tag, parent, false);
        TextView tvTagName = inflate.findViewById(R.id.tvTagName);
        tvTagName.setText(item.getTitle());
        return inflate;
    }
}
