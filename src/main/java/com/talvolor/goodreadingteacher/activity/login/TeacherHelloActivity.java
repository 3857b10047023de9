/*
 * Shows a screen where the user must tick that they are a teacher before moving on to mobile
 * binding. initView binds the views, sets up the title bar and attaches the next-button handler,
 * while initData and loadData do nothing.
 */
package com.talvolor.goodreadingteacher.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.base.BaseActivity;

public class TeacherHelloActivity extends BaseActivity {
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.cbIsTeacher)
    CheckBox cbIsTeacher;
    @BindView(R.id.ivNext)
    ImageView ivNext;

    @Override
    protected void initData() {}

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.act_teacher_hello);
        ButterKnife.bind(this);

        initTitleBar();

        ivNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With the box unticked, the tap is ignored without any message; type 0 is passed
                // to MobileBindingActivity as its type extra.
                if (cbIsTeacher.isChecked()) {//是老师，跳转下一步
                    Intent intent = new Intent(context, MobileBindingActivity.class);
                    intent.putExtra("type", 0);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Back simply finishes this screen and returns to whatever launched it.
     */
    private void initTitleBar() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tvTitle.setText(R.string.teacher_hello);
    }

    @Override
    protected void loadData() {}
}
