/*
 * Renders teacher comments or teacher recommendations as single coloured lines in a note's
 * feedback area. The commentType given at construction picks the label for every row of one
 * adapter instance.
 */
package com.talvolor.goodreadingteacher.adapter;

import android.graphics.Color;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.entity.DashboardNotesEntity;

import java.util.List;

public class ReadNotesCommentAdapter extends BaseQuickAdapter {

    public static final int COMMENT_TYPE_TEACHERCOMMENT = 0;
    public static final int COMMENT_TYPE_TEACHERRECOMMEND = 1;

    /**
     * Only COMMENT_TYPE_TEACHERCOMMENT gets the comment label. Every other value, including
     * COMMENT_TYPE_TEACHERRECOMMEND, gets the recommendation label.
     */
    private int commentType;

    public ReadNotesCommentAdapter(@LayoutRes int layoutResId, @Nullable List<DashboardNotesEntity.BooksBean.NotesBean.TeacherCommentsBean> data, int commentType) {
        super(layoutResId, data);
        this.commentType = commentType;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        convertComment(helper, (DashboardNotesEntity.BooksBean.NotesBean.TeacherCommentsBean) item);
    }

    protected void convertComment(BaseViewHolder helper,  DashboardNotesEntity.BooksBean.NotesBean.TeacherCommentsBean entity) {
        TextView tvComment = helper.getView(R.id.tvComment);

        String teacherName = entity.getTeacherName();
        String content = entity.getContent();
        String str = teacherName
                + (commentType == COMMENT_TYPE_TEACHERCOMMENT ? "老师点评：" : "老师推荐：")
                + content;

        SpannableStringBuilder builder = new SpannableStringBuilder(str);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#e8283c"));
        // Both labels are five characters long, so the red span covers the name plus its label.
        // For example, a two-character name colours characters 0 to 7 and leaves the content in
        // the default colour.
        builder.setSpan(colorSpan, 0, teacherName.length()+5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvComment.setText(builder);

        View line = helper.getView(R.id.viewLine);
        // The divider is hidden only on the last row, so rows are separated without a trailing
        // line under the final one.
        if(helper.getLayoutPosition() == getItemCount()-1){
            line.setVisibility(View.GONE);
        } else {
            line.setVisibility(View.VISIBLE);
        }
    }
}
