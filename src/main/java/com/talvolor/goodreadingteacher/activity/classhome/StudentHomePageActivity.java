/*
 * Shows one student's home page in a single RecyclerView with four tabs: reading, homework, voice
 * recordings and compositions. Each tab has its own adapter. Switching tabs moves the shared tab
 * header onto that adapter, installs the adapter on the list and starts a refresh. onRefresh
 * resets pageIndex to 1 and calls the current tab's loader, which sends a request with the
 * logged-in member's token and class id and binds the response into the headers, footer and rows.
 * Homework and compositions page in more rows by raising the shared pageIndex and undo the raise
 * on failure, while liking a voice runs through a dialog and a score request that updates the
 * tapped row.
 */
package com.talvolor.goodreadingteacher.activity.classhome;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.TeacherApplication;
import com.talvolor.goodreadingteacher.request.VoiceScoreRequest;
import com.talvolor.goodreadingteacher.request.StudentClassRequest;
import com.talvolor.goodreadingteacher.request.StudentPageRequest;
import com.talvolor.goodreadingteacher.request.StudentPageListRequest;
import com.talvolor.goodreadingteacher.request.StudentPagingRequest;
import com.talvolor.goodreadingteacher.activity.home.BookDetailActivity;
import com.talvolor.goodreadingteacher.activity.studyhome.CompositionDetailActivity;
import com.talvolor.goodreadingteacher.adapter.HomePageReadDataAdapter;
import com.talvolor.goodreadingteacher.adapter.HomeReadUnitAdapter;
import com.talvolor.goodreadingteacher.adapter.ReadedBookAdapter;
import com.talvolor.goodreadingteacher.adapter.StudentHomePageCompositionAdapter;
import com.talvolor.goodreadingteacher.adapter.StudentHomePageHistoryJobAdapter;
import com.talvolor.goodreadingteacher.adapter.StudentHomePageTodayJobAdapter;
import com.talvolor.goodreadingteacher.adapter.StudentHomePageVoiceAdapter;
import com.talvolor.goodreadingteacher.adapter.StudentHomeReadDynamicAdapter;
import com.talvolor.goodreadingteacher.adapter.StudentHomeReadingBookAdapter;
import com.talvolor.goodreadingteacher.base.BaseActivity;
import com.talvolor.goodreadingteacher.entity.MemberMobileLoginEntity;
import com.talvolor.goodreadingteacher.entity.StudentHomePageEntity;
import com.talvolor.goodreadingteacher.entity.StudentHomePageVoiceListEntity;
import com.talvolor.goodreadingteacher.entity.StudentHomeWorkPageEntity;
import com.talvolor.goodreadingteacher.entity.StudentReadListBookEntity;
import com.talvolor.goodreadingteacher.entity.StudentWritingPageEntity;
import com.talvolor.goodreadingteacher.entity.TeacherHomeEntity;
import com.talvolor.goodreadingteacher.entity.TeacherNoteLikeEntity;
import com.talvolor.goodreadingteacher.service.MusicPlayService;
import com.talvolor.goodreadingteacher.ui.MyLinearLayoutManager;
import com.talvolor.goodreadingteacher.ui.AwardMoonDialog;
import com.talvolor.goodreadingteacher.utils.ToastUtils;
import com.talvolor.goodreadingteacher.utils.ImageLoader;
import com.talvolor.goodreadingteacher.utils.EdgeSpacingDecoration;
import com.talvolor.goodreadingteacher.utils.DensityUtils;
import com.talvolor.goodreadingteacher.utils.StringUtils;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.http.HttpManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The activity is both the pull-to-refresh listener, which dispatches on currentTab, and the click
 * listener for the four tab areas in the shared header.
 */
