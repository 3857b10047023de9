/*
 * Shows the reading phases of one unified book for one student as a pull-to-refresh list. The
 * arguments supply the book id, the student id and the stage type. initView starts a refresh as
 * soon as the layout is posted, and each refresh sends a StudentStageRequest with the logged-in
 * user's token and class id. A response replaces the adapter's data and is also handed to the
 * hosting UnifiedBookPhaseActivity. A failure only stops the spinner.
 */
package com.talvolor.goodreadingteacher.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.TeacherApplication;
import com.talvolor.goodreadingteacher.activity.studyhome.UnifiedBookPhaseActivity;
import com.talvolor.goodreadingteacher.adapter.UnifiedReadThroughAdapter;
import com.talvolor.goodreadingteacher.base.BaseFragment;
import com.talvolor.goodreadingteacher.entity.MemberMobileLoginEntity;
import com.talvolor.goodreadingteacher.entity.UnifiedBookLoadReadingEntity;
import com.talvolor.goodreadingteacher.request.StudentStageRequest;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;

public class UnifiedReadThroughFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    public static final String TAG = UnifiedReadThroughFragment.class.getSimpleName();
    @BindView(R.id.srlRefresh)
    SwipeRefreshLayout srlRefresh;
    @BindView(R.id.rvReadThrough)
    RecyclerView rvReadThrough;

    private String unifiedBookId;
    private String studentId;
    /**
     * Defaults to 0 when the argument is absent, because Bundle.getInt returns 0 for a missing
     * key.
     */
    private int stageType;

    private UnifiedReadThroughAdapter readThroughAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.frag_unified_read_through, container, false);
        ButterKnife.bind(this, v);

        return v;
    }

    @Override
    protected void initData() {
        Bundle b = getArguments();
        // With no arguments, both ids stay null and stageType stays 0, and these values are still
        // sent by every refresh.
        if(b != null) {
            unifiedBookId = b.getString("unifiedBookId");
            studentId = b.getString("studentId");
            stageType = b.getInt("stageType");
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        srlRefresh.setOnRefreshListener(this);
        // The posted runnable runs after initView returns, so setupRecyclerView has already
        // created the adapter that onNext writes to. setRefreshing is also called only once the
        // view is in the message loop.
        srlRefresh.post(new Runnable() {
            @Override
            public void run() {
                srlRefresh.setRefreshing(true);
                onRefresh();
            }
        });

        setupRecyclerView();
    }

    private void setupRecyclerView() {
        rvReadThrough.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        // The adapter starts with no list; each successful refresh swaps in the response's reading
        // phases through setNewData.
        readThroughAdapter = new UnifiedReadThroughAdapter(R.layout.item_unified_read_through, null);
        rvReadThrough.setAdapter(readThroughAdapter);
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onRefresh() {
        loadBookData();
    }

    private void loadBookData() {
        HttpOnNextListener<UnifiedBookLoadReadingEntity> subscriber = new HttpOnNextListener<UnifiedBookLoadReadingEntity>() {
            @Override
            public void onNext(UnifiedBookLoadReadingEntity entity) {
                // Both onNext and onError clear the spinner, so a pull gesture ends whether or not
                // the request succeeds.
                if(srlRefresh.isRefreshing()) {
                    srlRefresh.setRefreshing(false);
                }
                if(entity != null) {
                    readThroughAdapter.setNewData(entity.getReadingPhase());
                    // The host is cast to UnifiedBookPhaseActivity so it can show the book
                    // details; any other host type throws ClassCastException here.
                    if(activity != null) {
                        ((UnifiedBookPhaseActivity)activity).bindBookInfo(entity);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if(srlRefresh.isRefreshing()) {
                    srlRefresh.setRefreshing(false);
                }
            }
        };

        // A null login entity throws NullPointerException here, before any request is built.
        MemberMobileLoginEntity user = TeacherApplication.getInstance().getLoginEntity();
        // The request constructor needs an RxAppCompatActivity, so the host must also extend that
        // class.
        StudentStageRequest request = new StudentStageRequest(subscriber, (RxAppCompatActivity) activity);
        request.setParams(user.getToken(), user.getClassId(), unifiedBookId, studentId, stageType);
        com.wzgiceman.rxretrofitlibrary.retrofit_rx.http.HttpManager.getInstance().doHttpDeal(request);
    }
}
