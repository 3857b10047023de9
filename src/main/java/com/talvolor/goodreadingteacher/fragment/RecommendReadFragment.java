/*
 * Shows class reading statistics in two switchable views: completed recommended books and reading
 * time for the week. Both the first posted refresh in initView and a user pull call onRefresh,
 * which fires two independent HTTP requests through HttpManager with the logged-in user's token
 * and class id. studentsCallback fills the completed-reading list and weekCallback fills the week
 * list. Both callbacks and toggleViewType share studentsNum, booksReadNum, averageMinutes and
 * viewType, so the headline number shows the cached value for the active view whichever response
 * arrives first.
 */
package com.talvolor.goodreadingteacher.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.TeacherApplication;
import com.talvolor.goodreadingteacher.base.BaseFragment;
import com.talvolor.goodreadingteacher.adapter.RecommendReadAdapter;
import com.talvolor.goodreadingteacher.adapter.RecommendWeekReadAdapter;
import com.talvolor.goodreadingteacher.entity.DashboardClassStudentsEntity;
import com.talvolor.goodreadingteacher.entity.DashboardClassStudentsWeekReadingEntity;
import com.talvolor.goodreadingteacher.entity.MemberMobileLoginEntity;
import com.talvolor.goodreadingteacher.request.ClassListRequest2;
import com.talvolor.goodreadingteacher.request.ClassInfoRequest7;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.http.HttpManager;

import java.util.List;

