/*
 * Shows a class's reading statistics with a course filter: six counters, a per-day watch chart
 * with its scale, and a most-popular lessons list. initView wires the dialog and the three lists,
 * then posts a refresh. requestStatistics sends the current courseId, and statisticsCallback fills
 * the counters, chart and popular list and rebuilds the dialog's courses with a prepended 全部
 * entry. Choosing a course stores courseId and calls requestCourseData, which redraws only the
 * chart and the filter label, so courseId is the state both requests and the dialog's checked
 * marks share.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.TeacherApplication;
import com.talvolor.goodreadingteacher.adapter.HomePageReadDataAdapter;
import com.talvolor.goodreadingteacher.adapter.HomeReadUnitAdapter;
import com.talvolor.goodreadingteacher.adapter.MasterHotClassAdapter;
import com.talvolor.goodreadingteacher.base.BaseFragment;
import com.talvolor.goodreadingteacher.entity.FollowReadingMyClassStatisticsEntity;
import com.talvolor.goodreadingteacher.entity.MemberMobileLoginEntity;
import com.talvolor.goodreadingteacher.entity.TeacherHomeEntity;
import com.talvolor.goodreadingteacher.request.CourseClassRequest;
import com.talvolor.goodreadingteacher.request.CourseRequest;
import com.talvolor.goodreadingteacher.ui.MasterLookDataScreenDialog;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.http.HttpManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 大师端-数据统计
 */
