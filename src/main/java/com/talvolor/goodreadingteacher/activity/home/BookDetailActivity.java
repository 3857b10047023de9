/*
 * Shows one library book and lists which classmates are reading it, have read it or own it, and
 * lets a shelf admin take the book off the shelf. initData takes the book id from the intent.
 * initView binds the views and builds a list whose header holds the book fields. loadData starts a
 * pull-to-refresh that sends the detail request, and the response fills the header, toggles the
 * off-shelf action and replaces the classmate groups. Confirming the dialog sends the off-shelf
 * request and closes the screen on success, and both requests read the token and class id from the
 * application's login entity.
 */
package com.talvolor.goodreadingteacher.activity.home;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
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
import com.talvolor.goodreadingteacher.adapter.BookDetailGroupAdapter;
import com.talvolor.goodreadingteacher.base.BaseActivity;
import com.talvolor.goodreadingteacher.entity.BookDetailAvatarEntity;
import com.talvolor.goodreadingteacher.entity.LibraryBookEntity;
import com.talvolor.goodreadingteacher.entity.MemberMobileLoginEntity;
import com.talvolor.goodreadingteacher.request.BookDetailRequest;
import com.talvolor.goodreadingteacher.request.BookIdRequest;
import com.talvolor.goodreadingteacher.utils.ImageLoader;
import com.talvolor.goodreadingteacher.utils.StringUtils;
import com.talvolor.goodreadingteacher.utils.ToastUtils;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.http.HttpManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 书库图书详情：图书信息，以及在读、读过、拥有此书的同学
 */
