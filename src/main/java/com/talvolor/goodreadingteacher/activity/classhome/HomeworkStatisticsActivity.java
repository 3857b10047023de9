/*
 * Shows completion statistics for one homework item in the logged-in teacher's class. initData
 * reads the item id from the "homeworkItemId" intent extra. initView inflates the layout, binds
 * views and prepares two seven-column avatar grids. loadData sends one HomeworkItemRequest whose
 * result goes to callback, which fills the header text views and hands the unfinished and finished
 * student lists to their adapters. initData has to run before loadData, because the request
 * carries homeworkItemId.
 */
package com.talvolor.goodreadingteacher.activity.classhome;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.TeacherApplication;
import com.talvolor.goodreadingteacher.adapter.HomeWorkStatisticsAvatarAdapter;
import com.talvolor.goodreadingteacher.request.HomeworkItemRequest;
import com.talvolor.goodreadingteacher.base.BaseActivity;
import com.talvolor.goodreadingteacher.entity.HomeWorkStatisticsEntity;
import com.talvolor.goodreadingteacher.entity.MemberMobileLoginEntity;
import com.talvolor.goodreadingteacher.utils.DensityUtils;
import com.talvolor.goodreadingteacher.utils.GridSpacingItemDecoration;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.http.HttpManager;

import java.util.List;

/**
 * 作业统计
 */
public class HomeworkStatisticsActivity extends BaseActivity {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvCheckinTime)
    TextView tvCheckinTime;
    @BindView(R.id.tvSubject)
    TextView tvSubject;
    @BindView(R.id.tvHomeworkContent)
    TextView tvHomeworkContent;
    @BindView(R.id.tvFinishedNum)
    TextView tvFinishedNum;
    @BindView(R.id.tvUnfinishNum)
    TextView tvUnfinishNum;
    @BindView(R.id.tvFinishedRadio)
    TextView tvFinishedRadio;
    @BindView(R.id.rvUnfinishStudents)
    RecyclerView rvUnfinishStudents;
    @BindView(R.id.rvFinishedStudents)
    RecyclerView rvFinishedStudents;
    @BindView(R.id.tvUnfinishTitle)
    TextView tvUnfinishTitle;
    @BindView(R.id.tvFinishedTitle)
    TextView tvFinishedTitle;

    /**
     * Both adapters start with no data and are filled only from the request callback, through the
     * two show methods.
     */
    private HomeWorkStatisticsAvatarAdapter unfinishAdapter;
    private HomeWorkStatisticsAvatarAdapter finishedAdapter;
    /**
     * Passed to the request unchanged, so it is null if the launching intent did not supply the
     * extra.
     */
    private String homeworkItemId;

    @Override
    protected void initData() {
        homeworkItemId = getIntent().getStringExtra("homeworkItemId");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.act_homework_statistics);
        // Binding must follow setContentView, because the @BindView fields are looked up in the
        // inflated layout and the two setup methods below dereference them.
        ButterKnife.bind(this);
        initViews();
        setupRecyclerViews();
    }

    private void setupRecyclerViews() {
        // The spacing decoration's first argument matches the seven grid columns. Nested scrolling
        // is turned off so each grid does not take part in nested scrolling with a parent.
        rvUnfinishStudents.setLayoutManager(new GridLayoutManager(context, 7));
        rvUnfinishStudents.addItemDecoration(new GridSpacingItemDecoration(7, DensityUtils.dpToPx(10.0F), 0, 0, 0));
        unfinishAdapter = new HomeWorkStatisticsAvatarAdapter(R.layout.item_homework_statistics_avatar, null);
        rvUnfinishStudents.setAdapter(unfinishAdapter);
        rvUnfinishStudents.setNestedScrollingEnabled(false);
        rvFinishedStudents.setLayoutManager(new GridLayoutManager(context, 7));
        rvFinishedStudents.addItemDecoration(new GridSpacingItemDecoration(7, DensityUtils.dpToPx(10.0F), 0, 0, 0));
        finishedAdapter = new HomeWorkStatisticsAvatarAdapter(R.layout.item_homework_statistics_avatar, null);
        rvFinishedStudents.setAdapter(finishedAdapter);
        rvFinishedStudents.setNestedScrollingEnabled(false);
    }

    private void initViews() {
        tvTitle.setText(R.string.homework_statistics);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void loadData() {
        loadStatistics();
    }

    private void loadStatistics() {
        HomeworkItemRequest homeworkItemRequest = new HomeworkItemRequest(callback, this);
        // getLoginEntity() is dereferenced without a check, so this screen requires a logged-in user.
        MemberMobileLoginEntity loginEntity = TeacherApplication.getInstance().getLoginEntity();
        homeworkItemRequest.setParams(homeworkItemId, loginEntity.getToken(), loginEntity.getClassId());
        HttpManager.getInstance().doHttpDeal(homeworkItemRequest);
    }

    /**
     * Runs once per successful response; a null body leaves every view as it was. As a field
     * initializer it already exists when loadStatistics passes it to the request.
     */
    private HttpOnNextListener callback = new HttpOnNextListener<HomeWorkStatisticsEntity>() {
        @Override
        public void onNext(HomeWorkStatisticsEntity data) {
            if (data != null) {
                tvCheckinTime.setText(data.getCheckintime());
                tvSubject.setText(data.getSubject());
                tvHomeworkContent.setText(data.getContent());
                tvFinishedNum.setText(String.valueOf(data.getFinishNum()));
                tvUnfinishNum.setText(String.valueOf(data.getUnFinishNum()));
                // The ratio is shown exactly as returned, followed by a percent sign, so a ratio
                // of 75 displays as 75%; no rounding or scaling happens here.
                tvFinishedRadio.setText(new StringBuffer()
                .append(data.getFinishRatio())
                .append("%"));
                showUnfinishStudents(data);
                showFinishedStudents(data);
            }

        }

    };

    private void showUnfinishStudents(HomeWorkStatisticsEntity data){
        // A null list skips both the title and the adapter, so the previous count and avatars
        // remain. An empty list shows a count of 0 and clears the grid. For example, three
        // students produce a title ending in "(3)".
        List<HomeWorkStatisticsEntity.UnfinishStudentBean> unfinishStudent = data.getUnfinishStudent();
        if (unfinishStudent != null) {
            tvUnfinishTitle.setText(new StringBuffer()
                    .append("未完成的学生(")
                    .append(unfinishStudent.size())
                    .append(")"));
            unfinishAdapter.setNewData(unfinishStudent);
        }
    }

    private void showFinishedStudents(HomeWorkStatisticsEntity data){
        // Mirrors showUnfinishStudents for the finished title and grid, with the same handling of
        // null and empty lists.
        List<HomeWorkStatisticsEntity.UnfinishStudentBean> finishStudent = data.getFinishStudent();
        if (finishStudent != null) {
            tvFinishedTitle.setText(new StringBuffer()
                    .append("已完成的学生(")
                    .append(finishStudent.size())
                    .append(")"));
            finishedAdapter.setNewData(finishStudent);
        }
    }

}
