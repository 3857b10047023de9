/*
 * Shows the questions of a standard quiz with the learner's answers marked against the correct
 * ones, choosing a layout by each item's type. Every bind parses the item's answer field as a JSON
 * array of strings and hands it to one of three renderers. Type 1 lists the choice options through
 * a nested UnifiedOptionAdapter. Type 2 fills the # blanks in the title and colors each fill.
 * Every other type shows the first given answer beside a reference answer. For type 2 and the
 * fallback, the correct answers come from the first question option's content, itself a JSON
 * string array.
 */
package com.talvolor.goodreadingteacher.adapter;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.entity.UnifiedBookLoadExamQuestionListEntity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;

/**
 * 统一标准测验adapter
 */

public class UnifiedEvaluationAdapter extends BaseMultiItemQuickAdapter<UnifiedBookLoadExamQuestionListEntity.QuizPhaseBean.QuizListBean,BaseViewHolder> {
    /**
     * Types 3, 4 and 9 share one answer layout and are all drawn by convertTopicAnswer.
     */
    public UnifiedEvaluationAdapter(List<UnifiedBookLoadExamQuestionListEntity.QuizPhaseBean.QuizListBean> data) {
        super(data);
        //增加类型
        addItemType(1, R.layout.item_unified_topic);
        addItemType(2, R.layout.item_unified_completion);
        addItemType(3, R.layout.item_unified_topic_answer);
        addItemType(4, R.layout.item_unified_topic_answer);
        addItemType(9, R.layout.item_unified_topic_answer);
    }

    @Override
    protected void convert(BaseViewHolder helper, UnifiedBookLoadExamQuestionListEntity.QuizPhaseBean.QuizListBean item) {
        convertByType(helper,item);
    }

    protected void convertByType(BaseViewHolder helper, UnifiedBookLoadExamQuestionListEntity.QuizPhaseBean.QuizListBean item){
        Gson gson=new Gson();
        // Gson returns null for a null or empty answer string, and the renderers below treat a
        // null list as no answer; malformed JSON throws JsonSyntaxException.
        List<String> answerList=gson.fromJson(item.getAnswer(),new TypeToken<List<String>>(){}.getType());
        // Any type other than 1 or 2, including 3, 4 and 9, falls through to the
        // answer-and-reference renderer.
        switch (item.getItemType()){
            case 1:
                convertTopic(helper,item,answerList);
                break;
            case 2:
                convertCompletion(helper,item,answerList);
                break;
            case 9:
            default:
                convertTopicAnswer(helper,item,answerList);
                break;
        }
    }

