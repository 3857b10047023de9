/*
 * Shows one recommended book for the teacher's class and lets the teacher take it off the shelf or
 * remind students who have not read it. The book id and a mode flag come from the launching
 * Intent. loadData sends a detail request whose callback fills a header inside the list adapter,
 * the reading-activity rows and today's read and unread counts. Each of the three network actions
 * (detail, off-shelf, reminder) builds a request from the logged-in user's token and class id plus
 * bookId and hands it to HttpManager. A listener field reacts when onNext delivers that request's
 * result.
 */
package com.talvolor.goodreadingteacher.activity.home;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.TeacherApplication;
import com.talvolor.goodreadingteacher.request.BookClassRequest;
import com.talvolor.goodreadingteacher.request.BookInfoRequest;
import com.talvolor.goodreadingteacher.request.BookRequest;
import com.talvolor.goodreadingteacher.adapter.RecommendBookDetailAdapter;
import com.talvolor.goodreadingteacher.base.BaseActivity;
import com.talvolor.goodreadingteacher.entity.MemberMobileLoginEntity;
import com.talvolor.goodreadingteacher.entity.RecommendBookDetailEntity;
import com.talvolor.goodreadingteacher.utils.ToastUtils;
import com.talvolor.goodreadingteacher.utils.ImageLoader;
import com.talvolor.goodreadingteacher.utils.StringUtils;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.http.HttpManager;

import java.util.List;

/**
 * 图书详情页面
 */
