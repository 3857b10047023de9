/*
 * Binds student writing rows with the requirement, title, content, like count, comment count and a
 * word-count label whose number is colored. bindComposition builds the label text first and then
 * applies the color span to the digits alone.
 */
package com.talvolor.goodreadingteacher.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.entity.StudentWritingPageEntity;

import java.util.List;

/**
 * 学生主页
 */
public class StudentHomePageCompositionAdapter extends BaseQuickAdapter<StudentWritingPageEntity.WritingsBean, BaseViewHolder>{

    public StudentHomePageCompositionAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StudentWritingPageEntity.WritingsBean entity) {
        bindComposition(helper,(StudentWritingPageEntity.WritingsBean) entity);
    }

    protected void bindComposition(BaseViewHolder helper, StudentWritingPageEntity.WritingsBean item){
        //总字数
        StringBuffer sbNum = new StringBuffer();
        sbNum.append("共").append(" ").append(item.getWordNum()).append(" ").append("字");
        SpannableStringBuilder tvSbNum = new SpannableStringBuilder(sbNum.toString());
        // The prefix "共 " is two characters long, so the digits start at index 2; for 350 words
        // the text is "共 350 字" and the span covers indexes 2 to 5.
        tvSbNum.setSpan(new ForegroundColorSpan(Color.parseColor("#617ff3")), 2, 2+String.valueOf(item.getWordNum()).length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        helper.setText(R.id.tvCompositionTask,item.getRequirement())//写作要求
                .setText(R.id.tvCompositionTitle,item.getTitle())//写作题目
                .setText(R.id.tvCompositionContent,item.getContent())//作文内容
                .setText(R.id.tvNum,tvSbNum)//字数
                .setText(R.id.tvLikeNum,String.valueOf(item.getLikeNum()))//赞的次数
                .setText(R.id.tvMsgNum,String.valueOf(item.getComment()))//评论次数
        ;
    }
}
