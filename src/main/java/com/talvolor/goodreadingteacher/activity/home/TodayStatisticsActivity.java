/*
 * Shows a teacher's reading statistics for one chosen day as two tabbed fragments, with a calendar
 * dialog for picking another day. The day arrives as a yyyy-MM-dd string, from an intent extra or
 * a link query parameter, and is stored in chooseTime. It drives the title text and is passed to
 * both fragments as the argument "chooseTime". Picking a date in the calendar updates chooseTime
 * and the title, then posts a TodayStatisticsEntity on the event bus. Each month the calendar
 * shows triggers a ClassReportRequest, and the reply marks that month's days that have statistics.
 */
package com.talvolor.goodreadingteacher.activity.home;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.TeacherApplication;
import com.talvolor.goodreadingteacher.request.ClassReportRequest;
import com.talvolor.goodreadingteacher.base.BaseActivity;
import com.talvolor.goodreadingteacher.base.FragmentTabAdapter;
import com.talvolor.goodreadingteacher.entity.MemberMobileLoginEntity;
import com.talvolor.goodreadingteacher.entity.TeacherReadingStatisticsEntity;
import com.talvolor.goodreadingteacher.entity.TodayStatisticsEntity;
import com.talvolor.goodreadingteacher.fragment.TodayStatisticsReadFragment;
import com.talvolor.goodreadingteacher.fragment.TodayStatisticsVoiceFragment;
import com.talvolor.goodreadingteacher.ui.calendar.CalendarDays;
import com.talvolor.goodreadingteacher.ui.calendar.CalendarDialog;
import com.talvolor.goodreadingteacher.utils.DateUtils;
import com.talvolor.goodreadingteacher.utils.EventBusUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 今日数据统计Activity
 */

