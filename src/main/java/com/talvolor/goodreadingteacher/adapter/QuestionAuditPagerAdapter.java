/*
 * Pages through questions for audit in a ViewPager, one page per question showing its title, its
 * options in a vertical list and its capabilities as tags, with pass, reject and skip buttons
 * reported to an optional listener. The list can be replaced, appended to without duplicate ids,
 * or trimmed by position or id. Each change calls notifyDataSetChanged, and because
 * getItemPosition answers POSITION_NONE the pager rebuilds every page, so the positions captured
 * in click handlers match the list again.
 */
package com.talvolor.goodreadingteacher.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.entity.QuestionQuestionDetailEntity;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的问题审核适配器
 */

public class QuestionAuditPagerAdapter extends PagerAdapter {
    private Context context;
    private List<QuestionQuestionDetailEntity.QuestionsBean> questions;

    private QuestionAuditListener listener;

    /**
     * A null list becomes a new empty list, so getCount and the other methods can assume a
     * non-null list.
     */
    public QuestionAuditPagerAdapter(Context context, List<QuestionQuestionDetailEntity.QuestionsBean> questions) {
        if (questions == null) {
            questions = new ArrayList<>();
        }
        this.questions = questions;
        this.context = context;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    @NonNull
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_my_question_audit, null);
        final QuestionQuestionDetailEntity.QuestionsBean questionsBean = questions.get(position);

        TextView tvTitle = inflate.findViewById(R.id.tvTitle);
        tvTitle.setText(questionsBean.getTitle());
        RecyclerView rvAnswer = inflate.findViewById(R.id.rvAnswer);
        rvAnswer.setNestedScrollingEnabled(false);
        rvAnswer.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        rvAnswer.setAdapter(new MyQuestionDetailOptionAdapter(R.layout.item_unified_option, questionsBean.getQuestionOptions()));

        TagFlowLayout tflCapabilities = inflate.findViewById(R.id.tflCapabilities);
        tflCapabilities.setAdapter(new CapabilityTagAdapter(context, questionsBean.getCapabilities()));

        inflate.findViewById(R.id.slPass).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Reads the id from the list at click time, using the position captured when
                    // the page was built; this matches the current list because any list change
                    // rebuilds all pages.
                    listener.onPass(position, questions.get(position).getQuestionId());
                }
            }
        });

        inflate.findViewById(R.id.slUnPass).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onReject(position, questions.get(position).getQuestionId());
                }
            }
        });

        ImageView ivSkip = inflate.findViewById(R.id.ivSkip);
        // 跳过
        ivSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSkip();
                }
            }
        });



        container.addView(inflate);
        return  inflate;
    }

    @Override
    public int getCount() {
        return questions.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE tells the pager every existing page is stale, so after a removal the page
        // at each index is rebuilt from the new list rather than kept with an old position.
        return POSITION_NONE;
    }

    // 添加一组数据
    public void addQuestions(List<QuestionQuestionDetailEntity.QuestionsBean> questions) {
        // Appends to the held list in place, which may be the caller's list. A null argument
        // throws. A page asked for again after audits repeats questions already held; those are
        // skipped.
        for (QuestionQuestionDetailEntity.QuestionsBean question : questions) {
            // For example, holding ids a and b and adding b and c appends only c. A question with
            // a null id never matches, so it is always appended.
            if (indexOf(question.getQuestionId()) < 0) {
                this.questions.add(question);
            }
        }
        notifyDataSetChanged();
    }

    // 刷新数据
    public void setQuestions(List<QuestionQuestionDetailEntity.QuestionsBean> questions) {
        // Like the constructor, null becomes an empty list; a non-null list is held as given, not
        // copied.
        if (questions == null) {
            questions = new ArrayList<>();
        }
        this.questions = questions;
        notifyDataSetChanged();
    }

    // 移除一条
    public void removeQuestionAt(int position) {
        // An index outside the list throws IndexOutOfBoundsException from the list.
        this.questions.remove(position);
        notifyDataSetChanged();
    }

    // 按ID移除一条（已移除则不动）
    public void removeQuestion(String questionId) {
        // A missing or null id gives -1 and nothing is removed, so a second removal of the same id
        // does nothing.
        int position = indexOf(questionId);
        if (position >= 0) {
            removeQuestionAt(position);
        }
    }

    private int indexOf(String questionId) {
        for (int i = 0; i < questions.size(); i++) {
            // Linear scan returning the first match; a null id never matches anything.
            if (questionId != null && questionId.equals(questions.get(i).getQuestionId())) {
                return i;
            }
        }
        return -1;
    }

    public void setAuditListener(QuestionAuditListener listener) {
        this.listener = listener;
    }

    public interface QuestionAuditListener {
        void onSkip();

        void onPass(int position, String questionId);

        void onReject(int position, String questionId);
    }
}