public class BookDetailActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.srlBookDetailPull)
    SwipeRefreshLayout srlBookDetailPull;
    @BindView(R.id.rvStudentGroup)
    RecyclerView rvStudentGroup;

    private BookDetailGroupAdapter groupAdapter;
    private ImageView ivBookIcon;
    private TextView tvBookName;
    private TextView tvBookAuthor;
    private TextView tvBookPublisher;
    private TextView tvReadRatio;
    /**
     * Book id from the intent's "bookId" extra; it is null when the extra is absent and is sent as
     * is in both requests.
     */
    private String bookId;

    @Override
    protected void initData() {
        bookId = getIntent().getStringExtra("bookId");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.act_book_detail);
        // Binding must come before initTitleBar and initRecyclerView, which use the bound fields.
        ButterKnife.bind(this);
        initTitleBar();
        initRecyclerView();
    }

    private void initTitleBar() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTitle.setText(R.string.book_detail);
        // The off-shelf action shows only once the detail says the teacher manages this shelf.
        tvRight.setText(R.string.offline);
        tvRight.setVisibility(View.GONE);
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showOffShelfDialog();
            }
        });
    }

    private void initRecyclerView() {
        rvStudentGroup.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // The adapter starts with no items; onNext supplies the groups through setNewData.
        groupAdapter = new BookDetailGroupAdapter(R.layout.item_book_detail_group, null);
        rvStudentGroup.setAdapter(groupAdapter);
        // The header is inflated after ButterKnife.bind and is never part of the activity layout,
        // so its views are looked up here by hand; a header added once stays above every later
        // data set.
        View headView = LayoutInflater.from(context).inflate(R.layout.head_book_detail, null);
        groupAdapter.addHeaderView(headView);
        ivBookIcon = (ImageView) headView.findViewById(R.id.ivBookIcon);
        tvBookName = (TextView) headView.findViewById(R.id.tvBookName);
        tvBookAuthor = (TextView) headView.findViewById(R.id.tvBookAuthor);
        tvBookPublisher = (TextView) headView.findViewById(R.id.tvBookPublisher);
        tvReadRatio = (TextView) headView.findViewById(R.id.tvReadRatio);
    }

    @Override
    protected void loadData() {
        // Posting waits until the layout has been laid out before showing the spinner and sending
        // the first request; onRefresh then runs the same way as on a user pull.
        srlBookDetailPull.setOnRefreshListener(this);
        srlBookDetailPull.post(new Runnable() {
            @Override
            public void run() {
                srlBookDetailPull.setRefreshing(true);
                onRefresh();
            }
        });
    }

    @Override
    public void onRefresh() {
        // Each refresh sends a new request; the argument order is book id, token, class id.
        BookDetailRequest request = new BookDetailRequest(bookDetailCallback, this);
        MemberMobileLoginEntity user = TeacherApplication.getInstance().getLoginEntity();
        request.setParams(bookId, user.getToken(), user.getClassId());
        HttpManager.getInstance().doHttpDeal(request);
    }

    /**
     * Held in a field so every refresh reuses one listener; field initialisation sets it during
     * construction, before any refresh can run.
     */
    private HttpOnNextListener bookDetailCallback = new HttpOnNextListener<LibraryBookEntity>() {
        @Override
        public void onNext(LibraryBookEntity data) {
            // The spinner stops first so it ends even when data is null, in which case the page
            // keeps what it already showed.
            if (srlBookDetailPull.isRefreshing()) {
                srlBookDetailPull.setRefreshing(false);
            }
            if (data != null) {
                tvRight.setVisibility(data.isIsAdmin() ? View.VISIBLE : View.GONE);
                LibraryBookEntity.BookInformationBean book = data.getBookInformation();
                if (book != null) {
                    ImageLoader.loadBookCover(context, book.getIconUrl(), ivBookIcon);
                    tvBookName.setText(book.getTitle());
                    tvBookAuthor.setText(StringUtils.appendSuffix(book.getAuthor()));
                    tvBookPublisher.setText(book.getPublisher());
                    // For a ratio of 35 the line reads 班级阅读率：35%.
                    tvReadRatio.setText(new StringBuffer().append("班级阅读率：").append(book.getClassReadRatio()).append("%"));
                }
                // One group per classmate list; an empty list leaves its group out.
                List<BookDetailAvatarEntity> groups = new ArrayList<>();
                addGroup(groups, "正在读的同学", data.getReadingClassmates());
                addGroup(groups, "读过的同学", data.getReadClassmates());
                addGroup(groups, "拥有此书的同学", data.getOwnClassmates());
                // setNewData replaces the whole list, so repeated pulls never stack duplicate
                // groups; groups come in the fixed order reading, read, own.
                groupAdapter.setNewData(groups);
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            // Only the spinner is reset on failure, so the user can pull again.
            if (srlBookDetailPull.isRefreshing()) {
                srlBookDetailPull.setRefreshing(false);
            }
        }
    };

    /**
     * Adds nothing for a null or empty list; otherwise the title gets the count, e.g. 读过的同学 with 3
     * classmates becomes 读过的同学(3).
     */
    private void addGroup(List<BookDetailAvatarEntity> groups, String title, List<LibraryBookEntity.ReadingClassmatesBean> classmates) {
        if (classmates != null && classmates.size() > 0) {
            groups.add(new BookDetailAvatarEntity(new StringBuffer().append(title).append("(").append(classmates.size()).append(")").toString(), classmates));
        }
    }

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
        // A null listener still closes the dialog and does nothing else.
        builder.setNegativeButton("取消", null);
        builder.show();
    }

    /**
     * 下架图书
     */
    private void offShelfBook() {
        HttpOnNextListener offShelfCallback = new HttpOnNextListener<MemberMobileLoginEntity>() {
            @Override
            public void onNext(MemberMobileLoginEntity mData) {
                // Success closes the screen; failures go to the listener's default onError.
                ToastUtils.show("图书下架成功！");
                finish();
            }
        };
        // The argument order here is token, class id, book id, unlike the detail request.
        BookIdRequest request = new BookIdRequest(offShelfCallback, this);
        MemberMobileLoginEntity user = TeacherApplication.getInstance().getLoginEntity();
        request.setParams(user.getToken(), user.getClassId(), bookId);
        HttpManager.getInstance().doHttpDeal(request);
    }
}