public class RecommendReadFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.srlRefresh)
    SwipeRefreshLayout srlRefresh;
    @BindView(R.id.tvStudentsNum)
    TextView tvStudentsNum;
    @BindView(R.id.tvTypeNum)
    TextView tvTypeNum;
    @BindView(R.id.ivTypeUnit)
    ImageView ivTypeUnit;
    @BindView(R.id.tvTypeHint)
    TextView tvTypeHint;
    @BindView(R.id.ivType)
    ImageView ivType;
    @BindView(R.id.rvReadData)
    RecyclerView rvReadData;
    @BindView(R.id.rvReadWeekData)
    RecyclerView rvReadWeekData;

    /**
     * Adapters for rvReadData (viewType 0) and rvReadWeekData (viewType 1); both start empty and
     * are filled only by setNewData in the callbacks.
     */
    private RecommendReadAdapter readAdapter;
    private RecommendWeekReadAdapter weekReadAdapter;

    /**
     * 班级人数
     */
    private int studentsNum = 0;
    /**
     * 完整阅读书本数
     */
    private int booksReadNum = 0;
    /**
     * 平均每人阅读时间（分钟）
     */
    private int averageMinutes = 0;
    /**
     * 0：班级完整阅读；1：班级周阅读
     */
    private int viewType = 0;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_recommend_read, container, false);
        // Fills the @BindView fields from the inflated layout; initView and both callbacks
        // dereference them.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        srlRefresh.setOnRefreshListener(this);
        // Posted to the view's message queue so the spinner and the first load start after the
        // view is attached, using the same onRefresh path as a pull.
        srlRefresh.post(new Runnable() {
            @Override
            public void run() {
                srlRefresh.setRefreshing(true);
                onRefresh();
            }
        });
        setupRecyclerViews();
        ivType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleViewType();
            }
        });
    }

    private void setupRecyclerViews() {
        rvReadData.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        readAdapter = new RecommendReadAdapter(R.layout.item_recommend_read, null);
        rvReadData.setAdapter(readAdapter);

        rvReadWeekData.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        weekReadAdapter = new RecommendWeekReadAdapter(R.layout.item_recommend_week_read, null);
        rvReadWeekData.setAdapter(weekReadAdapter);
    }

    @Override
    protected void loadData() {
    }

    @Override
    public void onRefresh() {
        // The two requests complete independently and in either order; only studentsCallback turns
        // the refresh indicator off.
        requestStudents();
        requestWeekRead();
    }

    /**
     * 请求班级周阅读列表
     */
    private void requestWeekRead() {
        // The cast throws ClassCastException unless the host activity is an RxAppCompatActivity;
        // the activity is passed to the request together with the callback.
        ClassInfoRequest7 request = new ClassInfoRequest7(weekCallback, (RxAppCompatActivity) activity);
        MemberMobileLoginEntity user = TeacherApplication.getInstance().getLoginEntity();
        request.setParams(user.getToken(), user.getClassId());
        HttpManager.getInstance().doHttpDeal(request);
    }

    /**
     * 请求班级基础数据
     */
    private void requestStudents() {
        ClassListRequest2 request = new ClassListRequest2(studentsCallback, (RxAppCompatActivity) activity);
        MemberMobileLoginEntity user = TeacherApplication.getInstance().getLoginEntity();
        request.setParams(user.getToken(), user.getClassId());
        HttpManager.getInstance().doHttpDeal(request);
    }

    /**
     * Handles the week response: caches studentsNum and averageMinutes, sets the week adapter's
     * progress limits, replaces its rows, and updates the headline only in the week view.
     */
    private HttpOnNextListener<DashboardClassStudentsWeekReadingEntity> weekCallback = new HttpOnNextListener<DashboardClassStudentsWeekReadingEntity>() {

        @Override
        public void onNext(DashboardClassStudentsWeekReadingEntity classStudentsEntity) {
            if (classStudentsEntity != null) {
                studentsNum = classStudentsEntity.getStudentsNum();
                averageMinutes = classStudentsEntity.getAverageMinutes();
                List<DashboardClassStudentsWeekReadingEntity.StudentsBean> data = classStudentsEntity.getStudents();
                // Limits are set only when the list has a non-null first entry, using that
                // student's total minutes and the class average; an empty list leaves the earlier
                // limits unchanged.
                if (null != data && 0 != data.size()) {
                    DashboardClassStudentsWeekReadingEntity.StudentsBean first = data.get(0);
                    if (null != first) {
                        weekReadAdapter.setProgressLimits(first.getTotalMinutes(), classStudentsEntity.getAverageMinutes());
                    }
                }
                weekReadAdapter.setNewData(data);
                tvStudentsNum.setText(String.valueOf(studentsNum));
                // tvTypeNum is shared by both views, so it is written only when viewType is 1; in
                // view 0 the count of completed books stays visible, and toggleViewType later
                // shows the cached averageMinutes.
                if (1 == viewType) {
                    tvTypeNum.setText(String.valueOf(averageMinutes));
                }
            }
        }

    };

    /**
     * Handles the class base response: stops the spinner, caches studentsNum and booksReadNum,
     * sets the read adapter's maximum to the recommended book count and replaces its rows.
     */
    private HttpOnNextListener<DashboardClassStudentsEntity> studentsCallback = new HttpOnNextListener<DashboardClassStudentsEntity>() {

        @Override
        public void onNext(DashboardClassStudentsEntity classStudentsEntity) {
            // Runs before the null check, so a null body still ends the refresh.
            if (srlRefresh.isRefreshing()) srlRefresh.setRefreshing(false);
            if (classStudentsEntity != null) {
                studentsNum = classStudentsEntity.getStudentsNum();
                booksReadNum = classStudentsEntity.getBooksReadNum();
                readAdapter.setMaxNum(classStudentsEntity.getRecommendBooksNum());
                readAdapter.setNewData(classStudentsEntity.getStudents());
                tvStudentsNum.setText(String.valueOf(studentsNum));
                if (0 == viewType) {
                    tvTypeNum.setText(String.valueOf(booksReadNum));
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (srlRefresh.isRefreshing()) srlRefresh.setRefreshing(false);
        }
    };

    /**
     * 切换视图的显示
     */
    private void toggleViewType() {
        // Example: from 0, a tap sets viewType to 1, shows averageMinutes with the time unit and
        // hint, and swaps rvReadData for rvReadWeekData; a second tap restores the completed-books
        // count and the first list. Both values are cached, so each shows 0 until its response has
        // arrived.
        if (0 == viewType) {
            viewType = 1;
            tvTypeNum.setText(String.valueOf(averageMinutes));
            ivTypeUnit.setImageResource(R.drawable.personage_time);
            tvTypeHint.setText(R.string.average_reading_time);
            ivType.setImageResource(R.drawable.student_read_btn);
            rvReadData.setVisibility(View.GONE);
            rvReadWeekData.setVisibility(View.VISIBLE);
        } else {
            viewType = 0;
            tvTypeNum.setText(String.valueOf(booksReadNum));
            ivTypeUnit.setImageResource(R.drawable.week_read_unit);
            tvTypeHint.setText(R.string.completed);
            ivType.setImageResource(R.drawable.week_read_btn);
            rvReadData.setVisibility(View.VISIBLE);
            rvReadWeekData.setVisibility(View.GONE);
        }
    }

}
