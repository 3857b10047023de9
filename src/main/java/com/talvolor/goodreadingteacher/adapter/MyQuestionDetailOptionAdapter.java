/*
 * Binds the answer options of one question as lettered rows. The correct answer gets a filled
 * letter badge, a white letter and green text; every other option gets a plain badge with grey
 * letter and text. convert delegates to the overridable bindOption.
 */
package com.talvolor.goodreadingteacher.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.entity.QuestionQuestionDetailEntity;

import java.util.List;

public class MyQuestionDetailOptionAdapter extends BaseQuickAdapter<QuestionQuestionDetailEntity.QuestionsBean.QuestionOptionsBean, BaseViewHolder> {

    public MyQuestionDetailOptionAdapter(int layoutResId, @Nullable List<QuestionQuestionDetailEntity.QuestionsBean.QuestionOptionsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionQuestionDetailEntity.QuestionsBean.QuestionOptionsBean item) {
        bindOption(helper,item);
    }

    protected void bindOption(BaseViewHolder helper, QuestionQuestionDetailEntity.QuestionsBean.QuestionOptionsBean item) {
        // option letter: A, B, C, ...
        helper.setText(R.id.tvOption, String.valueOf((char) (helper.getLayoutPosition() + 65)))
                .setText(R.id.tvContent, item.getContent());
        // Both branches set the badge background and both text colours, so a recycled row never
        // keeps the previous option's highlight.
        if(item.isIsAnswer()){
            helper.setBackgroundRes(R.id.tvOption, R.drawable.question_choose_btn_checked);
            helper.setTextColor(R.id.tvOption, Color.parseColor("#ffffff"));
            helper.setTextColor(R.id.tvContent,Color.parseColor("#46c01b"));
        }else {
            helper.setBackgroundRes(R.id.tvOption, R.drawable.question_choose_btn_normal);
            helper.setTextColor(R.id.tvOption, Color.parseColor("#999999"));
            helper.setTextColor(R.id.tvContent,Color.parseColor("#999999"));

        }
    }
}
