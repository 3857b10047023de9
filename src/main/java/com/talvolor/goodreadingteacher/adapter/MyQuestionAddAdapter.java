/*
 * Binds the editable answer options of a question being added. Each row shows the option text with
 * a correct or wrong marker, and one row also shows an add button. Taps on the add button, marker,
 * text and delete button are registered as child clicks for the adapter's listener.
 */
package com.talvolor.goodreadingteacher.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.entity.InputQuestionOptionEntity;
import com.talvolor.goodreadingteacher.utils.StringUtils;

import java.util.List;

public class MyQuestionAddAdapter extends  BaseQuickAdapter<InputQuestionOptionEntity, BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder helper, InputQuestionOptionEntity item) {
        convertAnswer(helper, item);
    }

    public MyQuestionAddAdapter(int layoutResId, @Nullable List<InputQuestionOptionEntity> data) {
        super(layoutResId, data);
    }

    protected void convertAnswer(BaseViewHolder helper, InputQuestionOptionEntity item) {
        helper.setText(R.id.tvAnswer, item.getContent())
                .addOnClickListener(R.id.ivAdd)
                .addOnClickListener(R.id.ivAnswerType)
                .addOnClickListener(R.id.tvAnswer)
                .addOnClickListener(R.id.btnDelete);

        TextView tvAnswer = helper.getView(R.id.tvAnswer);
        ImageView ivAdd = helper.getView(R.id.ivAdd);
        ImageView ivAnswerType = helper.getView(R.id.ivAnswerType);
        // Correct options show the pass icon in green and wrong ones the no-pass icon in grey.
        // Empty content is replaced by a placeholder, "正确答案" or "错误答案", which overrides the text
        // set above.
        if (item.isAnswer()) {
            ivAnswerType.setImageResource(R.drawable.audit_subject_pass);
            if (StringUtils.isEmpty(item.getContent())) {
                tvAnswer.setText("正确答案");
            } else {
                tvAnswer.setText(item.getContent());
            }
            tvAnswer.setTextColor(Color.parseColor("#46c01b"));
        } else {
            ivAnswerType.setImageResource(R.drawable.audit_subject_no_pass);
            if (StringUtils.isEmpty(item.getContent())) {
                tvAnswer.setText("错误答案");
            } else {
                tvAnswer.setText(item.getContent());
            }
            tvAnswer.setTextColor(Color.parseColor("#cccccc"));
        }

        // The add button shows only on the row whose layout position equals the data size. For
        // example, with one header before three options, the third option sits at position 3 and
        // is the only row with the button.
        ivAdd.setVisibility(helper.getLayoutPosition() == getData().size() ? View.VISIBLE : View.GONE);
    }
}
