/*
 * Shows a class's reading statistics: a block of summary numbers plus three bar-chart rankings for
 * the week, the month and all time, each drawn as a vertical axis list beside a horizontal bar
 * list. A full refresh requests the whole index for the current tab's type and fills everything.
 * It runs once on start through the swipe layout, again on pull-down, and again on a class-switch
 * event. Picking a tab re-requests and redraws only the three rankings. The shared state is
 * tabPosition, a 1-based type code sent with both requests, and six adapters, each holding one
 * axis or bar list.
 */
package com.talvolor.goodreadingteacher.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.TeacherApplication;
import com.talvolor.goodreadingteacher.base.BaseFragment;
import com.talvolor.goodreadingteacher.request.TypeRequest2;
import com.talvolor.goodreadingteacher.request.ClassTypeRequest;
import com.talvolor.goodreadingteacher.activity.home.AdWebActivity;
import com.talvolor.goodreadingteacher.adapter.HomeReadReadDataAdapter;
import com.talvolor.goodreadingteacher.adapter.HomeReadUnitAdapter;
import com.talvolor.goodreadingteacher.entity.BookReadingIndexEntity;
import com.talvolor.goodreadingteacher.entity.MemberMobileLoginEntity;
import com.talvolor.goodreadingteacher.entity.ShiftClassEntity;
import com.talvolor.goodreadingteacher.entity.TeacherInformationEntity;
import com.talvolor.goodreadingteacher.utils.EventBusUtils;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.http.HttpManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 班级首页读书数据Tab.
 */
