/*
 * Binds question-bank book rows. Each row shows the cover, title, author, publisher and
 * right-answer ratio. A display mode fixed at construction then decides which of three sub-panels
 * appear (review counts, not-passed notice, right-rate) and what count text fills them.
 * BaseQuickAdapter calls convert for each visible row, and convert hands off to the overridable
 * bindBook.
 */
package com.talvolor.goodreadingteacher.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.entity.QuestionBookWithQuestionsEntity;
import com.talvolor.goodreadingteacher.utils.DensityUtils;
import com.talvolor.goodreadingteacher.utils.ImageLoader;
import com.talvolor.goodreadingteacher.utils.StringUtils;

import java.util.List;

public class MyQuestionBankAdapter extends BaseQuickAdapter<QuestionBookWithQuestionsEntity.BooksBean, BaseViewHolder> {

    /**
     * Set once in the constructor and never reassigned, so every row of one adapter takes the same
     * switch branch. Modes 1 and 10 behave alike, and any value other than 1, 10, 2 or 4 leaves
     * the three panels and the count texts as the layout inflated them.
     */
    private int mode;

    public MyQuestionBankAdapter(int layoutResId, @Nullable List<QuestionBookWithQuestionsEntity.BooksBean> data, int mode) {
        super(layoutResId, data);
        this.mode = mode;
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionBookWithQuestionsEntity.BooksBean item) {
        bindBook(helper, item);
    }

    protected void bindBook(BaseViewHolder helper, QuestionBookWithQuestionsEntity.BooksBean item) {
        // The cover goes through the shared ImageLoader, with 1dp converted to pixels for the
        // current screen density as its extra size argument.
        ImageLoader.loadBookCoverCropped(mContext,item.getIconUrl(),
                (ImageView) helper.getView(R.id.ivIcon),
                DensityUtils.dpToPx(1.0F));
        // The ratio written here is only a default: mode 2 writes it again, and modes 1, 10 and 4
        // hide its panel.
        helper.setText(R.id.tvTitle,item.getTitle())
                .setText(R.id.tvAuthor,new StringBuffer().append("作者：").
                        append(StringUtils.appendSuffix(item.getAuthor())))
                .setText(R.id.tvPublisher,new StringBuffer().append("出版社：").append(item.getPublisher()))
                .setText(R.id.tvRightRatio,String.valueOf(item.getAnswerRightRatio()));

        LinearLayout llcheck = (LinearLayout) helper.getView(R.id.llCheck);
        TextView tvNotPass = (TextView) helper.getView(R.id.tvNotPass);
        LinearLayout llRightRate = (LinearLayout) helper.getView(R.id.llRightRate);

        switch (mode){
            case 1:
            case 10:
                llcheck.setVisibility(View.VISIBLE);
                tvNotPass.setVisibility(View.GONE);
                llRightRate.setVisibility(View.GONE);
                helper.setText(R.id.tvCount, new StringBuffer().append("共 ").append(item.getTotalQuestionsNum()).append(" 题"));
                helper.setText(R.id.tvNum, new StringBuffer().append("待审 ").append(item.getWaitAuditQuestionsNum()).append(" 题"));
                break;
            case 2:
                llcheck.setVisibility(View.VISIBLE);
                tvNotPass.setVisibility(View.GONE);
                helper.setText(R.id.tvCount, new StringBuffer().append("共 ").append(item.getTotalQuestionsNum()).append(" 题"));
                helper.setText(R.id.tvNum, new StringBuffer().append("有").append(item.getAnswerTimes()).append("人已答"));
                // With zero answer times the right-rate panel is hidden. The else branch matters
                // because a recycled row may still have the panel visible from an earlier bind.
                if (item.getAnswerTimes() > 0) {
                    llRightRate.setVisibility(View.VISIBLE);
                    helper.setText(R.id.tvRightRatio, String.valueOf(item.getAnswerRightRatio()));

                } else {
                    llRightRate.setVisibility(View.GONE);
                }
                break;
            case 4:
                llcheck.setVisibility(View.GONE);
                tvNotPass.setVisibility(View.VISIBLE);
                llRightRate.setVisibility(View.GONE);
                // Only the not-passed count is written here; tvCount and tvNum keep whatever they
                // held, since their check panel is hidden.
                helper.setText(R.id.tvNotPass, new StringBuffer().append("共 ").append(item.getUnPassQuestionNum()).append(" 道题目未通过"));
                break;

        }
    }
}
