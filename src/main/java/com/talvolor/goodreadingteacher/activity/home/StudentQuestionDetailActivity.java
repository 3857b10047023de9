/*
 * Shows a titled, vertical list of student question rows under a back button. Under BaseActivity's
 * order initData and loadData do nothing and initView does all the work: it binds the views, sets
 * the header from a string resource and fills the list with fixed Integer rows.
 */
package com.talvolor.goodreadingteacher.activity.home;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.adapter.StudentQuestionDetailAdapter;
import com.talvolor.goodreadingteacher.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 学生录题详情. The caller passes no book and no endpoint serves student questions, so nothing is
 * loaded: the list shows the adapter's placeholder rows, set in initView.
 */
public class StudentQuestionDetailActivity extends BaseActivity {
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.rvQuestion)
    RecyclerView rvQuestion;

    private StudentQuestionDetailAdapter questionAdapter;

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.act_student_question_detail);
        ButterKnife.bind(this);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTitle.setText(R.string.student_input_question);
        // Vertical and not reversed, so row 0 is at the top.
        rvQuestion.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // The adapter binds Integer rows; 0 to 3 give four placeholder rows.
        List<Integer> questions = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            questions.add(i);
        }
        // Each row inflates item_student_question_detail; the Integer list is the adapter's data.
        questionAdapter = new StudentQuestionDetailAdapter(R.layout.item_student_question_detail, questions);
        rvQuestion.setAdapter(questionAdapter);
    }

    @Override
    protected void loadData() {

    }
}
