/*
 * Binds one authored question per row: a numbered title, the answer count, a highlighted correct
 * ratio and the rejection reason. The review status then picks the result label and its colour,
 * and which of the pass panel, reason text and edit icon show. Each row also builds its own nested
 * option list with MyQuestionDetailOptionAdapter and a tag cloud with QuestionDetailTagAdapter,
 * creating fresh adapters on every bind. convert hands each row to the overridable bindQuestion.
 */
package com.talvolor.goodreadingteacher.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.entity.QuestionQuestionDetailEntity;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class MyQuestionDetailAdapter extends BaseQuickAdapter<QuestionQuestionDetailEntity.QuestionsBean, BaseViewHolder> {

    public MyQuestionDetailAdapter(int layoutResId, @Nullable List<QuestionQuestionDetailEntity.QuestionsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionQuestionDetailEntity.QuestionsBean item) {
        bindQuestion(helper,item);
    }

    protected void bindQuestion(BaseViewHolder helper, QuestionQuestionDetailEntity.QuestionsBean item) {
        // Registers the edit icon as a child-click target, so taps on it reach any item-child
        // click listener set on this adapter rather than the plain row click listener.
        helper.addOnClickListener(R.id.ivEdit);
        String mRight = new StringBuffer().append("正确率 ").append(item.getCorrectRatio()).append("%").toString();
        SpannableStringBuilder builder = new SpannableStringBuilder(mRight);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(
                Color.parseColor("#627ff3"));
        // Colours from index 4, just past the four-character prefix, up to the ratio's length plus
        // 4 plus 1, so the percent sign is included. For a ratio of 85 the text is 正确率 85% (7
        // chars), and the span covers 4..7, that is 85%.
        builder.setSpan(foregroundColorSpan, 4, (String.valueOf(item.getCorrectRatio()).length() + 4 + 1),
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        // Numbering uses the layout position plus one, so the first row reads 1、 followed by the
        // title. The reason text is written for every status but is only made visible for status
        // 4.
        helper.setText(R.id.tvTitle,new StringBuffer().
                append(helper.getLayoutPosition() +1)
                .append("、").append(item.getTitle()))
                .setText(R.id.tvAnswerNum,String.valueOf(item.getNum()))
                .setText(R.id.tvRightRatio,builder)
                .setText(R.id.tvCheckNotPass,
                        new StringBuffer().append("未通过原因：").append(item.getReason()));

        ImageView ivEdit = (ImageView) helper.getView(R.id.ivEdit);
        LinearLayout llCheckPass = (LinearLayout) helper.getView(R.id.llCheckPass);
        TextView tvCheckNotPass = (TextView) helper.getView(R.id.tvCheckNotPass);

        // Each handled status sets the pass panel, the reason text, the edit icon and the result
        // label, so a recycled row keeps none of them from its earlier question. Statuses outside
        // 0 to 4 leave these views untouched.
        switch (item.getStatus()){
            case 0:
                llCheckPass.setVisibility(View.GONE);
                tvCheckNotPass.setVisibility(View.GONE);
                ivEdit.setVisibility(View.VISIBLE);
                helper.setText(R.id.tvCheckResult,"已删除")
                        .setTextColor(R.id.tvCheckResult, Color.parseColor("#fb5053"));
                break;
            case 1:
            // Statuses 1 and 3 share the pending label and are the only ones that hide the edit
            // icon.
            case 3:

                llCheckPass.setVisibility(View.GONE);
                tvCheckNotPass.setVisibility(View.GONE);
                ivEdit.setVisibility(View.GONE);
                helper.setText(R.id.tvCheckResult,"待审核")
                        .setTextColor(R.id.tvCheckResult, Color.parseColor("#999999"));
                break;
            case 2:
                llCheckPass.setVisibility(View.VISIBLE);
                tvCheckNotPass.setVisibility(View.GONE);
                ivEdit.setVisibility(View.VISIBLE);
                helper.setText(R.id.tvCheckResult,"已审核")
                .setTextColor(R.id.tvCheckResult, Color.parseColor("#46c01b"));
                break;
            case 4:
                llCheckPass.setVisibility(View.GONE);
                tvCheckNotPass.setVisibility(View.VISIBLE);
                ivEdit.setVisibility(View.VISIBLE);
                helper.setText(R.id.tvCheckResult,"未通过")
                        .setTextColor(R.id.tvCheckResult, Color.parseColor("#fb5053"));
                break;
        }

        RecyclerView listView = (RecyclerView) helper.getView(R.id.rvChooseBtn);
        //禁止recycleview滑动
        listView.setNestedScrollingEnabled(false);
        // A new layout manager and option adapter are built on every bind, so the nested list
        // always reflects this row's own options rather than those of the row the holder showed
        // before.
        listView.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false));
        List<QuestionQuestionDetailEntity.QuestionsBean.QuestionOptionsBean> options = item.getQuestionOptions();
        MyQuestionDetailOptionAdapter optionAdapter = new MyQuestionDetailOptionAdapter(R.layout.item_unified_option,options);
        listView.setAdapter(optionAdapter);
        //技巧
        List<QuestionQuestionDetailEntity.QuestionsBean.CapabilitiesBean> skills = item.getCapabilities();
        TagFlowLayout tagFlowLayout = (TagFlowLayout) helper.getView(R.id.tflQuestionTag);
        // The tag adapter is also rebuilt on each bind, from this question's capability list and
        // the adapter's context.
        QuestionDetailTagAdapter tagAdapter = new QuestionDetailTagAdapter(skills,mContext);
        tagFlowLayout.setAdapter(tagAdapter);
    }
}
