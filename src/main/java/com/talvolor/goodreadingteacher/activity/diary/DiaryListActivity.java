/*
 * Shows the teacher's diaries as pages of date groups, with a type filter, keyword search, a month
 * calendar and a button that adds or opens today's diary. onRefresh resets pageIndex to 1 and the
 * adapter's load-more callback advances it; both call loadDiaries, whose response replaces or
 * appends the list according to pageIndex. The filter dialog, search box, cancel button, swipe
 * gesture and a successful child activity all change diaryType or keyword first and then call
 * onRefresh, so the next request reads the new state. The calendar dialog is built on first tap
 * and filled by loadCalendar one month at a time.
 */
package com.talvolor.goodreadingteacher.activity.diary;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.TeacherApplication;
import com.talvolor.goodreadingteacher.request.MonthlyRequest;
import com.talvolor.goodreadingteacher.request.PagedSearchRequest;
import com.talvolor.goodreadingteacher.adapter.DiaryAdapter;
import com.talvolor.goodreadingteacher.base.BaseActivity;
import com.talvolor.goodreadingteacher.entity.DiaryCalendarEntity;
import com.talvolor.goodreadingteacher.entity.DiaryIndexNewEntity;
import com.talvolor.goodreadingteacher.entity.MemberMobileLoginEntity;
import com.talvolor.goodreadingteacher.ui.DiarySwitchDialog;
import com.talvolor.goodreadingteacher.ui.calendar.CalendarDays;
import com.talvolor.goodreadingteacher.ui.calendar.CalendarDialog;
import com.talvolor.goodreadingteacher.utils.DateUtils;
import com.talvolor.goodreadingteacher.utils.DensityUtils;
import com.talvolor.goodreadingteacher.utils.EdgeSpacingDecoration;
import com.talvolor.goodreadingteacher.utils.StringUtils;
import com.talvolor.goodreadingteacher.utils.ToastUtils;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.http.HttpManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 日志列表
 */