    private void convertTopic(BaseViewHolder helper, UnifiedBookLoadExamQuestionListEntity.QuizPhaseBean.QuizListBean item, List<String> answerList){
        // Order number 3 with title "Who wrote it" gives "3、Who wrote it".
        StringBuffer title=new StringBuffer().append(item.getOrderNo()).append("、").append(item.getTitle());
        helper.setText(R.id.tvTitle,title);
        RecyclerView rvOption=helper.getView(R.id.rvOption);
        rvOption.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false));
        // A fresh option adapter is made on every bind, so a recycled row always shows this item's
        // options and answers.
        rvOption.setAdapter(new UnifiedOptionAdapter(R.layout.item_unified_option,item.getQuestionOptions(),answerList));
    }

    /**
     * Example: title "1、Sky is # and grass is #" with correct answers ["blue","green"] and given
     * answers ["blue",""] shows "1、Sky is blue and grass is ______", with "blue" green at index 9
     * and the placeholder red at index 27.
     */
    private void convertCompletion(BaseViewHolder helper, UnifiedBookLoadExamQuestionListEntity.QuizPhaseBean.QuizListBean item, List<String> answerList){
        //处理答案
        List<String> answers=null;
        List<UnifiedBookLoadExamQuestionListEntity.QuizPhaseBean.QuizListBean.QuestionOptionsBean> questionOptions=item.getQuestionOptions();
        if(questionOptions!=null && questionOptions.size()>0){
            UnifiedBookLoadExamQuestionListEntity.QuizPhaseBean.QuizListBean.QuestionOptionsBean bean=questionOptions.get(0);
            if(null != bean){
                String json=bean.getContent();
                Gson gson=new Gson();
                answers=gson.fromJson(json,new TypeToken<List<String>>(){}.getType());
            }
        }

        //将缺少或空的answerList填充为“______”
        if(answers != null){
            if(null == answerList){
                answerList=new ArrayList<>();
            }
            // Pads the given answers to at least the number of correct answers, which the index
            // loops below rely on.
            for(int i=answerList.size();i<answers.size();i++){
                answerList.add("______");
            }
            for(int i=0;i<answerList.size();i++){
                if(answerList.get(i).equals("")){
                    answerList.set(i,"______");
                }
            }
        }
        List<Integer> colorIndexList=new ArrayList<>();
        String title=item.getOrderNo()+"、"+item.getTitle();
        helper.setText(R.id.tvTitle,title);
        if(answers!=null){
            // Each # is located before it is replaced, so each recorded start points into the text
            // as already filled by earlier answers.
            for(int i=0;i<answers.size();i++){
                colorIndexList.add(title.indexOf("#"));
                // quoteReplacement keeps a $ or backslash in an answer from being read as a regex
                // group reference.
                title=title.replaceFirst("#",Matcher.quoteReplacement(answerList.get(i)));
            }

            SpannableStringBuilder style=new SpannableStringBuilder(title);
            for(int i=0;i<answers.size();i++) {
                // Answers are compared after trimming: a match is colored green and anything else
                // red, including the ______ placeholder.
                String answer=answerList.get(i).trim();
                if (answers.get(i).equals(answer)) {
                    //应该有颜色代码
                    ForegroundColorSpan color = new ForegroundColorSpan(Color.parseColor("#46c01b"));
                    style.setSpan(color, colorIndexList.get(i), colorIndexList.get(i) + answer.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    ForegroundColorSpan color = new ForegroundColorSpan(Color.parseColor("#f66e52"));
                    style.setSpan(color, colorIndexList.get(i), colorIndexList.get(i) + answer.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            helper.setText(R.id.tvTitle,style);
        }
        // With correct answers ["blue","green"] the line reads "正确答案：blue、green"; with none it
        // stays empty.
        StringBuffer content=new StringBuffer();
        if(answers != null){
            for(int j=0;j<answers.size();j++){
                if(j==0){
                    content.append("正确答案：").append(answers.get(j));
                }else {
                    content.append("、").append(answers.get(j));
                }
            }
        }
        TextView tvContent=helper.getView(R.id.tvContent);
        tvContent.setText(content);

        String text=tvContent.getText().toString();
        SpannableStringBuilder spanStyle=new SpannableStringBuilder(text);
        //没有正确答案时文本为空，不能从第5个字符开始着色
        if(text.length()>=5){
            ForegroundColorSpan fontColor = new ForegroundColorSpan(Color.parseColor("#46c01b"));
            // The prefix 正确答案： is five characters, so starting at index 5 colors only the answers.
            spanStyle.setSpan(fontColor,5,text.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        tvContent.setText(spanStyle);

    }

    /**
     * Shows the learner's first answer, or an empty string if there is none, and then the first
     * entry of the first option's JSON content as the reference answer.
     */
    private void convertTopicAnswer(BaseViewHolder helper, UnifiedBookLoadExamQuestionListEntity.QuizPhaseBean.QuizListBean item, List<String> answerList){
        StringBuffer title=new StringBuffer().append(item.getOrderNo()).append("、").append(item.getTitle());
        helper.setText(R.id.tvTitle,title)
                .setText(R.id.tvAnswer,answerList!= null && answerList.size()>0 ? answerList.get(0) : "");
        TextView tvContent=helper.getView(R.id.tvContent);
        // Cleared first so that a recycled row whose item has no options does not keep another
        // row's reference answer.
        tvContent.setText("");

        List<UnifiedBookLoadExamQuestionListEntity.QuizPhaseBean.QuizListBean.QuestionOptionsBean>  optionList=item.getQuestionOptions();
        if(optionList!=null && optionList.size()>0){
            UnifiedBookLoadExamQuestionListEntity.QuizPhaseBean.QuizListBean.QuestionOptionsBean option=optionList.get(0);
            if(null != option){
                String json=option.getContent();
                Gson gson=new Gson();
                List<String> rightAnswerList=gson.fromJson(json,new TypeToken<List<String>>(){}.getType());
                String rightAnswer=rightAnswerList!=null && rightAnswerList.size()>0 ? rightAnswerList.get(0) : "";
                StringBuffer content=new StringBuffer();
                content.append("参考答案：").append(rightAnswer);
                tvContent.setText(content);
            }
        }

        String text=tvContent.getText().toString();
        SpannableStringBuilder spanStyle=new SpannableStringBuilder(text);
        if(text.length()>=5){
            // 参考答案： is also five characters long, so only the reference answer itself turns green.
            ForegroundColorSpan fontColor = new ForegroundColorSpan(Color.parseColor("#46c01b"));
            spanStyle.setSpan(fontColor,5,text.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        tvContent.setText(spanStyle);

    }
}
