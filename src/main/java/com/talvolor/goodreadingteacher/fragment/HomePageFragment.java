/*
 * Builds and fills the teacher home screen as one pull-to-refresh list: the list rows are reading
 * activities, and every other section (banner, menu grid, teacher card, daily reading pager, bar
 * chart, textbook books, guess-you-like, questions, rankings, dolphin entry, news) lives in the
 * list's header and footer views. initView wires each view once, with empty adapters and hidden
 * sections, then triggers onRefresh. onRefresh sends a home request and a news request, both using
 * the current login's token and class id. Each response binder shows a section only when its data
 * is non-empty. Visit mode swaps the stored class id, saves the login and posts a
 * ShiftClassEntity, which this fragment also receives so it can reload.
 */
package com.talvolor.goodreadingteacher.fragment;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.TeacherApplication;
import com.talvolor.goodreadingteacher.activity.HomePageActivity;
import com.talvolor.goodreadingteacher.activity.classhome.GuessYouLikeActivity;
import com.talvolor.goodreadingteacher.activity.home.BookDetailActivity;
import com.talvolor.goodreadingteacher.activity.home.BookShopActivity;
import com.talvolor.goodreadingteacher.activity.home.DolphinActivity;
import com.talvolor.goodreadingteacher.activity.home.HomeMenuEditActivity;
import com.talvolor.goodreadingteacher.activity.home.MessageCenterActivity;
import com.talvolor.goodreadingteacher.activity.home.MyQuestionBankActivity;
import com.talvolor.goodreadingteacher.activity.home.PersonalInformationActivity;
import com.talvolor.goodreadingteacher.activity.home.ReadDynamicActivity;
import com.talvolor.goodreadingteacher.activity.home.RecommendListActivity;
import com.talvolor.goodreadingteacher.activity.home.TodayStatisticsActivity;
import com.talvolor.goodreadingteacher.activity.studyhome.ReadDynamicDetailActivity;
import com.talvolor.goodreadingteacher.activity.studyhome.UnifiedBookDetailActivity;
import com.talvolor.goodreadingteacher.activity.studyhome.UnifiedBookRecommendActivity;
import com.talvolor.goodreadingteacher.adapter.BannerPagerAdapter;
import com.talvolor.goodreadingteacher.adapter.GuessLikeReadNotesAdapter;
import com.talvolor.goodreadingteacher.adapter.GuessLikeReadVoiceAdapter;
import com.talvolor.goodreadingteacher.adapter.HomeMenuEditAdapter;
import com.talvolor.goodreadingteacher.adapter.HomePageReadDataAdapter;
import com.talvolor.goodreadingteacher.adapter.HomeReadUnitAdapter;
import com.talvolor.goodreadingteacher.adapter.HomeReadingDynamicAdapter;
import com.talvolor.goodreadingteacher.adapter.NewsListAdapter;
import com.talvolor.goodreadingteacher.adapter.RankStudentAdapter;
import com.talvolor.goodreadingteacher.adapter.RankTeacherAdapter;
import com.talvolor.goodreadingteacher.adapter.ReadInfoPagerAdapter;
import com.talvolor.goodreadingteacher.adapter.ReadedBookAdapter;
import com.talvolor.goodreadingteacher.adapter.StudentQuestionBankAdapter;
import com.talvolor.goodreadingteacher.request.ClassInfoRequest6;
import com.talvolor.goodreadingteacher.request.ClassStatusRequest;
import com.talvolor.goodreadingteacher.request.TokenClassRequest;
import com.talvolor.goodreadingteacher.base.BaseFragment;
import com.talvolor.goodreadingteacher.entity.HomeMenuUpdateEntity;
import com.talvolor.goodreadingteacher.entity.MemberMobileLoginEntity;
import com.talvolor.goodreadingteacher.entity.MenuEntity;
import com.talvolor.goodreadingteacher.entity.NewsReadingMoreHealthEntity;
import com.talvolor.goodreadingteacher.entity.ShiftClassEntity;
import com.talvolor.goodreadingteacher.entity.StudentReadListBookEntity;
import com.talvolor.goodreadingteacher.entity.TeacherHomeEntity;
import com.talvolor.goodreadingteacher.entity.TeacherInformationEntity;
import com.talvolor.goodreadingteacher.entity.TeacherSetTeacherInfoToSeeEntity;
import com.talvolor.goodreadingteacher.entity.TeacherVoiceByYouLikeEntity;
import com.talvolor.goodreadingteacher.service.MusicPlayService;
import com.talvolor.goodreadingteacher.ui.ClassCodeDialog;
import com.talvolor.goodreadingteacher.utils.AppUtils;
import com.talvolor.goodreadingteacher.utils.DateUtils;
import com.talvolor.goodreadingteacher.utils.DensityUtils;
import com.talvolor.goodreadingteacher.utils.EdgeSpacingDecoration;
import com.talvolor.goodreadingteacher.utils.EventBusUtils;
import com.talvolor.goodreadingteacher.utils.GridSpacingBottomItemDecoration;
import com.talvolor.goodreadingteacher.utils.ImageLoader;
import com.talvolor.goodreadingteacher.utils.PhoneUtils;
import com.talvolor.goodreadingteacher.utils.SharedPrefsUtils;
import com.talvolor.goodreadingteacher.utils.StringUtils;
import com.talvolor.goodreadingteacher.utils.ToastUtils;
import com.google.gson.Gson;
import com.jude.rollviewpager.OnItemClickListener;
import com.jude.rollviewpager.RollPagerView;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.http.HttpManager;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页
 */