public class DiaryListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Created on the first calendar tap and kept afterwards, so its listener and loaded marks
     * survive reopening; null means the calendar has never been shown.
     */
    private CalendarDialog calendarPopup;

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivCalendar)
    ImageView ivCalendar;
    @BindView(R.id.srlDiary)
    SwipeRefreshLayout srlDiary;
    @BindView(R.id.rvDiary)
    RecyclerView rvDiary;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.tvCancel)
    TextView tvCancel;
    @BindView(R.id.ivAddDiary)
    ImageView ivAddDiary;

    /**
     * Id of today's diary from the latest list response; empty or null means none is written yet,
     * which sends the add button to the write screen instead of the detail screen.
     */
    private String todayDiaryId;
    private DiaryAdapter adapter;

    /**
     * 1-based page sent with each list request; onRefresh resets it, load-more increments it and a
     * failed request steps it back.
     */
    private int pageIndex;
    private int pageSize;

    /**
     * 日志类型
     * 1.所有日志
     * 2.学生日志
     * 3.家庭日志
     * 4.班级日志
     */
    private int diaryType;

    /**
     * 搜索关键字
     */
    private String keyword = "";

    /**
     * 最近加载的月份日历数据
     */
    private DiaryCalendarEntity diaryCalendar;

    /**
     * Set when a response carries no date groups; while true, the next load-more request ends
     * loading instead of fetching. Only a later non-empty response clears it.
     */
    private boolean noMoreData;

    /**
     * Defaults: first page, 20 diaries per page, type 1 for all diaries.
     */
    @Override
    protected void initData() {
        pageIndex = 1;
        pageSize = 20;
        diaryType = 1;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.act_diary_list);
        ButterKnife.bind(this);

        initTitleBar();
        initSearchBar();
        initRecyclerView();

        // Hidden until the first successful list response, because the click's choice depends on
        // todayDiaryId, which only that response supplies.
        ivAddDiary.setVisibility(View.GONE);
        ivAddDiary.setOnClickListener(view -> {
            //如果今日还没有写日志，就新建一篇，如果已经写了，就进入今日写的日志
            if (StringUtils.isEmpty(todayDiaryId)) {
                Intent intent = new Intent(DiaryListActivity.this, DiaryWriteActivity.class);
                // The write screen gets in spaceTime the string DateUtils.format returns for this
                // pattern; both branches use request code 111, though onActivityResult reacts to
                // RESULT_OK for any code.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault());
                String spaceTime = DateUtils.format(sdf);
                intent.putExtra("spaceTime", spaceTime);
                startActivityForResult(intent, 111);
            } else {
                Intent intent = new Intent(context, DiaryDetailActivity.class);
                intent.putExtra("diaryId", todayDiaryId);
                startActivityForResult(intent, 111);
            }
        });
    }

    private void initTitleBar() {
        ivBack.setOnClickListener(view -> finish());

        tvTitle.setText("所有的");
        // Bounds are set by hand because setCompoundDrawables draws each drawable at its own
        // bounds, which would otherwise be empty.
        Drawable openDrawable = getResources().getDrawable(R.drawable.diary_navi_more_open);
        openDrawable.setBounds(0, 0, openDrawable.getMinimumWidth(), openDrawable.getMinimumHeight());

        Drawable closeDrawable = getResources().getDrawable(R.drawable.diary_navi_more_close);
        closeDrawable.setBounds(0, 0, closeDrawable.getMinimumWidth(), closeDrawable.getMinimumHeight());

        tvTitle.setCompoundDrawables(null, null, openDrawable, null);
        // Opening the dialog swaps the arrow to the close drawable; only a choice puts the open
        // one back. Each choice stores its code (all 1, student 2, family 3, class 4), reloads
        // from page 1 and renames the title.
        tvTitle.setOnClickListener(view -> {
            DiarySwitchDialog popup = new DiarySwitchDialog(context, diaryType);
            popup.setListener(new DiarySwitchDialog.OnDiarySwitchListener() {
                @Override
                public void onAll() {
                    diaryType = 1;
                    onRefresh();
                    tvTitle.setText("所有的");
                    tvTitle.setCompoundDrawables(null, null, openDrawable, null);
                }

                @Override
                public void onStudent() {
                    diaryType = 2;
                    onRefresh();
                    tvTitle.setText("学生日志");
                    tvTitle.setCompoundDrawables(null, null, openDrawable, null);
                }

                @Override
                public void onClass() {
                    diaryType = 4;
                    onRefresh();
                    tvTitle.setText("班级日志");
                    tvTitle.setCompoundDrawables(null, null, openDrawable, null);
                }

                @Override
                public void onFamily() {
                    diaryType = 3;
                    onRefresh();
                    tvTitle.setText("家庭日志");
                    tvTitle.setCompoundDrawables(null, null, openDrawable, null);
                }
            });
            popup.show();

            tvTitle.setCompoundDrawables(null, null, closeDrawable, null);
        });

        ivCalendar.setOnClickListener(view -> {
            // The listener is attached once, when the dialog is first built: picking a day opens
            // the by-date list with that day as specDate, and changing month fetches that month's
            // marks.
            if (calendarPopup == null) {
                calendarPopup = new CalendarDialog(context);
                calendarPopup.setDateSelectListener(new CalendarDialog.DateSelectListener() {
                    @Override
                    public void onDateSelected(String selectDate) {
                        if (selectDate != null && !StringUtils.isEmpty(selectDate)) {
                            Intent intent = new Intent(DiaryListActivity.this, DiaryListByDateActivity.class);
                            intent.putExtra("specDate", selectDate);
                            startActivity(intent);
                        }
                    }

                    @Override
                    public void onMonthChanged(String year, String month) {
                        loadCalendar(year, month);
                    }
                });

                final Calendar cal = Calendar.getInstance();
                // Calendar.MONTH counts from 0, hence the plus one: for the fourth month cal gives
                // 3 and the request sends "4".
                loadCalendar(String.valueOf(cal.get(Calendar.YEAR)), String.valueOf(cal.get(Calendar.MONTH) + 1));
            }

            calendarPopup.show();
        });
    }

    private void initSearchBar() {
        etSearch.setHint("搜索关键字");
        // Focus drives the cancel button and keyboard together: gaining focus shows both, losing
        // it hides both.
        etSearch.setOnFocusChangeListener((view, hasFocus) -> {
            InputMethodManager imm = (InputMethodManager) getSystemService(DiaryListActivity.this.INPUT_METHOD_SERVICE);
            if (hasFocus) {
                tvCancel.setVisibility(View.VISIBLE);
                imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
            } else {
                tvCancel.setVisibility(View.GONE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        });

        // Clearing focus fires the focus listener, which hides the cancel button and keyboard;
        // then the keyword is emptied and the list reloads unfiltered from page 1.
        tvCancel.setOnClickListener(view -> {
            etSearch.clearFocus();

            keyword = "";
            etSearch.setText(keyword);

            onRefresh();
        });

        etSearch.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            switch (actionId) {
                case EditorInfo.IME_ACTION_SEARCH://点击搜索后
                    InputMethodManager imm = (InputMethodManager) textView.getContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm.isActive()) {
                        imm.hideSoftInputFromWindow(textView.getApplicationWindowToken(), 0);
                    }

                    String key = etSearch.getText().toString();
                    // An empty box keeps the previous keyword and does not reload, so only the
                    // cancel button removes a filter.
                    if (StringUtils.isEmpty(key)) {
                        ToastUtils.show("请输入关键字搜索");
                    } else {
                        keyword = key;
                        onRefresh();
                    }
                    break;
            }

            return true;
        });
    }

    private void initRecyclerView() {
        rvDiary.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        adapter = new DiaryAdapter(R.layout.item_diary_item, R.layout.item_diary_head, null);
        adapter.bindToRecyclerView(rvDiary);
        int spacing = DensityUtils.dpToPx(10.0F);
        rvDiary.addItemDecoration(new EdgeSpacingDecoration(spacing, LinearLayoutManager.VERTICAL, 2));
        // Keeps the load-more footer from firing while the first page does not fill the screen.
        adapter.disableLoadMoreIfNotFullPage();

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row at the tapped position is read as a GrowthSection, and the diary in its
                // t field supplies the id sent to the detail screen as diaryId.
                DiaryIndexNewEntity.GrowthSection entity = (DiaryIndexNewEntity.GrowthSection) DiaryListActivity.this.adapter.getItem(position);
                if (entity == null) {
                    return;
                }

                DiaryIndexNewEntity.TimeDatasBean.DiariesBean item = entity.t;
                Intent intent = new Intent(context, DiaryDetailActivity.class);
                intent.putExtra("diaryId", item.getDiaryId());
                startActivityForResult(intent, 111);
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // pageIndex is advanced before the request so the response handler appends;
                // onError undoes the step if the request fails.
                if (!noMoreData) {
                    pageIndex++;
                    loadDiaries();
                } else {
                    // Reached after an empty page set noMoreData: if page 3 returned no groups,
                    // the next scroll to the bottom shows the end footer instead of requesting
                    // page 4.
                    adapter.loadMoreEnd();
                }
            }
        }, rvDiary);

        srlDiary.setOnRefreshListener(this);
        // Posting defers the first load until the layout is attached so the spinner can show;
        // setRefreshing does not call the refresh listener, so onRefresh is called directly.
        srlDiary.post(() -> {
            srlDiary.setRefreshing(true);
            onRefresh();
        });
    }

    @Override
    protected void loadData() {

    }

    /**
     * 刷新日志列表
     */
    @Override
    public void onRefresh() {
        // Resetting to page 1 makes the next response replace the adapter data instead of
        // appending.
        pageIndex = 1;
        loadDiaries();
    }

    /**
     * Sends one page request built from diaryType, pageIndex, pageSize, keyword and the logged-in
     * user's token and class id; the answer is replaced or appended by the pageIndex it finds on
     * arrival.
     */
    private void loadDiaries() {
        HttpOnNextListener listener = new HttpOnNextListener<DiaryIndexNewEntity>() {
            @Override
            public void onNext(DiaryIndexNewEntity data) {
                if (data != null) {
                    if (srlDiary.isRefreshing()) {
                        srlDiary.setRefreshing(false);
                    }

                    // Every non-null answer ends both the pull-to-refresh spinner and the pending
                    // load-more state, whatever the page holds.
                    adapter.loadMoreComplete();
                    if (data != null) {
                        todayDiaryId = data.getTodayDiaryId();
                        ivAddDiary.setVisibility(View.VISIBLE);
                        List<DiaryIndexNewEntity.TimeDatasBean> list = data.getTimeDatas();
                        if (list != null && list.size() != 0) {
                            List<DiaryIndexNewEntity.GrowthSection> newData = new ArrayList<>();
                            for (int i = 0; i < list.size(); i++) {
                                DiaryIndexNewEntity.TimeDatasBean item = list.get(i);
                                if (item != null) {
                                    List<DiaryIndexNewEntity.TimeDatasBean.DiariesBean> children = item.getDiaries();

                                    // Each date group becomes one header row with its time and
                                    // count, followed by one row per diary: groups of 2 and 1
                                    // diaries give five rows, header, diary, diary, header, diary.
                                    newData.add(new DiaryIndexNewEntity.GrowthSection(true, item.getTime(), item.getNum()));
                                    for (int j = 0; j < children.size(); j++) {
                                        newData.add(new DiaryIndexNewEntity.GrowthSection(children.get(j)));
                                    }
                                }
                            }

                            noMoreData = false;
                            // Page 1 replaces the list so a new filter or keyword drops old rows;
                            // later pages append, and an empty later page leaves the shown rows
                            // alone.
                            if (pageIndex == 1) {
                                adapter.setNewData(newData);
                            } else {
                                adapter.addData(newData);
                            }
                        } else {
                            noMoreData = true;
                            if (pageIndex == 1) {
                                adapter.setNewData(null);
                            }
                        }
                    }

                    // The empty layout appears whenever the adapter holds no rows after this
                    // answer.
                    adapter.setEmptyView(R.layout.item_empty);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (srlDiary.isRefreshing()) {
                    srlDiary.setRefreshing(false);
                }
                // Undoes the load-more increment so a retry asks for the same page; page 1 is left
                // as is.
                if (pageIndex > 1) {
                    pageIndex--;
                }
                adapter.loadMoreFail();
            }
        };

        PagedSearchRequest request = new PagedSearchRequest(listener, this);

        MemberMobileLoginEntity user = TeacherApplication.getInstance().getLoginEntity();
        request.setParams(diaryType, pageIndex, pageSize, keyword, user.getToken(), user.getClassId());

        HttpManager.getInstance().doHttpDeal(request);
    }

    /**
     * Fetches the days of one month that hold diaries and gives them to the calendar dialog as
     * Date marks. calendarPopup is set before every call here: the first follows its creation, and
     * the other callers are its own month callback and onActivityResult, which checks it for null.
     */
    private void loadCalendar(final String year, final String month) {
        HttpOnNextListener<DiaryCalendarEntity> listener = new HttpOnNextListener<DiaryCalendarEntity>() {
            @Override
            public void onNext(DiaryCalendarEntity entity) {
                if (entity != null) {
                    diaryCalendar = entity;

                    List<Date> list = new ArrayList<>();

                    List<DiaryCalendarEntity.DiaryCalendarsBean> diaryCalendars = entity.getDiaryCalendars();
                    if (diaryCalendars != null) {
                        for (int i = 0; i < diaryCalendars.size(); i++) {
                            DiaryCalendarEntity.DiaryCalendarsBean item = diaryCalendars.get(i);
                            // Each day number is joined to year and month and parsed with a
                            // yyyy-MM-dd pattern by DateUtils.parse: month "4" and day 7 give
                            // year-4-7.
                            String fullDate = year + "-" + month + "-" + item.getDay();
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                            Date date = DateUtils.parse(fullDate, sdf);

                            list.add(date);
                        }
                    }

                    // Replaces the dialog's marks with this month's list; an absent day list gives
                    // no marks.
                    calendarPopup.setDays(new CalendarDays(list));
                }
            }
        };

        MonthlyRequest request = new MonthlyRequest(listener, this);
        MemberMobileLoginEntity user = TeacherApplication.getInstance().getLoginEntity();
        request.setParams(year, month, user.getToken(), user.getClassId());

        HttpManager.getInstance().doHttpDeal(request);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any child activity returning RESULT_OK, such as the write or detail screen, reloads the
        // list from page 1.
        if (resultCode == Activity.RESULT_OK) {
            onRefresh();

            // The calendar reloads only if it was ever opened, and then for the current month.
            if (calendarPopup != null) {
                final Calendar cal = Calendar.getInstance();
                loadCalendar(String.valueOf(cal.get(Calendar.YEAR)), String.valueOf(cal.get(Calendar.MONTH) + 1));
            }
        }
    }
}