public class MasterDataCountFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    public static final String TAG = MasterDataCountFragment.class.getSimpleName();
    @BindView(R.id.srlDataCount)
    SwipeRefreshLayout srlDataCount;
    @BindView(R.id.tvTodayVisitNum)
    TextView tvTodayVisitNum;
    @BindView(R.id.tvYesterdayVisitNum)
    TextView tvYesterdayVisitNum;
    @BindView(R.id.tvCollectionNum)
    TextView tvCollectionNum;
    @BindView(R.id.tvTodayPlayNum)
    TextView tvTodayPlayNum;
    @BindView(R.id.tvYesterdayPlayNum)
    TextView tvYesterdayPlayNum;
    @BindView(R.id.tvUploadLessonNum)
    TextView tvUploadLessonNum;
    @BindView(R.id.llLookStatics)
    LinearLayout llLookStatics;
    @BindView(R.id.rvLookUnit)
    RecyclerView rvLookUnit;
    @BindView(R.id.rvLookData)
    RecyclerView rvLookData;
    @BindView(R.id.tvScreenData)
    TextView tvScreenData;
    @BindView(R.id.llMostPopular)
    LinearLayout llMostPopular;
    @BindView(R.id.rvHotClasses)
    RecyclerView rvHotClasses;


    /**
     * Course the statistics are filtered by; initData sets it to the same id the prepended 全部
     * entry receives, so on first load that entry is the one marked checked.
     */
    private String courseId;
    /**
     * Created once in initFilter; its course list is replaced by showWatchData after every full
     * statistics load.
     */
    private MasterLookDataScreenDialog courseFilter;
    /**
     * Receives the six axis values from showStudentChart, listed from the top value down to 0.
     */
    private HomeReadUnitAdapter readUnitAdapter;
    /**
     * Per-day watch entries, scaled against the maximum that showStudentChart passes in through
     * setMax.
     */
    private HomePageReadDataAdapter readDataAdapter;
    /**
     * Popular lessons, given the first lesson's view count as its maximum.
     */
    private MasterHotClassAdapter hotClassAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v= inflater.inflate(R.layout.frag_master_data_count, container, false);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    protected void initData() {
        courseId = "";
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        // The filter and all adapters must exist before the posted refresh below, because every
        // full response calls courseFilter.setCourses and the adapters.
        initFilter();

        initReadData();

        initHotClasses();

        srlDataCount.setOnRefreshListener(this);
        // Posting defers the spinner and the first request until the message queue reaches this
        // runnable, after the view is attached; statisticsCallback stops the spinner again on
        // success or error.
        srlDataCount.post(new Runnable() {
            @Override
            public void run() {
                srlDataCount.setRefreshing(true);
                onRefresh();
            }
        });
    }

    private void initFilter() {

        courseFilter = new MasterLookDataScreenDialog(activity);
        courseFilter.setListener(new MasterLookDataScreenDialog.CourseSelectListener() {
            @Override
            public void onCourseSelected(String courseName, String courseId) {

                // Stored before requesting so the next pull-to-refresh keeps this filter and marks
                // this course checked when the list is rebuilt.
                MasterDataCountFragment.this.courseId = courseId;
                requestCourseData(courseId, courseName);
            }
        });
    }

    private void initHotClasses() {
        // Hidden until a response carries at least one popular lesson.
        llMostPopular.setVisibility(View.GONE);
        rvHotClasses.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        hotClassAdapter = new MasterHotClassAdapter(R.layout.item_master_hot_class, null);
        rvHotClasses.setAdapter(hotClassAdapter);
        rvHotClasses.setNestedScrollingEnabled(false);
    }

    private void initReadData() {

        // Hidden until showWatchData sees a non-empty watch list.
        llLookStatics.setVisibility(View.GONE);
        rvLookUnit.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        readUnitAdapter = new HomeReadUnitAdapter(R.layout.item_home_page_read_unit, null, 0);
        rvLookUnit.setAdapter(readUnitAdapter);
        rvLookUnit.setNestedScrollingEnabled(false);

        rvLookData.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        readDataAdapter = new HomePageReadDataAdapter(R.layout.item_home_page_read_data, null, 1);
        rvLookData.setAdapter(readDataAdapter);

        tvScreenData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                courseFilter.show();
            }
        });
    }

    /**
     * Empty: loading starts from the posted refresh in initView and from onRefresh.
     */
    @Override
    protected void loadData() {

    }

    private void requestStatistics() {

        HttpOnNextListener callback = statisticsCallback;
        CourseClassRequest request = new CourseClassRequest(callback, (RxAppCompatActivity) activity);
        // Requires a logged-in user, because the login entity is dereferenced without a null
        // check; the cast also requires the host activity to be an RxAppCompatActivity.
        MemberMobileLoginEntity user = TeacherApplication.getInstance().getLoginEntity();
        request.setParams(courseId, user.getClassId(), user.getToken());
        HttpManager.getInstance().doHttpDeal(request);
    }

    /**
     * Handles full loads from requestStatistics; a null entity only stops the spinner and leaves
     * all shown values as they were.
     */
    private HttpOnNextListener statisticsCallback = new HttpOnNextListener<FollowReadingMyClassStatisticsEntity>() {
        @Override
        public void onNext(FollowReadingMyClassStatisticsEntity entity) {

            if (srlDataCount.isRefreshing()) {
                srlDataCount.setRefreshing(false);
            }

            if (entity != null) {

                tvTodayVisitNum.setText(String.valueOf(entity.getTodayVisitPeopleNum()));
                tvYesterdayVisitNum.setText(String.valueOf(entity.getYesterdayVisitPeopleNum()));
                tvCollectionNum.setText(String.valueOf(entity.getFavoriteNum()));
                tvTodayPlayNum.setText(String.valueOf(entity.getTodayViewNum()));
                tvYesterdayPlayNum.setText(String.valueOf(entity.getYesterdayViewNum()));
                tvUploadLessonNum.setText(String.valueOf(entity.getTotalLessonNum()));

                showWatchData(entity);

                showMostPopular(entity);
            }
        }

        @Override
        public void onError(Throwable e) {
            // On failure only the spinner stops; counters, chart and lists keep their previous
            // contents.
            super.onError(e);

            if (srlDataCount.isRefreshing()) {
                srlDataCount.setRefreshing(false);
            }
        }
    };

    /**
     * Shows the popular section only for a non-empty list but hands the list to the adapter in
     * every case, so a null or empty list clears the old rows.
     */
    private void showMostPopular(FollowReadingMyClassStatisticsEntity entity) {

        List<FollowReadingMyClassStatisticsEntity.PopularLessonListBean> popularLessons = entity.getPopularLessonList();
        if (popularLessons != null && popularLessons.size() > 0) {

            llMostPopular.setVisibility(View.VISIBLE);

            // If the first entry is null, the adapter keeps the maximum from an earlier response.
            FollowReadingMyClassStatisticsEntity.PopularLessonListBean hotClass = popularLessons.get(0);
            if (hotClass != null) {

                hotClassAdapter.setMaxViewNum(hotClass.getViewNum());
            }
        } else {

            llMostPopular.setVisibility(View.GONE);
        }
        hotClassAdapter.setNewData(popularLessons);
    }

    /**
     * Updates the chart, toggles the watch section, then rebuilds the dialog's courses. Example: a
     * response listing courses A and B while courseId holds B's id yields [全部, A, B] with only B
     * checked.
     */
    private void showWatchData(FollowReadingMyClassStatisticsEntity entity) {

        showStudentChart(entity);

        List<TeacherHomeEntity.DaysBean> watchStatistics = entity.getWatchCoursesStatistics();
        if (watchStatistics != null && watchStatistics.size() > 0) {

            llLookStatics.setVisibility(View.VISIBLE);
        } else {

            llLookStatics.setVisibility(View.GONE);
        }

        readDataAdapter.setNewData(watchStatistics);

        List<FollowReadingMyClassStatisticsEntity.CourseListBean> courses = entity.getCourseList();
        // A null list is replaced so the 全部 entry can still be added and the dialog always gets at
        // least one choice.
        if (courses == null) {
            courses = new ArrayList<>();
        }

        FollowReadingMyClassStatisticsEntity.CourseListBean allCourse = new FollowReadingMyClassStatisticsEntity.CourseListBean();
        allCourse.setName("全部");
        allCourse.setCourseId("");
        courses.add(0, allCourse);
        for (int i = 0; i < courses.size(); i++) {

            FollowReadingMyClassStatisticsEntity.CourseListBean course = courses.get(i);
            // Null entries stay in the list but get no checked flag.
            if (course != null) {

                if (courseId.equals(course.getCourseId())) {
                    course.setChecked(true);
                } else {

                    course.setChecked(false);
                }
            }
        }
        courseFilter.setCourses(courses);
    }

    /**
     * Builds the axis labels and chart maximum from the students per day; a null or empty list
     * returns without touching either, so the previous scale stays.
     */
    private void showStudentChart(FollowReadingMyClassStatisticsEntity entity) {

        List<TeacherHomeEntity.DaysBean> watchStatistics = entity.getWatchCoursesStatistics();
        if (watchStatistics != null && watchStatistics.size() > 0) {

            List<Integer> numList = new ArrayList<>();
            for (int i = 0; i < watchStatistics.size(); i++) {

                numList.add(watchStatistics.get(i).getStudentsNum());
            }

            List<Integer> chartList = new ArrayList<>();

            // 纵轴最大刻度取大于最大值的5的倍数，再均分为五档
            int max = Collections.max(numList);
            // Example: counts 7, 12, 3 give max 12 and x = 12 + 5 - 2 = 15; a max already on a
            // multiple, such as 10, still moves up to 15, and a max of 0 gives 5.
            int x = max + 5 - max % 5;
            chartList.add(x);
            // x is a multiple of 5, so x / 5 is exact: for x = 15 the list becomes 15, 12, 9, 6,
            // 3, 0.
            for (int i = 4; i > 0; i--) {

                chartList.add((x / 5) * i);
            }
            chartList.add(0);

            // The data adapter gets the same top value the axis shows, keeping entries and axis
            // labels on one scale.
            readDataAdapter.setMax(x);
            readUnitAdapter.setNewData(chartList);
        }
    }

    /**
     * Reloads only the chart, the per-day data and the filter label for a chosen course; counters,
     * popular lessons and the dialog list stay from the last full load. No onError is overridden
     * and the spinner isn't touched, so a failure leaves the label unchanged.
     */
    private void requestCourseData(String courseId, final String courseName) {

        HttpOnNextListener callback = new HttpOnNextListener<FollowReadingMyClassStatisticsEntity>() {
            @Override
            public void onNext(FollowReadingMyClassStatisticsEntity entity) {

                if (entity != null) {

                    showStudentChart(entity);

                    List<TeacherHomeEntity.DaysBean> watchStatistics = entity.getWatchCoursesStatistics();
                    readDataAdapter.setNewData(watchStatistics);
                    tvScreenData.setText(courseName);
                }
            }
        };
        CourseRequest request = new CourseRequest(callback, (RxAppCompatActivity) activity);
        MemberMobileLoginEntity user = TeacherApplication.getInstance().getLoginEntity();
        request.setParams(courseId, user.getToken(), user.getClassId());
        HttpManager.getInstance().doHttpDeal(request);
    }

    /**
     * Pull-to-refresh reloads everything with the stored courseId, so an active filter carries
     * over.
     */
    @Override
    public void onRefresh() {

        requestStatistics();
    }
}
