/*
 * Binds homework history rows with title, publisher, completion percentage and a parent message
 * count in which only the number and unit are coloured.
 */
package com.talvolor.goodreadingteacher.adapter;

import android.graphics.Color;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.entity.HomeworkListEntity;

import java.util.List;

public class HomeWorkHistoryAdapter extends BaseQuickAdapter<HomeworkListEntity.HomeworksBean, BaseViewHolder> {

    public HomeWorkHistoryAdapter(@LayoutRes int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeworkListEntity.HomeworksBean item) {
        bindHistoryItem(helper, (HomeworkListEntity.HomeworksBean) item);
    }

    protected void bindHistoryItem(BaseViewHolder helper, HomeworkListEntity.HomeworksBean item) {

        // The finish ratio gets a percent sign appended, so 80 shows as 80%, and the publisher is
        // prefixed with 发布人：.
        helper.setText(R.id.tvTitle, item.getTitle())
                .setText(R.id.tvPublisher, new StringBuffer().append("发布人：").append(item.getPublisher()))
                .setText(R.id.tvFinishRatio, new StringBuffer().append(item.getFinishRatio()).append("%"));

        TextView tvMessageNum = helper.getView(R.id.tvMessageNum);
        String msg = "家长留言：" + item.getMessageNum() + "条";
        SpannableStringBuilder builder = new SpannableStringBuilder(msg);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#627ff3"));
        // The span starts at index 5, the length of the prefix 家长留言：, and runs to the end. For 3
        // messages the text 家长留言：3条 colours only 3条, so changing the prefix means changing this
        // offset.
        builder.setSpan(colorSpan, 5, msg.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvMessageNum.setText(builder);
    }
}
