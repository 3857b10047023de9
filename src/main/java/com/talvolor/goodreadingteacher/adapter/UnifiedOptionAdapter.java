/*
 * Draws one multiple-choice option per row, with a letter badge and the option text, and marks it
 * against the ids of the options the learner chose. A chosen correct option gets a check badge, an
 * unchosen correct one a green dot, a chosen wrong one an error badge, and the rest stay grey.
 */
package com.talvolor.goodreadingteacher.adapter;

import android.graphics.Color;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.entity.UnifiedBookLoadExamQuestionListEntity;

import java.util.List;

/**
 * 统一标准-》测验options
 */

public class UnifiedOptionAdapter extends BaseQuickAdapter<UnifiedBookLoadExamQuestionListEntity.QuizPhaseBean.QuizListBean.QuestionOptionsBean,BaseViewHolder> {
    /**
     * Ids of the options the learner picked; null is treated as nothing picked.
     */
    private List<String> answers;
    public UnifiedOptionAdapter(@LayoutRes int layoutResId, @Nullable List<UnifiedBookLoadExamQuestionListEntity.QuizPhaseBean.QuizListBean.QuestionOptionsBean> data, List<String> answers) {
        super(layoutResId, data);
        this.answers=answers;
    }

    @Override
    protected void convert(BaseViewHolder helper, UnifiedBookLoadExamQuestionListEntity.QuizPhaseBean.QuizListBean.QuestionOptionsBean item) {
        convertOption(helper,item);
    }

    protected void convertOption(BaseViewHolder helper, UnifiedBookLoadExamQuestionListEntity.QuizPhaseBean.QuizListBean.QuestionOptionsBean item){
        // Adding 64 turns option numbers into capital letters by character code: 1 gives 'A', 3
        // gives 67, which is 'C'.
        helper.setText(R.id.tvOption,String.valueOf(((char)(item.getOptionNo()+64))))
                .setText(R.id.tvContent,item.getContent());
        // Each branch sets the badge background and the content color, so a recycled row never
        // keeps another option's styling; the letter is blanked only where an icon replaces it.
        if(item.isIsAnswer()){
            //正确答案
            if(answers!=null && answers.contains(item.getQuestionOptionId())){
                //选择正确
                helper.setBackgroundRes(R.id.tvOption,R.drawable.compile_correct_icon)
                        .setText(R.id.tvOption,"")
                        .setTextColor(R.id.tvContent, Color.parseColor("#46c01b"));
            }else {
                //未选择，则显示正确答案
                helper.setBackgroundRes(R.id.tvOption,R.drawable.unified_green_dot_shape)
                        .setTextColor(R.id.tvOption,Color.parseColor("#ffffff"))
                        .setTextColor(R.id.tvContent, Color.parseColor("#46c01b"));
            }

        }else {
            //非正确答案，判断是否选中
            if(answers!=null && answers.contains(item.getQuestionOptionId())){
                // A wrong option counts as chosen only when its id is in the learner's answer
                // list.
                helper.setBackgroundRes(R.id.tvOption,R.drawable.compile_error_icon)
                        .setText(R.id.tvOption,"")
                        .setTextColor(R.id.tvContent, Color.parseColor("#fb5053"));
            }else {
                //未选择
                helper.setBackgroundRes(R.id.tvOption,R.drawable.unified_border_dot_shape)
                        .setTextColor(R.id.tvOption,Color.parseColor("#666666"))
                        .setTextColor(R.id.tvContent, Color.parseColor("#666666"));
            }
        }
    }
}