public class HomePageFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Simple class name of this fragment, exposed as a public constant for tagging.
     */
    public static final String TAG = HomePageFragment.class.getSimpleName();

    /**
     * Pull-to-refresh container. Its spinner is started in code on first show and is stopped only
     * by the home request's success or error callback, never by the news request.
     */
    @BindView(R.id.srlRefresh)
    SwipeRefreshLayout srlRefresh;
    @BindView(R.id.ivLeftMenu)
    ImageView ivLeftMenu;
    @BindView(R.id.ivMessage)
    ImageView ivMessage;
    /**
     * Exit-visit button. Its strip llSimulate is shown only while the login is in simulate mode;
     * refreshSimulateView applies that rule.
     */
    @BindView(R.id.ivSimulate)
    ImageView ivSimulate;
    @BindView(R.id.llSimulate)
    LinearLayout llSimulate;

    /**
     * Main scrolling list. Because the whole page is attached as this list's header and footer,
     * all sections scroll together with the activity rows.
     */
    @BindView(R.id.rvReadingDynamic)
    RecyclerView rvReadingDynamic;
    /**
     * Holds section-wrapped reading activities. It also owns the header and footer views added in
     * initHeaderView and initFooterView.
     */
    private HomeReadingDynamicAdapter readingDynamicAdapter;

    /*头部*/

    private RollPagerView bannerView;

    /**
     * Menu grid adapter. After each home load its data is the server menu plus one extra "more"
     * entry whose function number is 0.
     */
    private HomeMenuEditAdapter menuAdapter;

    /**
     * Teacher card views. They stay hidden until a TeacherInformationEntity arrives over the event
     * bus; the home request never fills them.
     */
    private LinearLayout teacherInfoLayout;
    private ImageView avatarView;//教师头像
    private TextView nameView;//姓名
    private TextView classCodeView;//班级码按钮
    private TextView schoolNameView;//学校名
    private TextView classPositionView;//班级，职位
    private TextView studentNumView;//学生
    private TextView parentsNumView;//家长
    private View lineView;//分隔线

    /**
     * Invite and visit buttons. They are visible only when the home response carries a non-empty
     * invite share URL.
     */
    private LinearLayout inviteOrVisitLayout;//邀请参观
    private ImageView inviteView;//邀请
    private ImageView visitView;//参观

    /**
     * Pager with three pages: today, yesterday and a further day. It gets a new adapter on each
     * home load, so its position starts again on every bind.
     */
    private ViewPager readInfoPager;
    /**
     * Chart block with a vertical list of axis labels (readUnitAdapter) and a horizontal row of
     * daily bars (readDataAdapter). The bars share the scale given through setMax.
     */
    private LinearLayout recentReadDataLayout;
    private HomeReadUnitAdapter readUnitAdapter;
    private HomePageReadDataAdapter readDataAdapter;

    /**
     * Textbook recommendation block. Its grid shows at most six books, padded with placeholders to
     * whole rows of three.
     */
    private LinearLayout compiledBooksLayout;//统编教材推荐书目
    private TextView compiledBookTitleView;//统编图书标题
    private ReadedBookAdapter  readedBookAdapter;

    private LinearLayout readingActivitiesLayout;//阅读活动
    /*尾部*/
    private LinearLayout guessLikeLayout;//猜你喜欢
    /**
     * Switches the guess-you-like list between the notes adapter and the voices adapter. Its
     * listener is replaced on each bind.
     */
    private RadioGroup guessLikeRadioGroup;
    private RecyclerView guessLikeRecyclerView;

    /**
     * Student question bank section. It is hidden during setup, and nothing in this class makes it
     * visible.
     */
    private LinearLayout studentQuestionLayout;//学生的题库
    private TextView questionTitleView;//标题
    private TextView questionMoreView;//更多
    private StudentQuestionBankAdapter studentQuestionBankAdapter;//题库

    /**
     * Student and teacher ranking sections. Each one is visible only when its list from the home
     * response is non-empty.
     */
    private LinearLayout rankStudentLayout;//阅读排行榜学生
    private TextView rankStudentMoreView;
    private RankStudentAdapter rankStudentAdapter;

    private LinearLayout rankTeacherLayout;//阅读排行榜老师
    private TextView rankTeacherMoreView;
    private RankTeacherAdapter rankTeacherAdapter;

    /**
     * News section, filled only by loadNewsData.
     */
    private LinearLayout newsLayout;
    private TextView newsMoreView;//更多
    private NewsListAdapter newsListAdapter;

    /**
     * Dolphin entry. It is hidden at setup and hidden again after every successful home load.
     */
    private LinearLayout dolphinLayout;

    /**
     * Last valid "more news" link. It stays null until a response supplies one, and a later
     * response without a valid link leaves the old value in place.
     */
    private String newsMoreUrl;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching, because the fragment framework adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.frag_home_page, container, false);
        // Binds the @BindView fields to this layout. Every method below that touches those fields
        // depends on this binding.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initData() {

    }

    /**
     * Registers for events first, then builds the title bar, the visit strip and the list with its
     * header and footer. It posts the first refresh last. Posting waits until the layout is
     * attached before it sets the spinner on and calls onRefresh, so the spinner shows on first
     * open and not only after a user pull.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        EventBusUtils.register(this);
        initTitleBar();
        refreshSimulateView();
        initReadingDynamicList();

        srlRefresh.setOnRefreshListener(this);
        srlRefresh.post(new Runnable() {
            @Override
            public void run() {
                srlRefresh.setRefreshing(true);
                onRefresh();
            }
        });

    }

    /**
     * The left menu casts the host to HomePageActivity, so this fragment must be hosted by that
     * activity. Otherwise the tap throws a ClassCastException.
     */
    private void initTitleBar() {
        ivLeftMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((HomePageActivity)activity).openDrawer();
            }
        });
        ivMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(activity, MessageCenterActivity.class));
            }
        });
        // Confirmation dialog for leaving visit mode. Only the negative "exit" button acts. The
        // positive "continue" button has a null listener and just closes the dialog.
        ivSimulate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle("退出参观模式");
                builder.setMessage("退出参观模式后，所有信息将会显示为您自己的班级信息");
                builder.setNegativeButton("退出", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // This is the shared in-memory login object. Changing it here changes the
                        // class id that every later request reads.
                        MemberMobileLoginEntity entity = TeacherApplication.getInstance().getLoginEntity();
                        entity.setSimulate(false);
                        // Restores the class id saved by requestSimulateMode before it switched to
                        // the visited class.
                        entity.setClassId(entity.getRealClassId());
                        // Saves the whole login as JSON under "user" in the "config" preferences,
                        // so the restored class id is still there after a restart.
                        SharedPrefsUtils.getInstance("config").putString2("user", new Gson().toJson(entity));
                        // The ShiftClassEntity also reaches this fragment's onShift, which reloads
                        // the data for the real class and hides the visit strip.
                        EventBusUtils.post(new ShiftClassEntity(entity.getPhase()));
                    }
                });
                builder.setPositiveButton("继续参观", null);
                builder.show();
            }
        });
    }

    /**
     * Shows or removes the visit strip from the login's simulate flag. Call it after any change to
     * that flag.
     */
    private void refreshSimulateView() {
        if (TeacherApplication.getInstance().getLoginEntity().isSimulate()) {
            llSimulate.setVisibility(View.VISIBLE);
        } else {
            llSimulate.setVisibility(View.GONE);
        }

    }

    /**
     * The adapter must exist before initHeaderView and initFooterView run, because both add their
     * views to it. That is why the list is set up first.
     */
    private void initReadingDynamicList() {
        rvReadingDynamic.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        readingDynamicAdapter = new HomeReadingDynamicAdapter(R.layout.item_read_dynamic, R.layout.item_read_dynamic_head, null);
        rvReadingDynamic.setAdapter(readingDynamicAdapter);
        readingDynamicAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Items are section wrappers whose t field carries the activity. A null item or a
                // null t is ignored. Otherwise its reading record id opens the detail page.
                TeacherHomeEntity.SectionReadingActivitiesBean item = (TeacherHomeEntity.SectionReadingActivitiesBean) readingDynamicAdapter.getItem(position);
                if(item != null) {
                    TeacherHomeEntity.ReadingActivitiesBean readingActivity = item.t;
                    if(readingActivity != null) {
                        String readingRecordId = readingActivity.getReadingRecordId();
                        Intent intent = new Intent(activity, ReadDynamicDetailActivity.class);
                        intent.putExtra("ReadingRecordId", readingRecordId);
                        startActivity(intent);
                    }
                }
            }
        });
        initHeaderView();
        initFooterView();
    }

    private void initHeaderView() {
        // Inflated with the list as parent but not attached, so it gets list layout params.
        // addHeaderView then inserts it above the rows.
        View heardView = LayoutInflater.from(activity).inflate(R.layout.head_home, rvReadingDynamic, false);
        readingDynamicAdapter.addHeaderView(heardView);
        bannerView = (RollPagerView) heardView.findViewById(R.id.rpvBanner);
        RecyclerView rvMenu = (RecyclerView) heardView.findViewById(R.id.rvMenu);
        // Menu grid with five columns.
        rvMenu.setLayoutManager(new GridLayoutManager(activity, 5));
        menuAdapter = new HomeMenuEditAdapter(null);
        menuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MenuEntity item = (MenuEntity) menuAdapter.getItem(position);
                if(item != null) {
                    // Function number 0 marks the synthetic "more" entry added in bindHomeData. It
                    // opens the menu editor, and every other entry is opened by
                    // AppUtils.openMenuEntity.
                    if(item.getFunctionNo() == 0) {//更多
                        Intent intent = new Intent(activity, HomeMenuEditActivity.class);
                        // Passes the adapter's full current list, including the "more" entry. The
                        // cast needs the list object to be Serializable.
                        intent.putExtra("data", (Serializable) menuAdapter.getData());
                        startActivity(intent);
                    } else {
                        AppUtils.openMenuEntity(activity, item);
                    }
                } else {
                    ToastUtils.show("菜单数据有误，请尝试刷新！");
                }

            }
        });
        rvMenu.setAdapter(menuAdapter);
        teacherInfoLayout = (LinearLayout) heardView.findViewById(R.id.llTeacherInformation);
        // Every header section starts hidden. The binders show a section only when its data
        // arrives.
        teacherInfoLayout.setVisibility(View.GONE);
        avatarView = (ImageView) heardView.findViewById(R.id.ivAvatar);
        nameView = (TextView) heardView.findViewById(R.id.tvName);
        classCodeView = (TextView) heardView.findViewById(R.id.tvClassCode);
        schoolNameView = (TextView) heardView.findViewById(R.id.tvSchoolName);
        classPositionView = (TextView) heardView.findViewById(R.id.tvClassPosition);
        studentNumView = (TextView) heardView.findViewById(R.id.tvStudentNum);
        parentsNumView = (TextView) heardView.findViewById(R.id.tvParentsNum);
        lineView = heardView.findViewById(R.id.viewLine);
        lineView.setVisibility(View.GONE);

        inviteOrVisitLayout = (LinearLayout) heardView.findViewById(R.id.llInviteOrVisit);
        inviteView = (ImageView) heardView.findViewById(R.id.ivInvite);
        visitView = (ImageView) heardView.findViewById(R.id.ivVisit);
        inviteOrVisitLayout.setVisibility(View.GONE);

        readInfoPager = (ViewPager) heardView.findViewById(R.id.vpReadInfo);

        recentReadDataLayout = (LinearLayout) heardView.findViewById(R.id.llRecentReadData);
        recentReadDataLayout.setVisibility(View.GONE);

        RecyclerView rvReadUnit = (RecyclerView) heardView.findViewById(R.id.rvReadUnit);
        RecyclerView rvReadData = (RecyclerView) heardView.findViewById(R.id.rvReadData);
        rvReadUnit.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        readUnitAdapter = new HomeReadUnitAdapter(R.layout.item_home_page_read_unit, null, 0);
        rvReadUnit.setAdapter(readUnitAdapter);
        rvReadUnit.addItemDecoration(new EdgeSpacingDecoration(DensityUtils.dpToPx(10.0F), LinearLayoutManager.VERTICAL, 1));
        // Turns off nested scrolling so the outer list handles all scrolling, including over this
        // label list.
        rvReadUnit.setNestedScrollingEnabled(false);//不滑动
        rvReadData.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        readDataAdapter = new HomePageReadDataAdapter(R.layout.item_home_page_read_data, null, 1);
        rvReadData.setAdapter(readDataAdapter);

        compiledBooksLayout = (LinearLayout) heardView.findViewById(R.id.llCompiledBooks);
        compiledBookTitleView = (TextView) heardView.findViewById(R.id.tvCompiledBookTitle);
        TextView compiledBookMoreView = (TextView) heardView.findViewById(R.id.tvCompiledBookMore);
        compiledBooksLayout.setVisibility(View.GONE);
        RecyclerView rvCompiledBook = (RecyclerView) heardView.findViewById(R.id.rvCompiledBook);
        // Three columns. This matches bindCompiledBooks, which caps the grid at six books and pads
        // it to a multiple of three.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 3);
        rvCompiledBook.setLayoutManager(gridLayoutManager);
        readedBookAdapter = new ReadedBookAdapter(R.layout.item_readed_book, null, 1);
        rvCompiledBook.setAdapter(readedBookAdapter);
        rvCompiledBook.addItemDecoration(new GridSpacingBottomItemDecoration(gridLayoutManager.getSpanCount(), 0, 0, DensityUtils.dpToPx(8.0F), 0, 0));
        compiledBookMoreView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(activity, UnifiedBookRecommendActivity.class));
            }
        });
        readedBookAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                StudentReadListBookEntity.ReadBooksBean item = (StudentReadListBookEntity.ReadBooksBean) readedBookAdapter.getItem(position);
                // Placeholder cells carry the id "empty" and ignore taps. A book with a unified id
                // opens the unified detail page; otherwise its book id opens the normal detail
                // page.
                if(item != null && !"empty".equals(item.getUnifiedBookId())) {
                    if(item.getUnifiedBookId() != null) {//统编图书跳转
                        Intent intent = new Intent(activity, UnifiedBookDetailActivity.class);
                        intent.putExtra("unifiedBookId", item.getUnifiedBookId());
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(activity, BookDetailActivity.class);
                        intent.putExtra("bookId", item.getBookId());
                        startActivity(intent);
                    }
                }
            }
        });

        readingActivitiesLayout = (LinearLayout) heardView.findViewById(R.id.llReadingActivities);
        TextView moreView = (TextView) heardView.findViewById(R.id.tvMore);
        readingActivitiesLayout.setVisibility(View.GONE);
        moreView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(activity, ReadDynamicActivity.class));
            }
        });
    }

    private void initFooterView() {
        // One footer holds all four tail groups, and each group is set up from that same view.
        View footerView = LayoutInflater.from(activity).inflate(R.layout.foot_home_page, rvReadingDynamic, false);
        readingDynamicAdapter.addFooterView(footerView);
        initGuessLikeView(footerView);
        initStudentQuestionView(footerView);
        initRankView(footerView);
        initDolphinAndNewsView(footerView);
    }

    private void initGuessLikeView(View view) {
        guessLikeLayout = (LinearLayout) view.findViewById(R.id.llGuessLike);
        guessLikeRadioGroup = (RadioGroup) view.findViewById(R.id.rgGuessLike);
        TextView moreView = (TextView) view.findViewById(R.id.tvGuessLikeMore);
        guessLikeRecyclerView = (RecyclerView) view.findViewById(R.id.rvGuessLike);

        // Hidden until bindGuessLike finds notes or voices. The list has no adapter until then.
        guessLikeLayout.setVisibility(View.GONE);
        moreView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(activity, GuessYouLikeActivity.class));
            }
        });
        guessLikeRecyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        guessLikeRecyclerView.addItemDecoration(new EdgeSpacingDecoration(DensityUtils.dpToPx(10.0F), LinearLayoutManager.VERTICAL, 1));
    }

    private void initStudentQuestionView(View view) {
        studentQuestionLayout = (LinearLayout) view.findViewById(R.id.llStudentQuestion);
        questionTitleView = (TextView) view.findViewById(R.id.tvQuestionTitle);
        questionMoreView = (TextView) view.findViewById(R.id.tvQuestionMore);
        RecyclerView rvStudentQuestion = (RecyclerView) view.findViewById(R.id.rvStudentQuestion);
        rvStudentQuestion.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        // Seeds the adapter with five integer items, 0 to 4.
        List<Integer> list = new ArrayList<>();
        for (int i = 0; i < 5 ; i++) {
            list.add(i);
        }
        studentQuestionBankAdapter = new StudentQuestionBankAdapter(R.layout.item_student_question_bank, list);
        rvStudentQuestion.setAdapter(studentQuestionBankAdapter);
        questionMoreView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, MyQuestionBankActivity.class);
                intent.putExtra("studentOrTeacherType", 8);
                startActivity(intent);
            }
        });
        studentQuestionLayout.setVisibility(View.GONE);

    }

    private void initRankView(View view) {
        rankStudentLayout = (LinearLayout) view.findViewById(R.id.llRankStudent);
        // Both ranking blocks and their "more" links start hidden. Only the blocks are shown
        // again, in bindRankLists.
        rankStudentLayout.setVisibility(View.GONE);
        rankStudentMoreView = (TextView) view.findViewById(R.id.tvRankStudentMore);
        rankStudentMoreView.setVisibility(View.GONE);
        RecyclerView rvRankStudent = (RecyclerView) view.findViewById(R.id.rvRankStudent);
        rvRankStudent.setLayoutManager(new GridLayoutManager(activity, 3));
        rankStudentAdapter = new RankStudentAdapter(R.layout.item_rank_student, null);
        rvRankStudent.setAdapter(rankStudentAdapter);

        rankTeacherLayout = (LinearLayout) view.findViewById(R.id.llRankTeacher);
        rankTeacherLayout.setVisibility(View.GONE);
        rankTeacherMoreView = (TextView) view.findViewById(R.id.tvRankTeacherMore);
        rankTeacherMoreView.setVisibility(View.GONE);
        RecyclerView rvRankTeacher = (RecyclerView) view.findViewById(R.id.rvRankTeacher);
        rvRankTeacher.setLayoutManager(new GridLayoutManager(activity, 3));
        // Teacher rankings reuse the student ranking item layout in the same three-column grid.
        rankTeacherAdapter = new RankTeacherAdapter(R.layout.item_rank_student, null);
        rvRankTeacher.setAdapter(rankTeacherAdapter);
    }

    private void initDolphinAndNewsView(View view) {
        dolphinLayout = (LinearLayout) view.findViewById(R.id.llDolphin);
        ImageView iconView = (ImageView) view.findViewById(R.id.ivDolphin);
        // Starts hidden, and loadHomeData also hides it after each successful response.
        dolphinLayout.setVisibility(View.GONE);
        iconView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(activity, DolphinActivity.class));
            }
        });
        newsLayout = (LinearLayout) view.findViewById(R.id.llNews);
        newsLayout.setVisibility(View.GONE);
        RecyclerView rvNews = (RecyclerView) view.findViewById(R.id.rvHomeNews);
        rvNews.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        newsListAdapter = new NewsListAdapter(R.layout.item_news_list, null);
        rvNews.setAdapter(newsListAdapter);
        rvNews.addItemDecoration(new EdgeSpacingDecoration(DensityUtils.dpToPx(10.0F), LinearLayoutManager.VERTICAL, 1));
        newsListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A null item, an empty link or a link that PhoneUtils.isUrl rejects gives a
                // toast. A valid link opens in BookShopActivity.
                NewsReadingMoreHealthEntity.NewsInfosBean item = (NewsReadingMoreHealthEntity.NewsInfosBean) newsListAdapter.getItem(position);
                if(item == null) {
                    ToastUtils.show("新闻数据有误，刷新试试！");
                } else {
                    String linkUrl = item.getLinkUrl();
                    if(StringUtils.isEmpty(linkUrl) || !PhoneUtils.isUrl(linkUrl)) {
                        ToastUtils.show("新闻数据有误！");
                    } else {
                        Intent intent = new Intent(activity, BookShopActivity.class);
                        intent.putExtra("linkUrl", linkUrl);
                        startActivity(intent);
                    }
                }
            }
        });

        newsMoreView = (TextView) view.findViewById(R.id.tvNewsMore);
        // Sends whatever newsMoreUrl holds now. The button is shown only after loadNewsData has
        // stored a valid link.
        newsMoreView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, BookShopActivity.class);
                intent.putExtra("linkUrl", newsMoreUrl);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onRefresh() {
        loadHomeData();
        loadNewsData();
    }

    /*请求数据*/
    private void loadHomeData() {
        HttpOnNextListener<TeacherHomeEntity> resultSubscriber = new HttpOnNextListener<TeacherHomeEntity>() {
            @Override
            public void onNext(TeacherHomeEntity entity) {
                // Stops the spinner before checking for null. A null response then ends the
                // refresh but leaves the previous data on screen.
                if(srlRefresh.isRefreshing()) {
                    srlRefresh.setRefreshing(false);
                }
                if(entity != null) {
                    // Binder order does not matter: each binder writes its own views. All of them
                    // read the same entity.
                    bindHomeData(entity);
                    bindReadDataChart(entity);
                    bindCompiledBooks(entity);
                    bindGuessLike(entity);
                    bindRankLists(entity);
                    // Dolphin stays hidden on every successful load, whatever the response holds.
                    dolphinLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Only stops the spinner. The sections keep the data from the last successful
                // load.
                if(srlRefresh.isRefreshing()) {
                    srlRefresh.setRefreshing(false);
                }
            }
        };
        MemberMobileLoginEntity user = TeacherApplication.getInstance().getLoginEntity();
        ClassStatusRequest request = new ClassStatusRequest(resultSubscriber, (RxAppCompatActivity) activity);
        // In visit mode the class id is the visited class, so the home data describes that class.
        request.setParams(user.getToken(), user.getClassId());
        HttpManager.getInstance().doHttpDeal(request);
    }

    /**
     * Fills the message badge, banners, menu, invite and visit buttons, daily pager and activity
     * rows from one response. Each view gets a new adapter or new data, and listeners capture this
     * entity.
     */
    private void bindHomeData(final TeacherHomeEntity entity) {
        //消息提示
        if(entity.getUnreadMessagesNum() > 0) {
            ivMessage.setImageResource(R.drawable.home_info_num);
        } else {
            ivMessage.setImageResource(R.drawable.home_info);
        }
        bannerView.setAdapter(new BannerPagerAdapter(bannerView, activity, entity.getBanners()));
        bannerView.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Looks up the banner in the entity captured by this bind, which is the same list
                // given to the banner adapter just above.
                TeacherHomeEntity.BannersBean bean = entity.getBanners().get(position);
                if(bean != null) {
                    String url = bean.getUrl();
                    // Web URLs open in BookShopActivity. Otherwise a non-empty jump protocol is
                    // fired as an ACTION_VIEW intent, and the ActivityNotFoundException is dropped
                    // when no app handles that URI.
                    if(PhoneUtils.isUrl(url)) {
                        Intent intent = new Intent(activity, BookShopActivity.class);
                        intent.putExtra("linkUrl", url);
                        startActivity(intent);
                    } else {
                        String jumpProtocol = bean.getJumpProtocol();
                        if(!StringUtils.isEmpty(jumpProtocol)) {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(jumpProtocol));
                            try {
                                startActivity(intent);
                            } catch (ActivityNotFoundException ignored) {
                                // 没有可处理该协议的应用
                            }
                        }
                    }
                }

            }
        });
        List<MenuEntity> menuIcons = entity.getMenuIcons();
        // A null menu becomes an empty list, so the grid always holds at least the "more" entry. A
        // non-null server list gets the entry added to that same list.
        if(menuIcons == null) {
            menuIcons = new ArrayList<>();
        }
        MenuEntity menuEntity = new MenuEntity();
        menuEntity.setFunctionNo(0);
        menuEntity.setTitle("更多");
        menuIcons.add(menuEntity);
        menuAdapter.setNewData(menuIcons);

        final String inviteShareUrl = entity.getInviteShareUrl();
        // Both listeners are set again on each bind so the invite tap uses the latest URL.
        if(StringUtils.isEmpty(inviteShareUrl)) {
            inviteOrVisitLayout.setVisibility(View.GONE);
        } else {
            inviteOrVisitLayout.setVisibility(View.VISIBLE);
            inviteView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity, BookShopActivity.class);
                    intent.putExtra("linkUrl", inviteShareUrl);
                    startActivity(intent);
                }
            });
            visitView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    requestSimulateMode();
                }
            });
        }

        // Page order gives the page index as a number of days back: 0 today, 1 yesterday, 2 the
        // further day. A missing day goes into the list as null.
        List<TeacherHomeEntity.TodayReadingInfoBean> pagerData = new ArrayList<>();
        pagerData.add(entity.getTodayReadingInfo());
        pagerData.add(entity.getYesterdayReadingInfo());
        pagerData.add(entity.getOtherdayReadingInfo());
        ReadInfoPagerAdapter adapter = new ReadInfoPagerAdapter(activity, pagerData);
        adapter.setListener(new ReadInfoPagerAdapter.ReadInfoListener() {
            @Override
            public void onPreviousClick() {
                // Moves one page left or right. ViewPager clamps an index outside 0 to 2, so a tap
                // at either end stays on that page.
                readInfoPager.setCurrentItem(readInfoPager.getCurrentItem() - 1);
            }

            @Override
            public void onNextClick() {
                readInfoPager.setCurrentItem(readInfoPager.getCurrentItem() + 1);
            }

            @Override
            public void onItemClick(int pos) {
                Intent intent = new Intent(activity, TodayStatisticsActivity.class);
                Calendar instance = Calendar.getInstance();
                // Subtracts the page index from today's date. For example, pos 2 sends the date
                // two days ago as yyyy-MM-dd in the default locale.
                instance.add(Calendar.DAY_OF_MONTH, -pos);
                intent.putExtra("chooseTime", DateUtils.formatDate(instance.getTime(), new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())));
                startActivity(intent);
            }

            @Override
            public void onAverageClick() {
                Intent intent = new Intent(activity, RecommendListActivity.class);
                intent.putExtra("type", 2);
                startActivity(intent);
            }
        });
        readInfoPager.setAdapter(adapter);

        List<TeacherHomeEntity.ReadingActivitiesBean> readingActivities = entity.getReadingActivities();
        List<TeacherHomeEntity.SectionReadingActivitiesBean> activitiesBeans = new ArrayList<>();
        // Wraps each activity as a section item. With none, the block is hidden and the list gets
        // an empty list, which removes the old rows.
        if(readingActivities != null && readingActivities.size() > 0) {
            readingActivitiesLayout.setVisibility(View.VISIBLE);
            for (int i = 0; i < readingActivities.size(); i++) {
                activitiesBeans.add(new TeacherHomeEntity.SectionReadingActivitiesBean(readingActivities.get(i)));
            }
        } else {
            readingActivitiesLayout.setVisibility(View.GONE);
        }
        readingDynamicAdapter.setNewData(activitiesBeans);
    }

    /**
     * Builds a bar chart scale from the daily student counts. The top label is the largest count
     * rounded up to the next multiple of five, followed by four equal steps down and then 0.
     */
    private void bindReadDataChart(TeacherHomeEntity entity) {
        int max = 0;
        List<TeacherHomeEntity.DaysBean> days = entity.getDays();
        if(days == null || days.size() == 0) {
            recentReadDataLayout.setVisibility(View.GONE);
        } else {
            recentReadDataLayout.setVisibility(View.VISIBLE);
            List<Integer> list = new ArrayList<>();
            for (int i = 0; i < days.size(); i++) {
                list.add(days.get(i).getStudentsNum());
            }
            List<Integer> units = new ArrayList<>();
            // The list cannot be empty here, so Collections.max cannot throw
            // NoSuchElementException.
            int num = Collections.max(list);//最大
            // Always moves up to a larger multiple of five. For 12 it gives 12 + 5 - 2 = 15, for
            // 15 it gives 20, and for 0 it gives 5. The labels for 15 are 15, 12, 9, 6, 3, 0.
            max = num + 5 - num % 5;
            units.add(max);
            for (int i = 4; i > 0; i--) {
                // max is a multiple of five, so max / 5 * i divides exactly. For 20 the steps are
                // 16, 12, 8 and 4.
                units.add(max / 5 * i);
            }
            units.add(0);
            readDataAdapter.setMax(max);
            readUnitAdapter.setNewData(units);
        }
        // Runs even for null or empty days so the old bars are cleared. setMax is called only when
        // there are days.
        readDataAdapter.setNewData(days);
    }


    private void bindCompiledBooks(TeacherHomeEntity entity) {
        // StringBuffer writes a null grade as the text "null" in front of the suffix.
        compiledBookTitleView.setText(new StringBuffer().append(entity.getUnifiedGrade()).append("·统编教材推荐书目管理"));
        List<StudentReadListBookEntity.ReadBooksBean> recommands = entity.getEducationEditorRecommands();
        if(recommands != null && recommands.size() != 0) {
            compiledBooksLayout.setVisibility(View.VISIBLE);
            //补全空位
            if(recommands.size() > 6) {
                List<StudentReadListBookEntity.ReadBooksBean> temp = new ArrayList<>();
                for (int i = 0; i < 6; i++) {
                    temp.add(recommands.get(i));
                }
                readedBookAdapter.setNewData(temp);
            } else {
                // Six or fewer books: pads to a full row by adding placeholders into the
                // response's own list. For example, 4 books gives wei 1 and two placeholders, for
                // 6 cells; 5 gives one placeholder; 3 and 6 give none.
                int wei = recommands.size() % 3;
                if(wei != 0) {
                    for (int i = 0; i < 3 - wei; i++) {
                        StudentReadListBookEntity.ReadBooksBean empty = new StudentReadListBookEntity.ReadBooksBean();
                        empty.setUnifiedBookId("empty");
                        empty.setBookId("empty");
                        recommands.add(empty);
                    }
                }
                readedBookAdapter.setNewData(recommands);
            }
        } else {
            compiledBooksLayout.setVisibility(View.GONE);
            // Empties the grid so books from an earlier load do not stay in the hidden block.
            readedBookAdapter.setNewData(null);
        }

    }

    private void bindGuessLike(TeacherHomeEntity entity) {
        // Raw lists handed to the adapters as they are. Either list may be null or empty while the
        // other has items.
        final List readingNotes = entity.getReadingNotes();
        final List voices = entity.getVoices();
        if((readingNotes == null || readingNotes.size() == 0) && (voices == null || voices.size() == 0)) {
            guessLikeLayout.setVisibility(View.GONE);
            guessLikeRecyclerView.setAdapter(null);
        } else {
            guessLikeLayout.setVisibility(View.VISIBLE);
            guessLikeRecyclerView.setAdapter(new GuessLikeReadNotesAdapter(R.layout.item_guess_like_read_notes, readingNotes));
            // The old listener is removed before check() so the programmatic check cannot fire it
            // with the previous response's lists. The new listener then captures this response's
            // lists.
            guessLikeRadioGroup.setOnCheckedChangeListener(null);
            guessLikeRadioGroup.check(R.id.rbNotes);
            guessLikeRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    switch (checkedId) {
                        case R.id.rbNotes:
                            guessLikeRecyclerView.setAdapter(new GuessLikeReadNotesAdapter(R.layout.item_guess_like_read_notes, readingNotes));
                            break;
                        // Any checked id other than the notes button shows voices, and each switch
                        // builds a new adapter from the captured list.
                        default:
                            final GuessLikeReadVoiceAdapter adapter = new GuessLikeReadVoiceAdapter(R.layout.item_guess_like_read_voice, voices);
                            adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                @Override
                                public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                                    // Only taps on the duration view play audio. A null item
                                    // reaches playVoice, which shows an error toast.
                                    TeacherVoiceByYouLikeEntity.VoicesBean voicesBean = (TeacherVoiceByYouLikeEntity.VoicesBean) adapter.getItem(position);
                                    switch (view.getId()) {
                                        case R.id.tvDuration:
                                            playVoice(voicesBean);
                                            break;
                                    }
                                }
                            });
                            guessLikeRecyclerView.setAdapter(adapter);
                            break;
                    }
                }
            });
        }
    }

    //绑数据
    private void bindRankLists(TeacherHomeEntity entity) {
        // Each block is shown only when its list has items. The adapters always get the list, so a
        // null or empty list clears old rows.
        List<TeacherHomeEntity.TopTeachersBean> topTeachers = entity.getTopTeachers();
        if (topTeachers == null || topTeachers.size() <= 0) {
            rankTeacherLayout.setVisibility(View.GONE);
        } else {
            rankTeacherLayout.setVisibility(View.VISIBLE);
        }
        rankTeacherAdapter.setNewData(topTeachers);
        List<TeacherHomeEntity.TopStudentsBean> topStudents = entity.getTopStudents();
        if (topStudents == null || topStudents.size() <= 0) {
            rankStudentLayout.setVisibility(View.GONE);
        } else {
            rankStudentLayout.setVisibility(View.VISIBLE);
        }
        rankStudentAdapter.setNewData(topStudents);
    }

    private void loadNewsData() {
        // The "more" button is shown only for a valid link, and the link is stored only then. The
        // news block is shown only when there is at least one news item.
        HttpOnNextListener<NewsReadingMoreHealthEntity> resultSubscriber = new HttpOnNextListener<NewsReadingMoreHealthEntity>() {
            @Override
            public void onNext(NewsReadingMoreHealthEntity entity) {
                if (entity != null) {
                    if(StringUtils.isEmpty(entity.getMoreLinkUrl()) || !PhoneUtils.isUrl(entity.getMoreLinkUrl())) {
                        newsMoreView.setVisibility(View.GONE);
                    } else {
                        newsMoreView.setVisibility(View.VISIBLE);
                        newsMoreUrl = entity.getMoreLinkUrl();
                    }
                    List<NewsReadingMoreHealthEntity.NewsInfosBean> newsInfos = entity.getNewsInfos();
                    if(newsInfos == null || newsInfos.size() <= 0) {
                        newsLayout.setVisibility(View.GONE);
                    } else {
                        newsLayout.setVisibility(View.VISIBLE);
                    }
                    newsListAdapter.setNewData(newsInfos);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Does nothing beyond the default handling. The news section keeps its earlier
                // state.
                super.onError(e);
            }
        };
        // Uses the same token and class id as the home request, so news follows the visited class
        // in visit mode.
        MemberMobileLoginEntity user = TeacherApplication.getInstance().getLoginEntity();
        TokenClassRequest request = new TokenClassRequest(resultSubscriber, (RxAppCompatActivity) activity);
        request.setParams(user.getToken(), user.getClassId());
        HttpManager.getInstance().doHttpDeal(request);
    }

    //参观
    private void requestSimulateMode() {
        // Does nothing if already in visit mode, so realClassId is never overwritten by an already
        // visited class id.
        MemberMobileLoginEntity user = TeacherApplication.getInstance().getLoginEntity();
        if(user.isSimulate()) {//已经处于模拟
            ToastUtils.show("当前已为参观模式！");
        } else {
            HttpOnNextListener<TeacherSetTeacherInfoToSeeEntity> resultSubscriber = new HttpOnNextListener<TeacherSetTeacherInfoToSeeEntity>() {
                @Override
                public void onNext(TeacherSetTeacherInfoToSeeEntity entity) {
                    if (entity != null) {
                        ToastUtils.show("当前已设置为参观模式！");
                        MemberMobileLoginEntity user = TeacherApplication.getInstance().getLoginEntity();
                        user.setSimulate(true);//开启模拟标记
                        // Must run before setClassId. Otherwise the real class id would be lost
                        // and leaving visit mode could not restore it.
                        user.setRealClassId(user.getClassId());
                        user.setClassId(entity.getClassId());
                        // Saved and broadcast in the same way as the exit path in initTitleBar.
                        // onShift then reloads the data and shows the visit strip.
                        SharedPrefsUtils.getInstance("config").putString2("user", new Gson().toJson(user));
                        EventBusUtils.post(new ShiftClassEntity(user.getPhase()));
                    }
                }
            };
            ClassInfoRequest6 request = new ClassInfoRequest6(resultSubscriber, (RxAppCompatActivity) activity);
            request.setParams(user.getToken(), user.getClassId());
            HttpManager.getInstance().doHttpDeal(request);
        }
    }

    /*总线*/
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView. No events reach this fragment after
        // destruction.
        EventBusUtils.unregister(this);
    }

    /**
     * Runs on the main thread, so it can touch views directly. It reloads with the class id that
     * is now stored and shows or hides the visit strip.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShift(ShiftClassEntity entity) {
        //刷新数据
        onRefresh();
        refreshSimulateView();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMenuUpdate(HomeMenuUpdateEntity entity) {
        // Reloads after the menu editor reports a change, so the grid reflects the server's saved
        // order. This also reloads the news.
        onRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTeacherInformationUpdate(TeacherInformationEntity entity) {
        // The only source of teacher card data. The event is delivered on the main thread.
        bindTeacherInfo(entity);
    }

    private void bindTeacherInfo(final TeacherInformationEntity entity) {
        // A null entity leaves the card as it is, hidden if no earlier event filled it.
        if (entity != null) {
            teacherInfoLayout.setVisibility(View.VISIBLE);
            lineView.setVisibility(View.VISIBLE);
            ImageLoader.loadPersonImage(activity, entity.getAvatar(), avatarView);
            nameView.setText(entity.getName());
            classCodeView.setText(new StringBuffer().append("班级码：").append(entity.getActiveCode()));
            schoolNameView.setText(entity.getSchoolName());
            classPositionView.setText(new StringBuffer().append(entity.getClassName()).append("  ").append(entity.getPosition()));
            String student = new StringBuffer().append("学生 ").append(entity.getStudentNum()).toString();
            SpannableStringBuilder spannablestr = new SpannableStringBuilder(student);
            ForegroundColorSpan gray = new ForegroundColorSpan(Color.parseColor("#7381ed"));
            // The label prefix, two characters and a space, is 3 characters long, so the colour
            // span starts at 3 and covers exactly the digits. For 42 students the text is "学生 42"
            // and the span covers 3 to 5.
            spannablestr.setSpan(gray, 3, String.valueOf(entity.getStudentNum()).length() + 3, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            studentNumView.setText(spannablestr);
            String parents = new StringBuffer().append("家长 ").append(entity.getParentsNum()).toString();
            SpannableStringBuilder spannablestr2 = new SpannableStringBuilder(parents);
            ForegroundColorSpan gray2 = new ForegroundColorSpan(Color.parseColor("#7381ed"));
            // Same span rule for the parent count: prefix length 3 plus the digit count.
            spannablestr2.setSpan(gray2, 3, String.valueOf(entity.getParentsNum()).length() + 3, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            parentsNumView.setText(spannablestr2);
            classCodeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClassCodeDialog classCodeDialog = new ClassCodeDialog(activity);
                    // The dialog title is the school name, a line break, then the class name with
                    // the class-code suffix. The class code and QR image URL follow.
                    classCodeDialog.setData(1, null, new StringBuffer()
                                    .append(entity.getSchoolName()).append("\n")
                                    .append(entity.getClassName()).append("阅赞班级码")
                                    .toString(),
                            entity.getActiveCode(), entity.getQrcodeImageUrl());
                    classCodeDialog.show();
                }
            });
            avatarView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(activity, PersonalInformationActivity.class);
                    Bundle bundle = new Bundle();
                    // Passes the same entity that filled the card, as a Serializable extra.
                    bundle.putSerializable("userEntity", entity);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            });
        }
    }

    private void playVoice(TeacherVoiceByYouLikeEntity.VoicesBean voicesBean) {
        if(voicesBean != null) {
            // Starts MusicPlayService with the voice id, URL, title, avatar, length and name, with
            // isDefault false. A null item only shows a toast and starts nothing.
            Intent intent = new Intent(activity, MusicPlayService.class);
            intent.putExtra("voiceId", voicesBean.getStudentVoiceId());
            intent.putExtra("voiceUrl", voicesBean.getStudentVoiceUrl());
            intent.putExtra("title", voicesBean.getTitle());
            intent.putExtra("icon", voicesBean.getAvatar());
            intent.putExtra("isDefault", false);
            intent.putExtra("minutes", voicesBean.getMinutes());
            intent.putExtra("name", voicesBean.getName());
            activity.startService(intent);
        } else {
            ToastUtils.show("播放错误，请尝试刷新！");
        }

    }
}