public class HomeReadDataFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    public static final String TAG = HomeReadDataFragment.class.getSimpleName();

    @BindView(R.id.srlRefresh)
    SwipeRefreshLayout srlRefresh;

    @BindView(R.id.ivReportForms)
    ImageView ivReportForms;

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    @BindView(R.id.tvParticipateReading)
    TextView tvParticipateReading;

    @BindView(R.id.tvParentsParticipate)
    TextView tvParentsParticipate;

    @BindView(R.id.tvParentsParticipateRate)
    TextView tvParentsParticipateRate;

    @BindView(R.id.tvTodayReadBook)
    TextView tvTodayReadBook;

    @BindView(R.id.tvTodayAverageReadTime)
    TextView tvTodayAverageReadTime;

    @BindView(R.id.tvClassicBookReadRate)
    TextView tvClassicBookReadRate;

    @BindView(R.id.tvAverageReadBook)
    TextView tvAverageReadBook;

    @BindView(R.id.tvClassHighestRead)
    TextView tvClassHighestRead;

    @BindView(R.id.tvBookReadRate)
    TextView tvBookReadRate;

    @BindView(R.id.tvStudentReadRate)
    TextView tvStudentReadRate;

    @BindView(R.id.tvBooksCount)
    TextView tvBooksCount;

    @BindView(R.id.tvAverageReadTime)
    TextView tvAverageReadTime;

    @BindView(R.id.tvWeekReadData)
    TextView tvWeekReadData;

    @BindView(R.id.rvWeekReadUnit)
    RecyclerView rvWeekReadUnit;

    @BindView(R.id.rvWeekReadData)
    RecyclerView rvWeekReadData;

    @BindView(R.id.llWeekReadData)
    LinearLayout llWeekReadData;

    @BindView(R.id.tvMonthReadData)
    TextView tvMonthReadData;

    @BindView(R.id.rvMonthReadUnit)
    RecyclerView rvMonthReadUnit;

    @BindView(R.id.rvMonthReadData)
    RecyclerView rvMonthReadData;

    @BindView(R.id.llMonthReadData)
    LinearLayout llMonthReadData;

    @BindView(R.id.tvTotalReadData)
    TextView tvTotalReadData;

    @BindView(R.id.rvTotalReadUnit)
    RecyclerView rvTotalReadUnit;

    @BindView(R.id.rvTotalReadData)
    RecyclerView rvTotalReadData;

    @BindView(R.id.llTotalReadData)
    LinearLayout llTotalReadData;

    /**
     * 1-based type code sent to the server: tab index 0 to 3 maps to 1 to 4.
     */
    private int tabPosition;

    /**
     * Each period owns an axis adapter, fed six tick values from the top down to 0, and a bar
     * adapter, fed the ranking beans plus a scale factor; the bind methods update both together.
     */
    private HomeReadUnitAdapter weekUnitAdapter;
    private HomeReadReadDataAdapter weekDataAdapter;

    private HomeReadUnitAdapter monthUnitAdapter;
    private HomeReadReadDataAdapter monthDataAdapter;

    private HomeReadUnitAdapter totalUnitAdapter;
    private HomeReadReadDataAdapter totalDataAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_home_read_data, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initData() {
        // Type 1 matches the first tab, the one selected before any tab change happens.
        tabPosition = 1;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        EventBusUtils.register(this);

        /* TabLayout，RecyclerView初始化 */
        setupTabs();
        setupWeekLists();
        setupMonthLists();
        setupTotalLists();

        //初始时展位图和数值区隐藏
        llWeekReadData.setVisibility(View.GONE);
        llMonthReadData.setVisibility(View.GONE);
        llTotalReadData.setVisibility(View.GONE);

        ivReportForms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MemberMobileLoginEntity user = TeacherApplication.getInstance().getLoginEntity();
                // The report page receives the user's token and class id as query parameters; the
                // bean tells the web activity to show it under a fixed title in landscape.
                StringBuffer sbUrl = new StringBuffer();
                sbUrl.append("https://school-app.example/tm/ReportCenter/Index?token=").append(user.getToken())
                        .append("&classId=").append(user.getClassId());
                TeacherInformationEntity.ShareInfoBean shareInfoBean = new TeacherInformationEntity.ShareInfoBean();
                shareInfoBean.setSubject("报表中心");
                shareInfoBean.setShareUrl(sbUrl.toString());
                shareInfoBean.setLandscape(true);
                Intent intent = new Intent(activity, AdWebActivity.class);
                intent.putExtra("shareInfo", shareInfoBean);
                startActivity(intent);
            }
        });

        srlRefresh.setOnRefreshListener(this);
        // Posting to the view's queue runs this after the current setup pass, so the spinner and
        // the first load start once the layout is in place, through the same path as a pull-down
        // refresh.
        srlRefresh.post(new Runnable() {
            @Override
            public void run() {
                srlRefresh.setRefreshing(true);
                onRefresh();
            }
        });
    }

    private void setupTabs() {
        tabLayout.addTab(tabLayout.newTab().setText("时长"));
        tabLayout.addTab(tabLayout.newTab().setText("太阳"));
        tabLayout.addTab(tabLayout.newTab().setText("月亮"));
        tabLayout.addTab(tabLayout.newTab().setText("星星"));
        // The listener is attached after the four tabs are added, so adding them starts no rank
        // request; only a later selection does.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab index 0 becomes type 1, so tabPosition lines up with the case labels below
                // and with the value both requests send.
                tabPosition = tab.getPosition() + 1;
                String tabName = "";
                switch (tabPosition) {
                    case 1:
                        tabName = "(时长)";
                        break;
                    case 2:
                        tabName = "(太阳)";
                        break;
                    case 3:
                        tabName = "(月亮)";
                        break;
                    case 4:
                        tabName = "(星星)";
                        break;
                }
                tvWeekReadData.setText(new StringBuffer().append("本周阅读排行").append(tabName));
                tvMonthReadData.setText(new StringBuffer().append("本月阅读排行").append(tabName));
                tvTotalReadData.setText(new StringBuffer().append("总阅读排行").append(tabName));
                //选中之后 清空展位图和柱子 等更新完数据之后再显示
                llWeekReadData.setVisibility(View.GONE);
                llMonthReadData.setVisibility(View.GONE);
                llTotalReadData.setVisibility(View.GONE);
                loadRankByTab();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void setupWeekLists() {
        rvWeekReadUnit.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        // The axis adapter starts with no items and the extra argument 1; bindWeekRank later
        // supplies the tick values.
        weekUnitAdapter = new HomeReadUnitAdapter(R.layout.item_home_read_unit, null, 1);
        rvWeekReadUnit.setAdapter(weekUnitAdapter);
        // Nested scrolling is off for the vertical axis list, so it does not take part in a
        // parent's nested scroll.
        rvWeekReadUnit.setNestedScrollingEnabled(false);

        // Bars sit side by side, one item per ranked entry, and scroll horizontally when they are
        // wider than the screen.
        rvWeekReadData.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        weekDataAdapter = new HomeReadReadDataAdapter(R.layout.item_home_read_data, null);
        rvWeekReadData.setAdapter(weekDataAdapter);
    }

    /**
     * Same arrangement as the weekly lists, for the monthly ranking.
     */
    private void setupMonthLists() {
        rvMonthReadUnit.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        monthUnitAdapter = new HomeReadUnitAdapter(R.layout.item_home_read_unit, null, 1);
        rvMonthReadUnit.setAdapter(monthUnitAdapter);
        rvMonthReadUnit.setNestedScrollingEnabled(false);

        rvMonthReadData.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        monthDataAdapter = new HomeReadReadDataAdapter(R.layout.item_home_read_data, null);
        rvMonthReadData.setAdapter(monthDataAdapter);
    }

    /**
     * Same arrangement again, for the all-time ranking.
     */
    private void setupTotalLists() {
        rvTotalReadUnit.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        totalUnitAdapter = new HomeReadUnitAdapter(R.layout.item_home_read_unit, null, 1);
        rvTotalReadUnit.setAdapter(totalUnitAdapter);
        rvTotalReadUnit.setNestedScrollingEnabled(false);

        rvTotalReadData.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        totalDataAdapter = new HomeReadReadDataAdapter(R.layout.item_home_read_data, null);
        rvTotalReadData.setAdapter(totalDataAdapter);
    }

    /**
     * Left empty; the first load comes from the refresh posted in initView.
     */
    @Override
    protected void loadData() {

    }

    /**
     * Fetches the full index for the current type; the shared indexCallback fills the summary and
     * all three rankings and stops the spinner.
     */
    private void loadReadIndex() {
        MemberMobileLoginEntity user = TeacherApplication.getInstance().getLoginEntity();

        TypeRequest2 request = new TypeRequest2(indexCallback, (RxAppCompatActivity) activity);
        // tabPosition is read at call time, so a refresh after a tab change asks for the selected
        // type.
        request.setParams(user.getToken(), user.getClassId(), tabPosition);
        HttpManager.getInstance().doHttpDeal(request);
    }

    /**
     * Held as a field so each full refresh reuses one listener; both success and error turn the
     * spinner off, so a failed request does not leave it spinning.
     */
    private HttpOnNextListener indexCallback = new HttpOnNextListener<BookReadingIndexEntity>() {
        @Override
        public void onNext(BookReadingIndexEntity bookReadingIndexEntity) {
            if (srlRefresh.isRefreshing()) {
                srlRefresh.setRefreshing(false);
            }
            // A null response only stops the spinner; the views keep their previous values.
            if (null != bookReadingIndexEntity) {
                bindSummary(bookReadingIndexEntity);
                bindWeekRank(bookReadingIndexEntity);
                bindMonthRank(bookReadingIndexEntity);
                bindTotalRank(bookReadingIndexEntity);
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (srlRefresh.isRefreshing()) {
                srlRefresh.setRefreshing(false);
            }
        }
    };

    /**
     * Copies each index value into its text view as a string; tvClassHighestRead shows the
     * per-student average words and tvAverageReadTime shows the total words, so the view ids do
     * not name the values they display.
     */
    private void bindSummary(BookReadingIndexEntity bookReadingIndexEntity) {
        tvParticipateReading.setText(String.valueOf(bookReadingIndexEntity.getTodayStudentNum()));
        tvParentsParticipate.setText(String.valueOf(bookReadingIndexEntity.getTodayParentNum()));
        tvTodayReadBook.setText(String.valueOf(bookReadingIndexEntity.getTodayBookNum()));
        tvTodayAverageReadTime.setText(String.valueOf(bookReadingIndexEntity.getTodayAvgTime()));
        tvClassicBookReadRate.setText(String.valueOf(bookReadingIndexEntity.getBookRecommendRatio()));
        tvParentsParticipateRate.setText(String.valueOf(bookReadingIndexEntity.getParentJoinRatio()));
        tvAverageReadBook.setText(String.valueOf(bookReadingIndexEntity.getStudentAvgOfBook()));
        tvClassHighestRead.setText(String.valueOf(bookReadingIndexEntity.getStudentAvgOfWords()));
        tvBookReadRate.setText(String.valueOf(bookReadingIndexEntity.getBookReadRatio()));
        tvStudentReadRate.setText(String.valueOf(bookReadingIndexEntity.getStudentReadRatio()));
        tvBooksCount.setText(String.valueOf(bookReadingIndexEntity.getBookCatalog()));
        tvAverageReadTime.setText(String.valueOf(bookReadingIndexEntity.getTotalReadWords()));
    }

    private void bindWeekRank(BookReadingIndexEntity bookReadingIndexEntity) {
        List<BookReadingIndexEntity.ReadRankByWeekBean> weekBeanList = bookReadingIndexEntity.getReadRankByWeek();

        //若数据为空则不展示
        if (weekBeanList == null || weekBeanList.size() == 0) {
            llWeekReadData.setVisibility(View.GONE);
        } else {
            llWeekReadData.setVisibility(View.VISIBLE);

            // Collects the minute values so the largest one sets the top of the axis.
            List<Integer> numList = new ArrayList<>();//找出最大值 取比它大的下一个5的倍数
            for (int i = 0; i < weekBeanList.size(); i++) {
                numList.add(weekBeanList.get(i).getMinutes());
            }
            int max = Collections.max(numList);
            // Rounds up to the next multiple of 5 strictly above max: 23 gives 23 + 5 - 3 = 25,
            // and an exact 20 also gives 25, so the longest bar stays below the top tick.
            int maxRoundUp = max + 5 - max % 5;

            List<Integer> weekUnitList = new ArrayList<>();
            weekUnitList.add(maxRoundUp);
            // Adds four evenly spaced ticks below the top, then 0; maxRoundUp is a multiple of 5,
            // so the division is exact, and a top of 25 yields 25, 20, 15, 10, 5, 0.
            for (int i = 4; i > 0; i--) {
                weekUnitList.add(maxRoundUp / 5 * i);
            }
            weekUnitList.add(0);
            weekUnitAdapter.setNewData(weekUnitList);

            // Passes 100 divided by the top tick, 4.0 for a top of 25, so a value equal to the top
            // tick times the scale gives 100.
            weekDataAdapter.setScale(100.0 / maxRoundUp);//计算scale

        }
        // Runs in both branches, so the weekly bars are replaced by this list even when it is
        // empty or null.
        weekDataAdapter.setNewData(weekBeanList);
    }


    /**
     * Same steps as bindWeekRank applied to the monthly ranking, which the entity returns in the
     * weekly bean type.
     */
    public void bindMonthRank(BookReadingIndexEntity bookReadingIndexEntity) {
        List<BookReadingIndexEntity.ReadRankByWeekBean> monthBeanList = bookReadingIndexEntity.getReadRankByMonth();

        if (monthBeanList == null || monthBeanList.size() == 0) {
            llMonthReadData.setVisibility(View.GONE);
        } else {
            llMonthReadData.setVisibility(View.VISIBLE);
            List<Integer> numList = new ArrayList<>();//找出最大值 取比它大的下一个5的倍数
            for (int i = 0; i < monthBeanList.size(); i++) {
                numList.add(monthBeanList.get(i).getMinutes());
            }
            int max = Collections.max(numList);
            int maxRoundUp = max + 5 - max % 5;

            List<Integer> monthUnitList = new ArrayList<>();
            monthUnitList.add(maxRoundUp);
            for (int i = 4; i > 0; i--) {
                monthUnitList.add(maxRoundUp / 5 * i);
            }
            monthUnitList.add(0);
            monthUnitAdapter.setNewData(monthUnitList);

            monthDataAdapter.setScale(100.0 / maxRoundUp);//计算scale
        }
        monthDataAdapter.setNewData(monthBeanList);
    }

    /**
     * Unlike week and month, an empty total ranking does not hide its panel here; the panel keeps
     * its current visibility, which after initView or a tab change is hidden.
     */
    public void bindTotalRank(BookReadingIndexEntity bookReadingIndexEntity) {

        List<BookReadingIndexEntity.ReadRankByWeekBean> totalBeanList = bookReadingIndexEntity.getReadRank();

        //总阅读没有数据时不隐藏
        if (totalBeanList != null && totalBeanList.size() != 0) {
            llTotalReadData.setVisibility(View.VISIBLE);
            List<Integer> numList = new ArrayList<>();//找出最大值 取比它大的下一个5的倍数
            for (int i = 0; i < totalBeanList.size(); i++) {
                numList.add(totalBeanList.get(i).getMinutes());
            }
            int max = Collections.max(numList);
            int maxRoundUp = max + 5 - max % 5;

            List<Integer> totalUnitList = new ArrayList<>();
            totalUnitList.add(maxRoundUp);
            for (int i = 4; i > 0; i--) {
                totalUnitList.add(maxRoundUp / 5 * i);
            }
            totalUnitList.add(0);
            totalUnitAdapter.setNewData(totalUnitList);

            totalDataAdapter.setScale(100.0 / maxRoundUp);//计算scale
        }


        totalDataAdapter.setNewData(totalBeanList);
    }

    /**
     * Both pull-down and the posted initial refresh end here, and the full index reload is what
     * clears the spinner.
     */
    @Override
    public void onRefresh() {
        loadReadIndex();
    }

    /**
     * 根据tab, 重新刷新排行榜数据
     */
    private void loadRankByTab() {
        // Binds only the three rankings; the summary numbers and the spinner are left untouched.
        HttpOnNextListener callback = new HttpOnNextListener<BookReadingIndexEntity>() {
            @Override
            public void onNext(BookReadingIndexEntity bookReadingIndexEntity) {
                if (null != bookReadingIndexEntity) {
                    bindWeekRank(bookReadingIndexEntity);
                    bindMonthRank(bookReadingIndexEntity);
                    bindTotalRank(bookReadingIndexEntity);
                }
            }
        };
        MemberMobileLoginEntity user = TeacherApplication.getInstance().getLoginEntity();
        // Uses a different request type from the full refresh, sent with the same token, class id
        // and current type code.
        ClassTypeRequest request = new ClassTypeRequest(callback, (RxAppCompatActivity) activity);
        request.setParams(user.getToken(), user.getClassId(), tabPosition);
        HttpManager.getInstance().doHttpDeal(request);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView, so the destroyed fragment no longer receives
        // class-switch events.
        EventBusUtils.unregister(this);
    }

    /**
     * Delivered on the main thread so the reload can touch views directly; loadReadIndex reads the
     * new class id from the login entity, and the spinner is not started here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShift(ShiftClassEntity classEntity) {
        loadReadIndex();
    }

}