public class RecommendBookDetailActivity extends BaseActivity {
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.rvDetail)
    RecyclerView rvDetail;
    @BindView(R.id.tvTodayReadNum)
    TextView tvTodayReadNum;
    @BindView(R.id.tvTodayUnreadNum)
    TextView tvTodayUnreadNum;
    @BindView(R.id.ivSendMessage)
    ImageView ivSendMessage;
    /**
     * Its header view holds the cover and text fields below, and its rows are the book's reading
     * activities.
     */
    private RecommendBookDetailAdapter bookAdapter;
    private ImageView ivBookIcon;
    private TextView tvBookName;
    private TextView tvBookAuthor;
    private TextView tvBookPublisher;
    private TextView tvReadRadio;
    private String bookId;
    private boolean isUnified;//是否是统一管理

    @Override
    protected void initData() {
        // bookId is sent with every request of this screen, and it stays null if the extra is
        // absent.
        bookId = getIntent().getStringExtra("bookId");
        // Defaults to false, which keeps the fixed title set in initToolbar.
        isUnified = getIntent().getBooleanExtra("isUnified", false);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.act_recommend_book_detail);
        // Binding must follow setContentView, since the views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
        initToolbar();
        initRecyclerView();
    }

    private void initToolbar() {
        tvTitle.setText(R.string.book_detail);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RecommendBookDetailActivity.this.finish();
            }
        });
        // The off-shelf button starts visible here, and the detail callback hides it whenever
        // isGoodReadingRecommend() is true.
        tvRight.setText(R.string.offline);
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showOffShelfDialog();
            }
        });
    }

    private void initRecyclerView() {
        rvDetail.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // The adapter starts with no rows; they arrive through setNewData in the detail callback.
        bookAdapter = new RecommendBookDetailAdapter(R.layout.item_recommend_book_detail, null);
        rvDetail.setAdapter(bookAdapter);
        // The header is inflated with a null parent and attached through the adapter. Its child
        // views are cached in fields so the callback can fill them without further lookups.
        View headView = LayoutInflater.from(context).inflate(R.layout.head_recommend_book_detail, null);
        bookAdapter.addHeaderView(headView);
        ivBookIcon = (ImageView) headView.findViewById(R.id.ivBookIcon);
        tvBookName = (TextView) headView.findViewById(R.id.tvBookName);
        tvBookAuthor = (TextView) headView.findViewById(R.id.tvBookAuthor);
        tvBookPublisher = (TextView) headView.findViewById(R.id.tvBookPublisher);
        tvReadRadio = (TextView) headView.findViewById(R.id.tvReadRadio);
    }

    @Override
    protected void loadData() {
        loadBookDetail();
    }

    /**
     * Runs when the detail response arrives, and a null result leaves the screen unchanged.
     */
    private HttpOnNextListener bookDetailCallback = new HttpOnNextListener<RecommendBookDetailEntity>() {
        @Override
        public void onNext(RecommendBookDetailEntity mData) {
            if (mData != null) {
                if (isUnified) {
                    // In unified mode the title becomes the book title in 《》 brackets followed by
                    // a fixed suffix, so a title X gives 《X》自主管理.
                    tvTitle.setText(new StringBuffer().append("《").append(mData.getTitle()).append("》").append("自主管理"));
                }
                if (mData.isGoodReadingRecommend()) {
                    tvRight.setVisibility(View.GONE);
                } else {
                    tvRight.setVisibility(View.VISIBLE);
                }
                ImageLoader.loadBookCover(context, mData.getIconUrl(), ivBookIcon);
                tvBookName.setText(mData.getTitle());
                tvBookAuthor.setText(StringUtils.appendSuffix(mData.getAuthor()));
                tvBookPublisher.setText(mData.getPublisher());
                // The ratio is printed as returned with a percent sign appended, so 75 becomes
                // 75%.
                tvReadRadio.setText(new StringBuffer().append(mData.getClassReadRatio()).append("%"));
                List<RecommendBookDetailEntity.ReadingActivitiesBean> data = mData.getReadingActivities();
                bookAdapter.setNewData(data);
                tvTodayReadNum.setText(new StringBuffer().append("已读：").append(mData.getTodayReadNum()));
                int unReadNum = mData.getTodayUnreadNum();
                tvTodayUnreadNum.setText(new StringBuffer().append("未读：").append(unReadNum));
                // With zero unread students only a toast appears and the send button gets no click
                // listener, so no reminder can be sent. Otherwise tapping the button calls
                // sendReminder.
                if (unReadNum == 0) {
                    ToastUtils.show("所有的同学都已读此书！");
                } else {
                    ivSendMessage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            sendReminder();
                        }
                    });
                }
            }

        }
    };

    private void loadBookDetail() {
        // The request carries bookId, token and class id in that order.
        BookRequest bookRequest = new BookRequest(bookDetailCallback, this);
        MemberMobileLoginEntity user = TeacherApplication.getInstance().getLoginEntity();
        // getLoginEntity() must return a logged-in user here, since its token and classId are read
        // without a null check.
        bookRequest.setParams(bookId, user.getToken(), user.getClassId());
        HttpManager.getInstance().doHttpDeal(bookRequest);
    }

    /**
     * Asks for confirmation before the off-shelf request. The negative button has no listener, so
     * it only closes the dialog.
     */
    private void showOffShelfDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("温馨提示");
        builder.setMessage("确定要下架此书吗?");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                offShelfBook();
            }
        });
        builder.setNegativeButton("取消", null);
        builder.show();
    }

    /**
     * On success the screen closes after the toast.
     */
    private HttpOnNextListener offShelfCallback = new HttpOnNextListener<MemberMobileLoginEntity>() {
        @Override
        public void onNext(MemberMobileLoginEntity mData) {
            ToastUtils.show("图书下架成功！");
            RecommendBookDetailActivity.this.finish();
        }
    };


    /**
     * 下架图书
     */
    private void offShelfBook() {
        BookInfoRequest offShelfRequest = new BookInfoRequest(offShelfCallback, this);
        MemberMobileLoginEntity user = TeacherApplication.getInstance().getLoginEntity();
        // This request takes token and class id before bookId, unlike the detail request.
        offShelfRequest.setParams(user.getToken(), user.getClassId(), bookId);
        HttpManager.getInstance().doHttpDeal(offShelfRequest);
    }

    /**
     * Untyped listener: the response content is ignored and only a toast confirms the reminder.
     */
    private HttpOnNextListener noReaderCallback = new HttpOnNextListener() {
        @Override
        public void onNext(Object mData) {
            ToastUtils.show("已通知没有读此书的学生！");
        }
    };

    /**
     * 给未读学生发送提醒
     */
    private void sendReminder() {
        BookClassRequest reminderRequest = new BookClassRequest(noReaderCallback, this);
        MemberMobileLoginEntity user = TeacherApplication.getInstance().getLoginEntity();
        // Uses the same token, class id and bookId order as the off-shelf request, with an empty
        // string as the fourth argument.
        reminderRequest.setParams(user.getToken(), user.getClassId(), bookId, "");
        HttpManager.getInstance().doHttpDeal(reminderRequest);
    }
}