public class StudentHomePageActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {


    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.rvHomePage)
    RecyclerView rvHomePage;
    @BindView(R.id.srlHomePage)
    SwipeRefreshLayout srlHomePage;
    /**
     * Adapter for the reading tab and the one shown first; its rows are reading records, with the
     * tab header and the reading section above them and a footer with the book grids below.
     */
    private StudentHomeReadDynamicAdapter readDynamicAdapter;
    /**
     * Shared header with the student card and tab bar; only one adapter holds it at a time,
     * because a View can have only one parent, so onClick detaches it from the other three before
     * adding it.
     */
    private View commonHeaderView;
    private TextView readTab;
    private TextView homeWorkTab;
    private TextView readCloudTab;
    private TextView compositionTab;
    private TextView readNumText;
    private TextView homeWorkNumText;
    private TextView voiceNumText;
    private TextView compositionNumText;
    private ImageView avatarImage;
    private TextView nameText;
    private TextView classRankText;
    private TextView parentNameText;
    private ImageView parentAvatarImage;
    private TextView sunNumText;
    private TextView moonNumText;
    private TextView starNumText;
    private int currentTab = 0;//标签, 0阅读，1作业，2读云，3作文
    /**
     * One-based page number shared by all tabs; onRefresh sets it back to 1, load-more raises it,
     * and a failed load-more lowers it again.
     */
    private int pageIndex;
    /**
     * Rows asked for per page; a page with fewer rows than this is taken as the last page of
     * homework or compositions.
     */
    private int pageSize;
    /**
     * Reading section header, attached right after the tab header in the reading adapter.
     */
    private View readSectionView;
    private TextView classReadRatioText;
    private TextView confirmRatioText;
    private TextView averageDayMinutesText;
    private TextView avgDayReadWordText;
    private LinearLayout readDataLayout;
    private RecyclerView readUnitRecycler;
    private RecyclerView readDataRecycler;

    private HomeReadUnitAdapter readUnitAdapter;
    private HomePageReadDataAdapter readDataAdapter;
    private LinearLayout readDynamicTitleLayout;
    private TextView readDynamicTitleText;
    private TextView readDynamicMoreText;
    private TextView readingStallText;
    private LinearLayout readingBookTitleLayout;
    private TextView readingTitleText;
    private StudentHomeReadingBookAdapter readingBookAdapter;
    private LinearLayout readedBookLayout;
    private TextView readedTitleText;
    private ReadedBookAdapter readedBookAdapter;
    /**
     * Homework header with today's homework list and the history title; it is attached to
     * historyJobAdapter only when the homework tab is chosen.
     */
    private View jobHeaderView;
    private LinearLayout todayJobLayout;
    private TextView historyJobTitleText;
    private StudentHomePageTodayJobAdapter todayJobAdapter;
    /**
     * Voice header with the text and story lists; it sits above the rows of diaryVoiceAdapter on
     * tab 2.
     */
    private View voiceHeaderView;
    private LinearLayout textVoiceLayout;
    private TextView textVoiceMoreText;
    private LinearLayout storyLayout;
    private TextView storyMoreText;
    private LinearLayout voiceTitleLayout;
    private TextView voiceMoreText;
    private StudentHomePageVoiceAdapter textVoiceAdapter;
    private StudentHomePageVoiceAdapter storyVoiceAdapter;
    /**
     * Main list adapter for tab 2, created on the first click of that tab; its rows come from the
     * announcer voice list, below voiceHeaderView.
     */
    private StudentHomePageVoiceAdapter diaryVoiceAdapter;
    /**
     * Main list adapter for tab 1, created on the first click of that tab; loadHomeWork fills it
     * with history homework.
     */
    private StudentHomePageHistoryJobAdapter historyJobAdapter;
    private StudentHomePageCompositionAdapter compositionAdapter;
    /**
     * Set by each homework response; true when the last page came back shorter than pageSize, so
     * further load-more requests are ended at once without a request.
     */
    private boolean homeWorkLoadEnd;
    private boolean compositionLoadEnd;
    private String studentId;
    /**
     * Award dialog used for every like, whichever voice list was tapped; its callback reads the
     * like fields below.
     */
    private AwardMoonDialog likeDialog;
    /**
     * Id of the voice whose like button was tapped last; sent by likeVoice once the dialog reports
     * an award.
     */
    private String likeVoiceId;
    /**
     * Row index in the tapped list; the like response writes the new counts back into the item at
     * this index.
     */
    private int likePosition;
    /**
     * Chooses the list the like response updates: 1 for text voices, 5 for stories, 2 for the
     * announcer list on tab 2, the same codes the matching more links pass as "type".
     */
    private int likeType;//点赞类型
    /**
     * Avatar and name cached by bindStudent so playVoice can hand them to the player service; they
     * stay null until a reading-tab load returns a student.
     */
    private String avatarUrl;
    private String studentName;

    @Override
    protected void initData() {
        // Paging starts at page 1 with 20 rows per page; onRefresh sets pageIndex to 1 again
        // before every full load.
        pageIndex = 1;
        pageSize = 20;
        Intent intent = getIntent();
        if (intent != null) {
            // studentId stays null when the extra is missing; the more links and click handlers
            // check it, but the load requests pass it on as it is.
            studentId = intent.getStringExtra("studentId");
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // ButterKnife fills the @BindView fields from this layout, so the bind must follow
        // setContentView and come before any use of those views.
        setContentView(R.layout.act_student_homepage);

        ButterKnife.bind(this);

        initTitleBar();

        initLikeDialog();

        // The outer list scrolls the tab header, section headers, rows and footer as one vertical
        // list.
        rvHomePage.setLayoutManager(new MyLinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // Created with no data before the header setup below, because initTabHeader and
        // initReadSection attach their views to this adapter; the tab header is added first so it
        // sits above the reading section.
        readDynamicAdapter = new StudentHomeReadDynamicAdapter(R.layout.item_reading_book, null);
        rvHomePage.setAdapter(readDynamicAdapter);
        //设置items的间距
        rvHomePage.addItemDecoration(new EdgeSpacingDecoration(DensityUtils.dpToPx(10.0F), 1, 1));
        //标签头部
        initTabHeader();
        //阅读区域头部
        initReadSection();
        //作业区域头部
        initHomeWorkSection();
        //读云区域头部
        initVoiceSection();

        //刷新事件
        srlHomePage.setOnRefreshListener(this);

        //开始刷新，接着会触发onRefresh()
        startRefresh();
    }

    private void initLikeDialog() {
        // The dialog reports the chosen moon count through onAward; likeVoice then uses the
        // position and id stored when the like button was tapped.
        likeDialog = new AwardMoonDialog(context, 1);
        likeDialog.setListener(new AwardMoonDialog.AwardListener() {
            @Override
            public void onAward(int moonNum, String comment) {
                // The comment text from the dialog is not passed on; only the moon count and the
                // stored voice fields are used.
                likeVoice(likePosition, moonNum, likeVoiceId);
            }
        });
    }

    /**
     * 手动触发下拉刷新：先setRefreshing(true)，再onRefresh()
     */
    private void startRefresh() {
        // Posting defers the work until the refresh view handles its message queue, so
        // setRefreshing takes effect once the view is laid out, and a call from onClick runs only
        // after the click handler has swapped the adapter.
        srlHomePage.post(new Runnable() {
            @Override
            public void run() {
                srlHomePage.setRefreshing(true);
                onRefresh();
            }
        });
    }

    /**
     * Builds the voice header once; loadVoices later fills its two lists and shows or hides each
     * block, while the header is attached to diaryVoiceAdapter when tab 2 is chosen.
     */
    private void initVoiceSection() {
        voiceHeaderView = LayoutInflater.from(context).inflate(R.layout.head_student_home_voice, null);
        textVoiceLayout = (LinearLayout) voiceHeaderView.findViewById(R.id.llText);
        textVoiceMoreText = (TextView) voiceHeaderView.findViewById(R.id.tvTextMore);
        storyMoreText = (TextView) voiceHeaderView.findViewById(R.id.tvStoryMore);
        voiceMoreText = (TextView) voiceHeaderView.findViewById(R.id.tvVoiceMore);
        storyLayout = (LinearLayout) voiceHeaderView.findViewById(R.id.llStory);
        voiceTitleLayout = (LinearLayout) voiceHeaderView.findViewById(R.id.llVoiceTitle);
        // All three voice blocks start hidden and are shown only when their list comes back
        // non-empty.
        textVoiceLayout.setVisibility(View.GONE);
        storyLayout.setVisibility(View.GONE);
        voiceTitleLayout.setVisibility(View.GONE);
        RecyclerView textVoiceRecycler = (RecyclerView) voiceHeaderView.findViewById(R.id.rvText);
        textVoiceRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        textVoiceAdapter = new StudentHomePageVoiceAdapter(R.layout.item_student_home_voice, null);
        textVoiceRecycler.setAdapter(textVoiceAdapter);
        // The inner list sits inside a header of the outer RecyclerView, so nested scrolling is
        // turned off and the outer list handles the scroll.
        textVoiceRecycler.setNestedScrollingEnabled(false);
        textVoiceAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tvLikeNum:
                        // Code 1 makes the like response update textVoiceAdapter at the same
                        // position.
                        likeType = 1;
                        StudentHomePageVoiceListEntity.BookVoiceListBean voiceListBean1 = textVoiceAdapter.getItem(position);
                        if (voiceListBean1 != null) {
                            likePosition = position;
                            likeVoiceId = voiceListBean1.getStudentVoiceId();
                            // Only a non-null item stores its position and id and opens the
                            // dialog; a tap on a missing item does nothing.
                            likeDialog.show();
                        }
                        break;
                    case R.id.llPlay:
                        StudentHomePageVoiceListEntity.BookVoiceListBean voiceListBean2 = textVoiceAdapter.getItem(position);
                        // playVoice handles a null item itself by showing a toast.
                        playVoice(voiceListBean2);
                        break;
                }
            }
        });

        RecyclerView storyRecycler = (RecyclerView) voiceHeaderView.findViewById(R.id.rvStory);
        storyRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        storyVoiceAdapter = new StudentHomePageVoiceAdapter(R.layout.item_student_home_voice, null);
        storyRecycler.setAdapter(storyVoiceAdapter);
        storyRecycler.setNestedScrollingEnabled(false);
        storyVoiceAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tvLikeNum:
                        // Code 5 routes the like response to storyVoiceAdapter.
                        likeType = 5;
                        StudentHomePageVoiceListEntity.BookVoiceListBean voiceListBean1 = storyVoiceAdapter.getItem(position);
                        if (voiceListBean1 != null) {
                            likePosition = position;
                            likeVoiceId = voiceListBean1.getStudentVoiceId();
                            likeDialog.show();
                        }
                        break;
                    case R.id.llPlay:
                        StudentHomePageVoiceListEntity.BookVoiceListBean voiceListBean2 = storyVoiceAdapter.getItem(position);
                        playVoice(voiceListBean2);
                        break;
                }
            }
        });

        textVoiceMoreText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, StudentVoiceListActivity.class);
                // The full-list screen gets type 1 here, 5 for stories and 2 for the announcer
                // list, the same codes likeType uses for those lists.
                intent.putExtra("type", 1);
                intent.putExtra("studentId", studentId);
                startActivity(intent);
            }
        });

        storyMoreText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, StudentVoiceListActivity.class);
                intent.putExtra("type", 5);
                intent.putExtra("studentId", studentId);
                startActivity(intent);
            }
        });

        voiceMoreText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, StudentVoiceListActivity.class);
                intent.putExtra("type", 2);
                intent.putExtra("studentId", studentId);
                startActivity(intent);
            }
        });
    }

    /**
     * Starts the player service with the voice's id, URL, title and length plus the cached student
     * avatar and name; a null item shows an error toast instead.
     */
    private void playVoice(StudentHomePageVoiceListEntity.BookVoiceListBean voiceListBean) {
        if (voiceListBean != null) {
            Intent playService = new Intent(context, MusicPlayService.class);
            playService.putExtra("voiceId", voiceListBean.getStudentVoiceId());
            playService.putExtra("voiceUrl", voiceListBean.getStudentVoiceUrl());
            playService.putExtra("title", voiceListBean.getTitle());
            // Passed as false for every student voice played from this page.
            playService.putExtra("isDefault", false);
            playService.putExtra("minutes", voiceListBean.getMinutes());
            playService.putExtra("icon", avatarUrl);
            playService.putExtra("name", studentName);
            startService(playService);
        } else {
            ToastUtils.show("播放错误，请尝试刷新！");
        }
    }

    /**
     * Only builds the homework header and today's list; the header is attached to
     * historyJobAdapter in the homework branch of onClick.
     */
    private void initHomeWorkSection() {
        jobHeaderView = LayoutInflater.from(context).inflate(R.layout.head_student_home_job, null);
        todayJobLayout = (LinearLayout) jobHeaderView.findViewById(R.id.llTodayHomeWork);
        historyJobTitleText = (TextView) jobHeaderView.findViewById(R.id.tvHistoryJobTitle);
        // Both parts stay hidden until loadHomeWork finds today's homework or history rows.
        todayJobLayout.setVisibility(View.GONE);
        historyJobTitleText.setVisibility(View.GONE);
        RecyclerView todayJobRecycler = (RecyclerView) jobHeaderView.findViewById(R.id.rvTodayHomeWork);
        todayJobRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        todayJobAdapter = new StudentHomePageTodayJobAdapter(R.layout.item_student_home_historyjob, null);
        todayJobRecycler.setAdapter(todayJobAdapter);
        todayJobRecycler.setNestedScrollingEnabled(false);
    }

    /**
     * Builds the reading section header and the footer of the reading adapter; bindWeekReading,
     * bindReadingRecords, bindReadingBooks and bindReadBooks fill them after a reading-tab load.
     */
    private void initReadSection() {
        readSectionView = LayoutInflater.from(context).inflate(R.layout.head_student_home_read, null);
        // Added after initTabHeader has added the tab header, so the stats appear below the tabs.
        readDynamicAdapter.addHeaderView(readSectionView);
        classReadRatioText = (TextView) readSectionView.findViewById(R.id.tvClassReadRatio);
        confirmRatioText = (TextView) readSectionView.findViewById(R.id.tvConfirmRatio);
        averageDayMinutesText = (TextView) readSectionView.findViewById(R.id.tvAverageDayMinutes);
        avgDayReadWordText = (TextView) readSectionView.findViewById(R.id.tvAvgDayReadWord);
        readDataLayout = (LinearLayout) readSectionView.findViewById(R.id.llReadData);
        readUnitRecycler = (RecyclerView) readSectionView.findViewById(R.id.rvReadUnit);
        readDataRecycler = (RecyclerView) readSectionView.findViewById(R.id.rvReadData);
        // The weekly chart stays hidden until bindWeekReading gets at least one day of data.
        readDataLayout.setVisibility(View.GONE);
        readUnitRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        readUnitAdapter = new HomeReadUnitAdapter(R.layout.item_home_page_read_unit, null, 0);
        readUnitRecycler.setAdapter(readUnitAdapter);
        readUnitRecycler.addItemDecoration(new EdgeSpacingDecoration(DensityUtils.dpToPx(10.0F), 1, 1));

        readUnitRecycler.setNestedScrollingEnabled(false);

        // The bars scroll sideways, one item per day, next to the vertical scale in
        // readUnitRecycler.
        readDataRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        readDataAdapter = new HomePageReadDataAdapter(R.layout.item_home_page_read_data, null, 0);
        readDataRecycler.setAdapter(readDataAdapter);

        readDynamicTitleLayout = (LinearLayout) readSectionView.findViewById(R.id.llReadDynamicTitle);
        readDynamicTitleText = (TextView) readSectionView.findViewById(R.id.tvReadDynamicTitle);
        readDynamicMoreText = (TextView) readSectionView.findViewById(R.id.tvReadDynamicMore);
        readDynamicMoreText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a student id the link does nothing.
                if (studentId != null) {
                    Intent intent = new Intent(context, ReadingBookActivity.class);
                    intent.putExtra("studentId", studentId);
                    startActivity(intent);
                }
            }
        });
        readDynamicTitleLayout.setVisibility(View.GONE);

        // The footer holds the reading-book and read-book grids below the reading records, so they
        // show only while the reading adapter is on the list.
        View readFooterView = LayoutInflater.from(context).inflate(R.layout.foot_student_home_read, null);

        readDynamicAdapter.addFooterView(readFooterView);

        readingStallText = (TextView) readFooterView.findViewById(R.id.tvReadingStall);
        readingStallText.setVisibility(View.GONE);
        readingBookTitleLayout = (LinearLayout) readFooterView.findViewById(R.id.llReadingBookTitle);
        readingTitleText = (TextView) readFooterView.findViewById(R.id.tvReadingTitle);
        readingBookTitleLayout.setVisibility(View.GONE);
        RecyclerView readingBookRecycler = (RecyclerView) readFooterView.findViewById(R.id.rvReadingBook);
        // Three columns; bindReadingBooks pads the list to a multiple of three to match.
        readingBookRecycler.setLayoutManager(new GridLayoutManager(context, 3));
        readingBookAdapter = new StudentHomeReadingBookAdapter(R.layout.item_student_home_read_readingbook, null);
        readingBookRecycler.setAdapter(readingBookAdapter);
        readingBookAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                StudentHomePageEntity.ReadingBooksBean readingBooksBean = readingBookAdapter.getItem(position);
                // Skips null items and the "empty" placeholders added to fill the last grid row,
                // so blank cells open nothing.
                if (readingBooksBean != null && readingBooksBean.getBookId() != null && !readingBooksBean.getBookId().equals("empty")) {
                    Intent intent = new Intent(context, BookDetailActivity.class);
                    intent.putExtra("bookId", readingBooksBean.getBookId());
                    startActivity(intent);
                }
            }
        });


        readedBookLayout = (LinearLayout) readFooterView.findViewById(R.id.llReadedBook);
        readedBookLayout.setVisibility(View.GONE);
        readedTitleText = (TextView) readFooterView.findViewById(R.id.tvReadedTitle);
        TextView readedMoreText = (TextView) readFooterView.findViewById(R.id.tvReadedMore);
        RecyclerView readedBookRecycler = (RecyclerView) readFooterView.findViewById(R.id.rvReadedBook);
        readedBookRecycler.setLayoutManager(new GridLayoutManager(context, 3));
        readedBookAdapter = new ReadedBookAdapter(R.layout.item_readed_book, null, 1);
        readedBookRecycler.setAdapter(readedBookAdapter);
        readedBookAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                StudentReadListBookEntity.ReadBooksBean bean = readedBookAdapter.getItem(position);
                // Same placeholder check as the reading-book grid; bindReadBooks adds "empty"
                // items to fill the last row.
                if (bean != null && bean.getBookId() != null && !bean.getBookId().equals("empty")) {
                    Intent intent = new Intent(context, BookDetailActivity.class);
                    intent.putExtra("bookId", bean.getBookId());
                    startActivity(intent);
                }
            }
        });
        readedMoreText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (studentId != null) {
                    Intent intent = new Intent(context, ReadedBookActivity.class);
                    intent.putExtra("studentId", studentId);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Looks up the student card, the four counters and the four tab labels in the shared header
     * and routes clicks on the tab areas to onClick.
     */
    private void initTabHeader() {

        commonHeaderView = LayoutInflater.from(context).inflate(R.layout.head_student_homepage_commhead, null);
        // Added before initReadSection adds its header, so the tabs stay above the reading section
        // on first display.
        readDynamicAdapter.addHeaderView(commonHeaderView);
        LinearLayout readLayout = (LinearLayout) commonHeaderView.findViewById(R.id.llReadType);
        LinearLayout homeWorkLayout = (LinearLayout) commonHeaderView.findViewById(R.id.llHomeWorkType);
        LinearLayout diaryLayout = (LinearLayout) commonHeaderView.findViewById(R.id.llDiaryType);
        LinearLayout compositionLayout = (LinearLayout) commonHeaderView.findViewById(R.id.llCompositionType);

        compositionTab = (TextView) commonHeaderView.findViewById(R.id.tvComposition);
        readTab = (TextView) commonHeaderView.findViewById(R.id.tvRead);
        homeWorkTab = (TextView) commonHeaderView.findViewById(R.id.tvHomeWork);
        readCloudTab = (TextView) commonHeaderView.findViewById(R.id.tvReadCloud);

        readNumText = (TextView) commonHeaderView.findViewById(R.id.tvReadNum);
        homeWorkNumText = (TextView) commonHeaderView.findViewById(R.id.tvHomeWorkNum);
        voiceNumText = (TextView) commonHeaderView.findViewById(R.id.tvReadCloudNum);
        compositionNumText = (TextView) commonHeaderView.findViewById(R.id.tvCompositionNum);
        avatarImage = (ImageView) commonHeaderView.findViewById(R.id.ivAvatar);
        nameText = (TextView) commonHeaderView.findViewById(R.id.tvName);
        classRankText = (TextView) commonHeaderView.findViewById(R.id.tvClassRank);
        parentNameText = (TextView) commonHeaderView.findViewById(R.id.tvParentName);
        parentAvatarImage = (ImageView) commonHeaderView.findViewById(R.id.ivParentAvatar);
        sunNumText = (TextView) commonHeaderView.findViewById(R.id.tvSunNum);
        moonNumText = (TextView) commonHeaderView.findViewById(R.id.tvMoonNum);
        starNumText = (TextView) commonHeaderView.findViewById(R.id.tvStarNum);

        // The four areas share this activity's onClick, which tells them apart by view id.
        readLayout.setOnClickListener(this);
        homeWorkLayout.setOnClickListener(this);
        diaryLayout.setOnClickListener(this);
        compositionLayout.setOnClickListener(this);

        // currentTab is still 0 here, so the reading tab is marked selected.
        highlightTab(currentTab);
    }

    private void initTitleBar() {
        tvTitle.setText("个人主页");
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void loadData() {

    }

    /**
     * Each tab branch sets currentTab and the highlight, queues a refresh, detaches the shared
     * header from the other adapters, creates its own adapter on first use, attaches its headers
     * in order and installs the adapter on the list.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llReadType:
                currentTab = 0;
                highlightTab(currentTab);
                // startRefresh only posts its work, so onRefresh runs after this handler returns,
                // when currentTab is set and the tab's adapter exists; loaders that use the
                // adapter would fail if it were still null.
                startRefresh();
                // removeHeader skips adapters not yet created, so the first switch works whatever
                // tabs were opened before.
                removeHeader(historyJobAdapter, commonHeaderView);
                removeHeader(compositionAdapter, commonHeaderView);
                removeHeader(diaryVoiceAdapter, commonHeaderView);
                if (readDynamicAdapter != null) {
                    readDynamicAdapter.removeHeaderView(commonHeaderView);
                } else {
                    readDynamicAdapter = new StudentHomeReadDynamicAdapter(R.layout.item_reading_book, null);
                }
                // The section header is removed and added again after the tab header, because
                // headers are added at the end; re-adding only the tab header would put it below
                // the section.
                readDynamicAdapter.removeHeaderView(readSectionView);
                readDynamicAdapter.addHeaderView(commonHeaderView);
                readDynamicAdapter.addHeaderView(readSectionView);
                // Setting the adapter again brings back its footer and rows along with the
                // headers.
                rvHomePage.setAdapter(readDynamicAdapter);
                break;
            case R.id.llHomeWorkType:
                currentTab = 1;
                highlightTab(currentTab);
                startRefresh();
                removeHeader(readDynamicAdapter, commonHeaderView);
                removeHeader(compositionAdapter, commonHeaderView);
                removeHeader(diaryVoiceAdapter, commonHeaderView);
                // Created on the first visit; later visits reuse it and only detach the shared
                // header so it is not added twice.
                if (historyJobAdapter != null) {
                    historyJobAdapter.removeHeaderView(commonHeaderView);
                } else {
                    historyJobAdapter = new StudentHomePageHistoryJobAdapter(R.layout.item_student_home_historyjob, null);
                }
                // jobHeaderView is removed and re-added after the tab header to keep the order
                // tabs then homework header.
                historyJobAdapter.removeHeaderView(jobHeaderView);
                historyJobAdapter.addHeaderView(commonHeaderView);
                historyJobAdapter.addHeaderView(jobHeaderView);
                rvHomePage.setAdapter(historyJobAdapter);
                // Set again on every visit to this tab, and bound to rvHomePage so scrolling near
                // the end asks for the next page.
                historyJobAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                    @Override
                    public void onLoadMoreRequested() {
                        // After a short page, further requests end at once without a request.
                        if (homeWorkLoadEnd) {
                            historyJobAdapter.loadMoreEnd();
                        } else {
                            // The page number is raised before the request; onError in
                            // loadHomeWork lowers it again so the same page is asked for on retry.
                            pageIndex++;
                            loadHomeWork();
                        }
                    }
                }, rvHomePage);
                break;
            case R.id.llDiaryType:
                currentTab = 2;
                highlightTab(currentTab);
                startRefresh();
                removeHeader(readDynamicAdapter, commonHeaderView);
                removeHeader(historyJobAdapter, commonHeaderView);
                removeHeader(compositionAdapter, commonHeaderView);
                // Same lazy creation and header ordering as the other tabs, with voiceHeaderView
                // below the tab header.
                if (diaryVoiceAdapter != null) {
                    diaryVoiceAdapter.removeHeaderView(commonHeaderView);
                } else {
                    diaryVoiceAdapter = new StudentHomePageVoiceAdapter(R.layout.item_student_home_voice, null);
                }
                diaryVoiceAdapter.removeHeaderView(voiceHeaderView);
                diaryVoiceAdapter.addHeaderView(commonHeaderView);
                diaryVoiceAdapter.addHeaderView(voiceHeaderView);
                rvHomePage.setAdapter(diaryVoiceAdapter);
                // The listener is set on each visit; code 2 routes the like response back to this
                // adapter.
                diaryVoiceAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        switch (view.getId()) {
                            case R.id.tvLikeNum:
                                likeType = 2;
                                StudentHomePageVoiceListEntity.BookVoiceListBean voiceListBean1 = diaryVoiceAdapter.getItem(position);
                                if (voiceListBean1 != null) {
                                    likePosition = position;
                                    likeVoiceId = voiceListBean1.getStudentVoiceId();
                                    likeDialog.show();
                                }
                                break;
                            case R.id.llPlay:
                                StudentHomePageVoiceListEntity.BookVoiceListBean voiceListBean2 = diaryVoiceAdapter.getItem(position);
                                playVoice(voiceListBean2);
                                break;
                        }
                    }
                });
                break;
            case R.id.llCompositionType:
                // The composition tab adds only the shared header; it has no section header of its
                // own.
                currentTab = 3;
                highlightTab(currentTab);
                startRefresh();
                removeHeader(readDynamicAdapter, commonHeaderView);
                removeHeader(historyJobAdapter, commonHeaderView);
                removeHeader(diaryVoiceAdapter, commonHeaderView);
                if (compositionAdapter != null) {
                    compositionAdapter.removeHeaderView(commonHeaderView);
                } else {
                    compositionAdapter = new StudentHomePageCompositionAdapter(R.layout.item_student_home_composition, null);
                }
                compositionAdapter.addHeaderView(commonHeaderView);
                rvHomePage.setAdapter(compositionAdapter);
                // Same paging scheme as homework: a short page sets compositionLoadEnd, otherwise
                // the page number is raised and loadWritings asks for the next page.
                compositionAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                    @Override
                    public void onLoadMoreRequested() {
                        if (compositionLoadEnd) {
                            compositionAdapter.loadMoreEnd();
                        } else {
                            pageIndex++;
                            loadWritings();
                        }
                    }
                }, rvHomePage);
                compositionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Opens the composition detail screen for the tapped writing; a null item
                        // opens nothing.
                        StudentWritingPageEntity.WritingsBean bean = compositionAdapter.getItem(position);
                        if (bean != null) {
                            Intent intent = new Intent(context, CompositionDetailActivity.class);
                            intent.putExtra("writingId", bean.getStudentWritingId());
                            startActivity(intent);
                        }
                    }
                });
                break;
        }
    }

    /**
     * Loads the reading tab; on success it stops the spinner and, when the response is non-null,
     * fills the student card, weekly stats, reading records and the two book grids, while on error
     * it only stops the spinner.
     */
    private void loadStudentPage() {
        HttpOnNextListener<StudentHomePageEntity> rxSubscriber = new HttpOnNextListener<StudentHomePageEntity>() {
            @Override
            public void onNext(StudentHomePageEntity entity) {
                // Every loader stops the spinner itself, both on success and on error.
                if (srlHomePage.isRefreshing()) {
                    srlHomePage.setRefreshing(false);
                }

                if (entity != null) {
                    bindStudent(entity);
                    bindWeekReading(entity);
                    bindReadingRecords(entity);
                    bindReadingBooks(entity);
                    bindReadBooks(entity);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);

                if (srlHomePage.isRefreshing()) {
                    srlHomePage.setRefreshing(false);
                }
            }
        };
        StudentClassRequest studentClassRequest = new StudentClassRequest(rxSubscriber, this);
        // A logged-in user is required. getLoginEntity() is dereferenced without a check, and its token
        // and class id go with every request.
        MemberMobileLoginEntity member = TeacherApplication.getInstance().getLoginEntity();
        studentClassRequest.setParams(studentId, member.getToken(), member.getClassId());
        HttpManager.getInstance().doHttpDeal(studentClassRequest);
    }

    /**
     * Fills the title and student card and caches the avatar and name for playVoice; nothing
     * changes when the response has no student.
     */
    private void bindStudent(StudentHomePageEntity entity) {
        StudentHomePageEntity.StudentBean student = entity.getStudent();
        if (student != null) {
            avatarUrl = student.getAvatar();
            studentName = student.getName();

            // Falls back to the generic page title when the name is null or empty.
            if (student.getName() != null && !StringUtils.isEmpty(student.getName())) {
                tvTitle.setText(new StringBuffer().append(student.getName()).append("的主页"));
            } else {
                tvTitle.setText("个人主页");
            }

            ImageLoader.loadPersonImage(context, student.getAvatar(), avatarImage);

            nameText.setText(student.getName());

            // The rank mode chooses a label for the ranking after the rank number (modes 1 to 4);
            // any other mode shows the number alone.
            switch (entity.getRankMode()) {
                case 1:
                    classRankText.setText(new StringBuffer().append("班级排名 ").append(student.getClassRankNo()).append(" (").append("太阳").append(")"));
                    break;
                case 2:
                    classRankText.setText(new StringBuffer().append("班级排名").append(student.getClassRankNo()).append(" (").append("月亮").append(")"));
                    break;
                case 3:
                    classRankText.setText(new StringBuffer().append("班级排名").append(student.getClassRankNo()).append(" (").append("星星").append(")"));
                    break;
                case 4:
                    classRankText.setText(new StringBuffer().append("班级排名").append(student.getClassRankNo()).append(" (").append("阅读时长").append(")"));
                    break;
                default:
                    classRankText.setText(new StringBuffer().append("班级排名").append(student.getClassRankNo()));
                    break;
            }
            // The parent line is set only when both name and appellation are present; otherwise it
            // keeps its earlier text.
            if (student.getName() != null && student.getAppellation() != null) {
                parentNameText.setText(new StringBuffer().append(student.getName()).append(student.getAppellation()).append("一直参与"));
            }

            ImageLoader.loadPersonImage(context, student.getParentAvatar(), parentAvatarImage);

            sunNumText.setText(String.valueOf(student.getSunNum()));
            moonNumText.setText(String.valueOf(student.getMoonNum()));
            starNumText.setText(String.valueOf(student.getStarNum()));

            // The four counters sit on the tab bar in the shared header, so they stay visible on
            // every tab.
            readNumText.setText(String.valueOf(student.getReadBooksNum()));
            homeWorkNumText.setText(String.valueOf(student.getHomeworkNum()));
            voiceNumText.setText(String.valueOf(student.getVoiceNum()));
            compositionNumText.setText(String.valueOf(student.getWriteNum()));
        }
    }

    /**
     * Fills the stat numbers and the weekly chart: the scale column gets six ticks from a top
     * value down to 0, and the bar adapter gets the same top value to size its bars.
     */
    private void bindWeekReading(StudentHomePageEntity entity) {
        StudentHomePageEntity.StudentBean student = entity.getStudent();
        if (student != null) {
            classReadRatioText.setText(String.valueOf(student.getClassicRatio()));
            confirmRatioText.setText(String.valueOf(student.getConfirmRatio()));
            averageDayMinutesText.setText(String.valueOf(student.getAverageDayMinutes()));
            avgDayReadWordText.setText(String.valueOf(student.getAvgDayReadWord()));
        }
        // A null or empty week hides the chart; the bar adapter still gets the list, so old bars
        // are cleared.
        List<TeacherHomeEntity.DaysBean> daysBeanList = entity.getWeekReadingData();
        if (daysBeanList != null && daysBeanList.size() != 0) {
            readDataLayout.setVisibility(View.VISIBLE);
            List<Integer> readUnitData = new ArrayList<>();
            if (daysBeanList != null && daysBeanList.size() != 0) {
                List<Integer> numList = new ArrayList<>();
                for (int i = 0; i < daysBeanList.size(); i++) {
                    numList.add(daysBeanList.get(i).getMinutes());
                }
                //刻度上限取大于最大值的5的倍数
                int result = Collections.max(numList);
                // Rounds up to the next multiple of 5 strictly above the maximum, e.g. 23 minutes
                // gives 23 + 5 - 3 = 25 and 25 minutes gives 30, and 0 gives 5.
                int max = result + 5 - result % 5;
                readUnitData.add(max);
                // Adds four evenly spaced ticks below the top; since max is a multiple of 5 the
                // division is exact, e.g. max 30 gives 24, 18, 12, 6 and then 0.
                for (int i = 4; i > 0; i--) {
                    readUnitData.add(max / 5 * i);
                }
                readUnitData.add(0);
                // The bars are scaled against the same top value as the scale column, so both
                // sides line up.
                readDataAdapter.setMax(max);
            }

            // Ticks run from top to bottom in the vertical list: max first, 0 last.
            readUnitAdapter.setNewData(readUnitData);
        } else {
            readDataLayout.setVisibility(View.GONE);
        }
        readDataAdapter.setNewData(daysBeanList);
    }

    /**
     * The records become the rows of the reading adapter; the title shows how many were returned,
     * and an empty or null list hides it.
     */
    private void bindReadingRecords(StudentHomePageEntity entity) {
        List<StudentHomePageEntity.ReadingRecordsBean> readingRecordsBeanList = entity.getReadingRecords();
        if (readingRecordsBeanList != null && readingRecordsBeanList.size() != 0) {
            readDynamicTitleLayout.setVisibility(View.VISIBLE);
            readDynamicTitleText.setText(new StringBuffer().append("阅读动态(").append(readingRecordsBeanList.size()).append(")"));
        } else {
            readDynamicTitleLayout.setVisibility(View.GONE);
        }
        readDynamicAdapter.setNewData(readingRecordsBeanList);
    }

    /**
     * Fills the currently-reading grid in the footer; the title count comes from getReadingNum
     * rather than the list size, so the placeholders added below don't change it.
     */
    private void bindReadingBooks(StudentHomePageEntity entity) {
        List<StudentHomePageEntity.ReadingBooksBean> readingBooksBeanList = entity.getReadingBooks();
        if (readingBooksBeanList != null && readingBooksBeanList.size() != 0) {
            readingStallText.setVisibility(View.VISIBLE);
            readingBookTitleLayout.setVisibility(View.VISIBLE);
            readingTitleText.setText(new StringBuffer().append("在读的书(").append(entity.getReadingNum()).append(")"));

            //用占位项补齐三列网格的最后一行
            int remaider = readingBooksBeanList.size() % 3;
            // For example 4 books leave a remainder of 1, so 2 placeholders are added and the grid
            // shows 6 cells; 3 or 6 books add none.
            if (remaider != 0) {
                for (int i = 0; i < 3 - remaider; i++) {
                    StudentHomePageEntity.ReadingBooksBean readingBooksBean = new StudentHomePageEntity.ReadingBooksBean();
                    readingBooksBean.setBookId("empty");
                    // The placeholders go into the response's own list; their "empty" book id is
                    // what the grid click listener checks for.
                    readingBooksBeanList.add(readingBooksBean);
                }
            }

            readingBookAdapter.setNewData(readingBooksBeanList);
        } else {
            readingStallText.setVisibility(View.GONE);
            readingBookTitleLayout.setVisibility(View.GONE);
            // Clearing the adapter keeps books from an earlier response out of the hidden grid.
            readingBookAdapter.setNewData(null);
        }
    }

    /**
     * Same as bindReadingBooks for the read-book grid: the title count comes from getReadNum, the
     * list is padded to a multiple of three with "empty" items, and an empty response hides and
     * clears it.
     */
    private void bindReadBooks(StudentHomePageEntity entity) {
        List<StudentReadListBookEntity.ReadBooksBean> readBooksBeanList = entity.getReadBooks();
        if (readBooksBeanList != null && readBooksBeanList.size() != 0) {
            readedBookLayout.setVisibility(View.VISIBLE);
            readedTitleText.setText(new StringBuffer().append("已读的书(").append(entity.getReadNum()).append(")"));

            //用占位项补齐三列网格的最后一行
            int remaider = readBooksBeanList.size() % 3;
            if (remaider != 0) {
                for (int i = 0; i < 3 - remaider; i++) {
                    StudentReadListBookEntity.ReadBooksBean readingBooksBean = new StudentReadListBookEntity.ReadBooksBean();
                    readingBooksBean.setBookId("empty");
                    readBooksBeanList.add(readingBooksBean);
                }
            }
            readedBookAdapter.setNewData(readBooksBeanList);
        } else {
            readedBookLayout.setVisibility(View.GONE);
            readedBookAdapter.setNewData(null);
        }
    }


    /**
     * Loads one page of homework for tab 1; page 1 also refreshes today's homework, replaces the
     * history rows and sets homeWorkLoadEnd, while later pages are appended.
     */
    private void loadHomeWork() {
        HttpOnNextListener<StudentHomeWorkPageEntity> rxSubscriber = new HttpOnNextListener<StudentHomeWorkPageEntity>() {
            @Override
            public void onNext(StudentHomeWorkPageEntity entity) {
                if (srlHomePage.isRefreshing()) {
                    srlHomePage.setRefreshing(false);
                }

                // Ends the adapter's loading-more state on every success, even when the response
                // is null.
                historyJobAdapter.loadMoreComplete();

                if (entity != null) {
                    // Today's list is updated only when the response carries it; otherwise the
                    // earlier list stays.
                    if (entity.getTodayHomework() != null) {
                        final List<StudentHomeWorkPageEntity.TodayHomeworkBean.HomeworksBean> homeworksBeanList = entity.getTodayHomework().getHomeworks();
                        if (homeworksBeanList != null && homeworksBeanList.size() != 0) {
                            todayJobLayout.setVisibility(View.VISIBLE);
                        } else {
                            todayJobLayout.setVisibility(View.GONE);
                        }
                        todayJobAdapter.setNewData(homeworksBeanList);
                    }
                    List<StudentHomeWorkPageEntity.HistoryHomeworkBean> historyHomeworkBeanList = entity.getHistoryHomework();
                    if (historyHomeworkBeanList != null && historyHomeworkBeanList.size() != 0) {
                        historyJobTitleText.setVisibility(View.VISIBLE);
                    } else {
                        historyJobTitleText.setVisibility(View.GONE);
                    }
                    // For example with pageSize 20, a page of 20 rows keeps paging on, while 7
                    // rows or a null list mark the end.
                    if (historyHomeworkBeanList != null && historyHomeworkBeanList.size() >= pageSize) {
                        homeWorkLoadEnd = false;
                    } else {
                        homeWorkLoadEnd = true;
                    }
                    // Page 1 replaces the rows, so a pull-to-refresh drops older pages; later
                    // pages are appended only when non-null.
                    if (pageIndex == 1) {
                        historyJobAdapter.setNewData(historyHomeworkBeanList);
                    } else if (historyHomeworkBeanList != null) {
                        historyJobAdapter.addData(historyHomeworkBeanList);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);

                if (srlHomePage.isRefreshing()) {
                    srlHomePage.setRefreshing(false);
                }
                // Undoes the raise made by the load-more listener, e.g. a failed page 3 sets
                // pageIndex back to 2 so the next attempt asks for page 3 again; page 1 is never
                // lowered.
                if (pageIndex > 1) {
                    pageIndex--;
                }
                historyJobAdapter.loadMoreFail();
            }
        };
        StudentPageRequest classRequest = new StudentPageRequest(rxSubscriber, this);
        MemberMobileLoginEntity member = TeacherApplication.getInstance().getLoginEntity();
        // Sends the current pageIndex, so the listener must raise it before calling this for the
        // next page.
        classRequest.setParams(studentId, pageSize, pageIndex, member.getToken(), member.getClassId());
        HttpManager.getInstance().doHttpDeal(classRequest);
    }


    /**
     * Loads tab 2; it is only called from onRefresh, so pageIndex is 1. Each of the three voice
     * lists is cut to its first 5 items, with a more link shown when the server returned more.
     */
    private void loadVoices() {
        HttpOnNextListener<StudentHomePageVoiceListEntity> rxSubscriber = new HttpOnNextListener<StudentHomePageVoiceListEntity>() {
            @Override
            public void onNext(StudentHomePageVoiceListEntity entity) {
                if (srlHomePage.isRefreshing()) {
                    srlHomePage.setRefreshing(false);
                }

                // Ends the loading-more state on success, like the other loaders.
                diaryVoiceAdapter.loadMoreComplete();

                if (entity != null) {
                    List<StudentHomePageVoiceListEntity.BookVoiceListBean> bookVoiceListBeanList = entity.getBookVoiceList();
                    if (bookVoiceListBeanList != null && bookVoiceListBeanList.size() > 0) {
                        textVoiceLayout.setVisibility(View.VISIBLE);
                        // For example 8 text voices show the first 5 plus the more link; 5 or
                        // fewer show all and hide the link.
                        if (bookVoiceListBeanList.size() > 5) {
                            List<StudentHomePageVoiceListEntity.BookVoiceListBean> newBookVoiceList = new ArrayList<>();
                            for (int i = 0; i < 5; i++) {
                                newBookVoiceList.add(bookVoiceListBeanList.get(i));
                            }
                            textVoiceAdapter.setNewData(newBookVoiceList);
                            textVoiceMoreText.setVisibility(View.VISIBLE);
                        } else {
                            textVoiceAdapter.setNewData(bookVoiceListBeanList);
                            textVoiceMoreText.setVisibility(View.GONE);
                        }
                    } else {
                        textVoiceLayout.setVisibility(View.GONE);
                        textVoiceAdapter.setNewData(null);
                    }
                    List<StudentHomePageVoiceListEntity.BookVoiceListBean> storyVoiceListBeanList = entity.getStoryVoiceList();
                    if (storyVoiceListBeanList != null && storyVoiceListBeanList.size() > 0) {
                        storyLayout.setVisibility(View.VISIBLE);
                        if (storyVoiceListBeanList.size() > 5) {
                            List<StudentHomePageVoiceListEntity.BookVoiceListBean> newStoryVoiceList = new ArrayList<>();
                            for (int i = 0; i < 5; i++) {
                                newStoryVoiceList.add(storyVoiceListBeanList.get(i));
                            }
                            storyVoiceAdapter.setNewData(newStoryVoiceList);
                            storyMoreText.setVisibility(View.VISIBLE);
                        } else {
                            storyVoiceAdapter.setNewData(storyVoiceListBeanList);
                            storyMoreText.setVisibility(View.GONE);
                        }
                    } else {
                        storyLayout.setVisibility(View.GONE);
                        storyVoiceAdapter.setNewData(null);
                    }
                    // The announcer list becomes the main rows of tab 2 in diaryVoiceAdapter,
                    // below voiceHeaderView, with the same limit of five.
                    List<StudentHomePageVoiceListEntity.BookVoiceListBean> announcerVoiceListBeanList = entity.getAnnouncerVoiceList();
                    if (announcerVoiceListBeanList != null && announcerVoiceListBeanList.size() > 0) {
                        voiceTitleLayout.setVisibility(View.VISIBLE);
                        if (announcerVoiceListBeanList.size() > 5) {
                            List<StudentHomePageVoiceListEntity.BookVoiceListBean> newVoiceList = new ArrayList<>();
                            for (int i = 0; i < 5; i++) {
                                newVoiceList.add(announcerVoiceListBeanList.get(i));
                            }
                            diaryVoiceAdapter.setNewData(newVoiceList);
                            voiceMoreText.setVisibility(View.VISIBLE);
                        } else {
                            diaryVoiceAdapter.setNewData(announcerVoiceListBeanList);
                            voiceMoreText.setVisibility(View.GONE);
                        }
                    } else {
                        voiceTitleLayout.setVisibility(View.GONE);
                        // A null or empty list clears the rows so voices from an earlier response
                        // don't stay on screen.
                        diaryVoiceAdapter.setNewData(null);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);

                if (srlHomePage.isRefreshing()) {
                    srlHomePage.setRefreshing(false);
                }
                // Reports the failure to the adapter and stops the spinner; there is no page
                // number to undo here.
                diaryVoiceAdapter.loadMoreFail();
            }
        };
        StudentPageListRequest classRequest = new StudentPageListRequest(rxSubscriber, this);
        MemberMobileLoginEntity member = TeacherApplication.getInstance().getLoginEntity();
        classRequest.setParams(studentId, pageSize, pageIndex, member.getToken(), member.getClassId());
        HttpManager.getInstance().doHttpDeal(classRequest);
    }

    /**
     * Loads one page of compositions for tab 3, with the same end-of-data and replace-or-append
     * rules as loadHomeWork, using compositionLoadEnd and compositionAdapter.
     */
    private void loadWritings() {
        HttpOnNextListener<StudentWritingPageEntity> rxSubscriber = new HttpOnNextListener<StudentWritingPageEntity>() {
            @Override
            public void onNext(StudentWritingPageEntity entity) {
                if (srlHomePage.isRefreshing()) {
                    srlHomePage.setRefreshing(false);
                }

                compositionAdapter.loadMoreComplete();

                if (entity != null) {
                    List<StudentWritingPageEntity.WritingsBean> writingsBeanList = entity.getWritings();
                    // A page shorter than pageSize, or a null list, stops further paging.
                    if (writingsBeanList != null && writingsBeanList.size() >= pageSize) {
                        compositionLoadEnd = false;
                    } else {
                        compositionLoadEnd = true;
                    }
                    // Page 1 replaces the rows; later non-null pages are appended.
                    if (pageIndex == 1) {
                        compositionAdapter.setNewData(writingsBeanList);
                    } else if (writingsBeanList != null) {
                        compositionAdapter.addData(writingsBeanList);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);

                if (srlHomePage.isRefreshing()) {
                    srlHomePage.setRefreshing(false);
                }
                // Lowers the page number raised by the load-more listener so a retry asks for the
                // same page.
                if (pageIndex > 1) {
                    pageIndex--;
                }
                compositionAdapter.loadMoreFail();
            }
        };
        StudentPagingRequest classRequest = new StudentPagingRequest(rxSubscriber, this);
        MemberMobileLoginEntity member = TeacherApplication.getInstance().getLoginEntity();
        classRequest.setParams(studentId, pageSize, pageIndex, member.getToken(), member.getClassId());
        HttpManager.getInstance().doHttpDeal(classRequest);
    }

    //为语音点赞，成功后刷新对应列表中的条目
    private void likeVoice(final int position, int moonNum, String voiceId) {
        // The adapter to update is chosen from the likeType field as it stands when the response
        // arrives, and the item from the position stored at tap time.
        HttpOnNextListener<TeacherNoteLikeEntity> rxSubscriber = new HttpOnNextListener<TeacherNoteLikeEntity>() {
            @Override
            public void onNext(TeacherNoteLikeEntity entity) {
                if (entity != null) {
                    switch (likeType) {
                        case 1:
                            StudentHomePageVoiceListEntity.BookVoiceListBean voiceListBean1 = textVoiceAdapter.getItem(position);
                            if (voiceListBean1 != null) {
                                // The liked state, moon count and like count all come from the
                                // server response, not from the dialog's input.
                                voiceListBean1.setIsLike(entity.isIsLike());
                                voiceListBean1.setMoonNum(entity.getMoonNum());
                                voiceListBean1.setLikeNum(entity.getLikeNum());
                                // Redraws the whole list so the row shows the new counts.
                                textVoiceAdapter.notifyDataSetChanged();
                            }
                            break;
                        case 2:
                            StudentHomePageVoiceListEntity.BookVoiceListBean voiceListBean2 = diaryVoiceAdapter.getItem(position);
                            if (voiceListBean2 != null) {
                                voiceListBean2.setIsLike(entity.isIsLike());
                                voiceListBean2.setMoonNum(entity.getMoonNum());
                                voiceListBean2.setLikeNum(entity.getLikeNum());
                                diaryVoiceAdapter.notifyDataSetChanged();
                            }
                            break;
                        case 5:
                            StudentHomePageVoiceListEntity.BookVoiceListBean voiceListBean3 = storyVoiceAdapter.getItem(position);
                            if (voiceListBean3 != null) {
                                voiceListBean3.setIsLike(entity.isIsLike());
                                voiceListBean3.setMoonNum(entity.getMoonNum());
                                voiceListBean3.setLikeNum(entity.getLikeNum());
                                storyVoiceAdapter.notifyDataSetChanged();
                            }
                            break;
                    }
                }
            }
        };

        VoiceScoreRequest voiceScoreRequest = new VoiceScoreRequest(rxSubscriber, this);
        MemberMobileLoginEntity member = TeacherApplication.getInstance().getLoginEntity();
        // The voice id and moon count come from the values stored at tap time and the dialog;
        // token and class id come from the logged-in member.
        voiceScoreRequest.setParams(voiceId, moonNum, "", member.getToken(), member.getClassId());
        HttpManager.getInstance().doHttpDeal(voiceScoreRequest);
    }

    /**
     * Marks the tab with the given index by giving it the circle icon and the highlight colour,
     * and resets the other three to no icon and the default colour.
     */
    private void highlightTab(int currentTab) {

        Drawable circle = getResources().getDrawable(R.drawable.student_home_read_circle);
        // setCompoundDrawables draws only within the drawable's bounds, so the bounds are set to
        // its minimum size first.
        circle.setBounds(0, 0, circle.getMinimumWidth(), circle.getMinimumHeight());
        if (currentTab == 0) {
            readTab.setCompoundDrawables(circle, null, null, null);
            readTab.setTextColor(Color.parseColor("#617ff3"));
        } else {
            readTab.setCompoundDrawables(null, null, null, null);
            readTab.setTextColor(Color.parseColor("#333333"));
        }

        if (currentTab == 1) {
            homeWorkTab.setCompoundDrawables(circle, null, null, null);
            homeWorkTab.setTextColor(Color.parseColor("#617ff3"));
        } else {
            homeWorkTab.setCompoundDrawables(null, null, null, null);
            homeWorkTab.setTextColor(Color.parseColor("#333333"));
        }

        if (currentTab == 2) {
            readCloudTab.setCompoundDrawables(circle, null, null, null);
            readCloudTab.setTextColor(Color.parseColor("#617ff3"));
        } else {
            readCloudTab.setCompoundDrawables(null, null, null, null);
            readCloudTab.setTextColor(Color.parseColor("#333333"));
        }

        if (currentTab == 3) {
            compositionTab.setCompoundDrawables(circle, null, null, null);
            compositionTab.setTextColor(Color.parseColor("#617ff3"));
        } else {
            compositionTab.setCompoundDrawables(null, null, null, null);
            compositionTab.setTextColor(Color.parseColor("#333333"));
        }
    }

    /**
     * The homework, voice and composition adapters are created only on their first tab click, so a
     * null adapter is skipped.
     */
    private void removeHeader(BaseQuickAdapter baseQuickAdapter, View view) {
        if (baseQuickAdapter != null) {
            baseQuickAdapter.removeHeaderView(view);
        }
    }

    /**
     * Called by the pull gesture and by startRefresh; it always goes back to page 1 and reloads
     * only the current tab.
     */
    @Override
    public void onRefresh() {
        // Resetting here makes every loader replace its rows instead of appending, and keeps a
        // page number left by another tab's paging from carrying over.
        pageIndex = 1;
        switch (currentTab) {
            case 0:
                loadStudentPage();
                break;
            case 1:
                loadHomeWork();
                break;
            case 2:
                loadVoices();
                break;
            case 3:
                loadWritings();
                break;
        }
    }
}
