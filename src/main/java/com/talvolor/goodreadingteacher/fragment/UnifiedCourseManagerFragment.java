/*
 * Shows the outline of one unified book in five text views (preview, time, method, task, result),
 * fetched from the server. initData reads the book id from the arguments. initView hooks up
 * pull-to-refresh and starts a first load. Each refresh sends one request built from the logged-in
 * user's token and class id plus that book id. A successful response fills the five views, and
 * both success and error stop the spinner.
 */
package com.talvolor.goodreadingteacher.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.TeacherApplication;
import com.talvolor.goodreadingteacher.base.BaseFragment;
import com.talvolor.goodreadingteacher.request.UnifiedBookInfoRequest;
import com.talvolor.goodreadingteacher.entity.MemberMobileLoginEntity;
import com.talvolor.goodreadingteacher.entity.UnifiedBookOutlineEntity;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.http.HttpManager;

public class UnifiedCourseManagerFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.srlRefresh)
    SwipeRefreshLayout srlRefresh;
    @BindView(R.id.tvPreview)
    TextView tvPreview;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvMethod)
    TextView tvMethod;
    @BindView(R.id.tvTask)
    TextView tvTask;
    @BindView(R.id.tvResult)
    TextView tvResult;

    /**
     * Book id sent with every outline request; it stays null when the fragment has no arguments or
     * no "unifiedBookId" entry.
     */
    private String bookId;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_unified_course_manager, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initData() {
        Bundle args = getArguments();
        if (args != null) {
            bookId = args.getString("unifiedBookId");
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Registers this fragment so that a user's pull calls onRefresh, which reloads the
        // outline.
        srlRefresh.setOnRefreshListener(this);
        // 进入页面时自动加载数据
        srlRefresh.post(new Runnable() {
            @Override
            public void run() {
                // This runs through post so the spinner is set after layout, since setting it
                // directly in initView may not show it. setRefreshing(true) does not call the
                // listener, so onRefresh is called here by hand.
                srlRefresh.setRefreshing(true);
                onRefresh();
            }
        });
    }

    /**
     * Left empty; loading starts from the posted first refresh in initView and from later pulls.
     */
    @Override
    protected void loadData() {

    }

    /**
     * There is no paging, so every refresh fetches the whole outline and overwrites all five
     * texts.
     */
    @Override
    public void onRefresh() {
        loadBookOutline();
    }

    /**
     * 加载书本概要
     */
    private void loadBookOutline() {
        // Both callbacks stop the spinner, but only onNext touches the text views.
        HttpOnNextListener httpSubscriber = new HttpOnNextListener<UnifiedBookOutlineEntity>() {
            @Override public void onNext(UnifiedBookOutlineEntity unifiedBookOutlineEntity) {
                if (srlRefresh.isRefreshing()) {
                    srlRefresh.setRefreshing(false);
                }
                // A null entity or null book info leaves the previous texts on screen, so an empty
                // answer does not blank the page.
                if (unifiedBookOutlineEntity != null) {
                    UnifiedBookOutlineEntity.UnifiedBookInfoBean info = unifiedBookOutlineEntity.getUnifiedBookInfo();
                    if (info != null) {
                        tvPreview.setText(info.getPreview());
                        tvTime.setText(info.getTime());
                        tvMethod.setText(info.getMethod());
                        tvTask.setText(info.getTask());
                        tvResult.setText(info.getResult());
                    }
                }
            }

            @Override public void onError(Throwable e) {
                // The error goes to the base listener first; after that only the spinner is
                // stopped, and the texts keep what was shown before.
                super.onError(e);
                if (srlRefresh.isRefreshing()) {
                    srlRefresh.setRefreshing(false);
                }
            }
        };
        // The request needs a logged-in user, because token and class id are read from the login
        // entity held by the application object.
        MemberMobileLoginEntity mUser = TeacherApplication.getInstance().getLoginEntity();
        // The host activity is cast to RxAppCompatActivity, so the fragment must sit in such an
        // activity or this line throws ClassCastException.
        UnifiedBookInfoRequest httpRequest = new UnifiedBookInfoRequest(httpSubscriber, (RxAppCompatActivity) activity);
        httpRequest.setParams(mUser.getToken(), mUser.getClassId(), bookId);
        // Hands the request to the shared HttpManager instance; the result comes back through
        // httpSubscriber.
        HttpManager.getInstance().doHttpDeal(httpRequest);
    }
}
