/*
 * Shows the class's students with today's read and unread counts, in one of two modes that the
 * title bar's right button toggles. One students list feeds both adapters. showStudents swaps the
 * layout manager, the adapter and the button label to match isManage, and loads the current list
 * into the chosen adapter. onRefresh asks the server for the roster with the teacher's token and
 * class id. A successful reply replaces students and redraws through showStudents, while a failure
 * only stops the spinner and keeps the rows already shown.
 */
package com.talvolor.goodreadingteacher.activity.classhome;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.TeacherApplication;
import com.talvolor.goodreadingteacher.adapter.StudentRollBigHeadAdapter;
import com.talvolor.goodreadingteacher.adapter.StudentRollSmallHeadAdapter;
import com.talvolor.goodreadingteacher.base.BaseActivity;
import com.talvolor.goodreadingteacher.entity.MemberMobileLoginEntity;
import com.talvolor.goodreadingteacher.entity.TeacherStudentsEntity;
import com.talvolor.goodreadingteacher.request.TokenClassRequest2;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.http.HttpManager;

import java.util.List;

/**
 * 学生名册：浏览时为大头像列表，点开学生主页；管理时为小头像网格，点开修改学生信息
 */
public class StudentRollActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.tvTodayReadNum)
    TextView tvTodayReadNum;
    @BindView(R.id.tvTodayUnreadNum)
    TextView tvTodayUnreadNum;
    @BindView(R.id.srlStudentRoll)
    SwipeRefreshLayout srlStudentRoll;
    @BindView(R.id.rvStudentRoll)
    RecyclerView rvStudentRoll;

    private StudentRollBigHeadAdapter bigHeadAdapter;
    private StudentRollSmallHeadAdapter smallHeadAdapter;
    /**
     * false: big heads, a tap opens the student's home page; true: small heads, a tap opens the
     * student's information for editing.
     */
    private boolean isManage;
    /**
     * Last roster received from the server; it is null until the first reply, so the first
     * showStudents call displays an empty list.
     */
    private List<TeacherStudentsEntity.StudentsBean> students;

    @Override
    protected void initData() {
        isManage = false;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.act_student_roll);
        ButterKnife.bind(this);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTitle.setText("学生名册");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("管理");
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flipping the mode needs no new request, because showStudents redisplays the
                // roster already held in students.
                isManage = !isManage;
                showStudents();
            }
        });

        bigHeadAdapter = new StudentRollBigHeadAdapter(R.layout.item_student_roll_big_head, null);
        bigHeadAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TeacherStudentsEntity.StudentsBean student = (TeacherStudentsEntity.StudentsBean) bigHeadAdapter.getItem(position);
                if (student != null) {
                    Intent intent = new Intent(context, StudentHomePageActivity.class);
                    intent.putExtra("studentId", student.getStudentId());
                    startActivity(intent);
                }
            }
        });
        smallHeadAdapter = new StudentRollSmallHeadAdapter(R.layout.item_student_roll_small_head, null);
        smallHeadAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TeacherStudentsEntity.StudentsBean student = (TeacherStudentsEntity.StudentsBean) smallHeadAdapter.getItem(position);
                if (student != null) {
                    Intent intent = new Intent(context, UpdateStudentInfoActivity.class);
                    // The whole student bean goes into the intent, which compiles only because
                    // StudentsBean is Serializable or Parcelable.
                    intent.putExtra("studentBean", student);
                    startActivity(intent);
                }
            }
        });
        // Called while students is still null, so the screen starts in browse mode with the
        // matching layout manager and adapter before any data arrives.
        showStudents();
    }

    @Override
    protected void loadData() {
        srlStudentRoll.setOnRefreshListener(this);
        // The first load is posted so the refresh spinner is on before onRefresh runs; the reply
        // turns it off.
        srlStudentRoll.post(new Runnable() {
            @Override
            public void run() {
                srlStudentRoll.setRefreshing(true);
                onRefresh();
            }
        });
    }

    /**
     * A student may have been edited or removed on UpdateStudentInfoActivity, so the roster is
     * reloaded on coming back.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        // This reload runs without switching the spinner on, so the reply's isRefreshing check
        // finds nothing to stop.
        onRefresh();
    }

    private void showStudents() {
        if (isManage) {
            tvRight.setText("完成");
            // Manage mode lays the small heads out four to a row, and browse mode uses a vertical
            // list of big heads.
            rvStudentRoll.setLayoutManager(new GridLayoutManager(context, 4));
            // Each switch loads the list into the adapter about to be shown, since the other
            // adapter may hold an older roster.
            smallHeadAdapter.setNewData(students);
            rvStudentRoll.setAdapter(smallHeadAdapter);
        } else {
            tvRight.setText("管理");
            rvStudentRoll.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            bigHeadAdapter.setNewData(students);
            rvStudentRoll.setAdapter(bigHeadAdapter);
        }
    }

    @Override
    public void onRefresh() {
        TokenClassRequest2 request = new TokenClassRequest2(studentsCallback, this);
        MemberMobileLoginEntity user = TeacherApplication.getInstance().getLoginEntity();
        request.setParams(user.getToken(), user.getClassId());
        HttpManager.getInstance().doHttpDeal(request);
    }

    private HttpOnNextListener studentsCallback = new HttpOnNextListener<TeacherStudentsEntity>() {
        @Override
        public void onNext(TeacherStudentsEntity data) {
            if (srlStudentRoll.isRefreshing()) {
                srlStudentRoll.setRefreshing(false);
            }
            if (data != null) {
                // If getTodayReadNum() returns 12, this shows 今日已读：12人; the unread line below is
                // built the same way.
                tvTodayReadNum.setText(new StringBuffer().append("今日已读：").append(data.getTodayReadNum()).append("人"));
                tvTodayUnreadNum.setText(new StringBuffer().append("今日未读：").append(data.getTodayUnreadNum()).append("人"));
                // The mode is not changed here, so a reply that arrives while managing redraws the
                // small-head grid.
                students = data.getStudents();
                showStudents();
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            // On failure the counts and rows from the last good reply stay on screen.
            if (srlStudentRoll.isRefreshing()) {
                srlStudentRoll.setRefreshing(false);
            }
        }
    };
}