public class TodayStatisticsActivity extends BaseActivity {
    /**
     * Holds the read and read-aloud fragments, in that tab order, built once in setupViewPager.
     */
    private FragmentTabAdapter pagerAdapter;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.vpStatistics)
    ViewPager vpStatistics;
    /**
     * May be null when neither the extra nor the query parameter is present, and it is passed
     * as-is to DateUtils.daysBetween and the fragments.
     */
    private String chooseTime; //yyyy-MM-dd
    /**
     * Created on the first tap of the calendar icon and reused afterwards, so its listener and its
     * first month load are set up only once.
     */
    private CalendarDialog calendarDialog;

    @Override
    protected void initData() {
        // A link URI takes precedence: when the intent carries data, its "choosetime" query
        // parameter replaces the extra, and that is null if the parameter is absent.
        Intent intent = getIntent();
        if (intent != null) {
            chooseTime = intent.getStringExtra("chooseTime");
            Uri data = intent.getData();
            if (data != null) {
                chooseTime = data.getQueryParameter("choosetime");
            }
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Views must be bound before bindListeners, because updateTitle writes to tvTitle.
        setContentView(R.layout.act_today_statistics);
        ButterKnife.bind(this);
        bindListeners();
        // Reads chooseTime when the fragments are built, so later calendar picks reach them only
        // through the event-bus post.
        setupViewPager();
    }

    @Override
    protected void loadData() {
    }

    private void bindListeners() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        updateTitle();
        tvRight.setVisibility(View.VISIBLE);
        // Placed as the left compound drawable, so tvRight acts as the calendar button.
        Drawable drawable = getResources().getDrawable(R.drawable.read_data_calendar_icon);
        tvRight.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // calendarDialog is assigned before loadStatistics runs, because the response
                // handler calls calendarDialog.setDays.
                if (calendarDialog == null) {
                    calendarDialog = new CalendarDialog(context);
                    calendarDialog.setDateSelectListener(new CalendarDialog.DateSelectListener() {
                        @Override
                        public void onDateSelected(String date) {
                            // Updates the title locally and notifies subscribers of the new day
                            // with a TodayStatisticsEntity.
                            chooseTime = date;
                            updateTitle();
                            EventBusUtils.post(new TodayStatisticsEntity(chooseTime));
                        }

                        @Override
                        public void onMonthChanged(String year, String month) {
                            loadStatistics(year, month);
                        }
                    });
                    // Calendar.MONTH is zero-based, so a March calendar gives 2, and the request
                    // is sent for month "3".
                    Calendar today = Calendar.getInstance();
                    loadStatistics(String.valueOf(today.get(Calendar.YEAR)),
                            String.valueOf(today.get(Calendar.MONTH) + 1));
                }
                calendarDialog.show();
            }
        });
    }

    private void updateTitle() {
        // The day difference comes from a 24 * 3600 * 1000 ms day length, and the cast to int
        // selects the title: 0 gives today's string, 1 gives yesterday's, and 2 gives the
        // other-day string.
        long day = DateUtils.daysBetween(chooseTime, new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()), 24 * 3600 * 1000);
        switch ((int) day) {
            case 0:
                tvTitle.setText(R.string.reading_data_today);
                break;
            case 1:
                tvTitle.setText(R.string.reading_data_yesterday);
                break;
            case 2:
                tvTitle.setText(R.string.reading_data_other_day);
                break;
            // Any other difference shows the raw date followed by a fixed label.
            default:
                tvTitle.setText(new StringBuffer().append(chooseTime).append(" 阅读数据"));
                break;
        }
    }

    private void setupViewPager() {
        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        // Both fragments receive this same Bundle instance as their arguments.
        Bundle bundle = new Bundle();
        bundle.putString("chooseTime",chooseTime);
        TodayStatisticsReadFragment readFragment = new TodayStatisticsReadFragment();
        readFragment.setArguments(bundle);
        fragments.add(readFragment);
        titles.add("阅读");
        TodayStatisticsVoiceFragment voiceFragment = new TodayStatisticsVoiceFragment();
        voiceFragment.setArguments(bundle);
        fragments.add(voiceFragment);
        titles.add("朗读");
        pagerAdapter = new FragmentTabAdapter(getSupportFragmentManager(), fragments, titles);
        vpStatistics.setAdapter(pagerAdapter);
        // Fixed mode gives both tabs equal width, and setupWithViewPager takes the tab labels from
        // the adapter's titles.
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setupWithViewPager(vpStatistics);
    }

    /**
     * Fetches per-day statistics for one class month and marks those days in the calendar dialog,
     * and it is called for the current month on first open and again whenever the dialog changes
     * month.
     */
    private void loadStatistics(final String year, final String month) {
        final com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener<TeacherReadingStatisticsEntity> subscriber = new com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener<TeacherReadingStatisticsEntity>() {

            @Override
            public void onNext(TeacherReadingStatisticsEntity entity) {
                if (entity != null) {
                    List<TeacherReadingStatisticsEntity.ReadingStatisticsListBean> readingStatisticsList = entity.getReadingStatisticsList();
                    if (readingStatisticsList != null) {
                        List<Date> dates = new ArrayList<>();
                        for (int i = 0; i < readingStatisticsList.size(); i++) {
                            TeacherReadingStatisticsEntity.ReadingStatisticsListBean listBean = readingStatisticsList.get(i);
                            // The date is built from unpadded parts, e.g. year Y, month "3", day 7
                            // gives "Y-3-7".
                            String time = year + "-" + month + "-" + listBean.getDay();
                            Date date = DateUtils.parseDate(time, new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()));
                            dates.add(date);
                        }
                        // Replaces the dialog's marked days only when the response has a non-null
                        // list, and an empty list clears them.
                        calendarDialog.setDays(new CalendarDays(dates));
                    }
                }
            }
        };
        // The token and class id come from the application's stored login entity.
        MemberMobileLoginEntity user = TeacherApplication.getInstance().getLoginEntity();
        ClassReportRequest request = new ClassReportRequest(subscriber, this);
        request.setParams(user.getToken(), user.getClassId(), year, month);

        com.wzgiceman.rxretrofitlibrary.retrofit_rx.http.HttpManager.getInstance().doHttpDeal(request);
    }
}
