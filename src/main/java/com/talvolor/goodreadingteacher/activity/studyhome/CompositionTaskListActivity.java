/*
 * Shows the class's writing tasks as a searchable, paged list. Pull-to-refresh, one refresh posted
 * at start-up, a search, a cancel, and an OK result from the publish screen all go through
 * onRefresh. onRefresh resets to page 1 and calls requestTasks with the current keyword. Reaching
 * the end of the list moves to the next page through the same request. One callback replaces or
 * extends the list, uses pageSize to decide whether more pages exist, and on failure steps page
 * back. Tapping a task opens the detail screen with that task's ID.
 */
package com.talvolor.goodreadingteacher.activity.studyhome;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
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
import com.talvolor.goodreadingteacher.request.KeywordSearchRequest3;
import com.talvolor.goodreadingteacher.adapter.CompositionTasksListAdapter;
import com.talvolor.goodreadingteacher.base.BaseActivity;
import com.talvolor.goodreadingteacher.entity.MemberMobileLoginEntity;
import com.talvolor.goodreadingteacher.entity.WritingWritingTasksEntity;
import com.talvolor.goodreadingteacher.utils.ToastUtils;
import com.talvolor.goodreadingteacher.utils.EdgeSpacingDecoration;
import com.talvolor.goodreadingteacher.utils.DensityUtils;
import com.talvolor.goodreadingteacher.utils.StringUtils;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.http.HttpManager;

import java.util.List;

/*
    作文任务列表
 */
public class CompositionTaskListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    //标题
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvRight)
    TextView tvRight;

    //搜索
    @BindView(R.id.etSearch)
    EditText etSearch;

    @BindView(R.id.tvCancel)
    TextView tvCancel;

    //列表
    @BindView(R.id.srlCompositionTasks)
    SwipeRefreshLayout srlCompositionTasks;
    @BindView(R.id.rvComposition)
    RecyclerView rvComposition;

    /**
     * Bound to the list in initList; its items are read back by position in the click listener.
     */
    private CompositionTasksListAdapter taskAdapter;//作文列表

    /**
     * Also the threshold for noMore: a response with fewer tasks than this ends paging.
     */
    private int pageSize;//页大小
    private int page;//页码
    private boolean noMore;//是否没有更多数据
    /**
     * Sent with every request, load-more pages included, so paging stays within the current
     * search. It changes only on a submitted non-empty search or on cancel.
     */
    private String keyword = "";//搜索关键字

    @Override
    protected void initData() {
        pageSize = 20;
        page = 1;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.act_composition_tasks);
        // Views must be bound before the three init steps use them.
        ButterKnife.bind(this);
        initToolbar();
        initSearch();
        initList();
    }

    //标题
    private void initToolbar() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTitle.setText(R.string.composition_analyze);
        tvRight.setVisibility(View.VISIBLE);
        Drawable icon = getResources().getDrawable(R.drawable.my_class_add);
        tvRight.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, CompositionPublishActivity.class);
                // Request code 1 is the one onActivityResult checks to reload the list after
                // publishing.
                startActivityForResult(intent, 1);
            }
        });
    }

    //搜索
    private void initSearch() {
        //搜索框获取焦点状态处理
        etSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // The cancel button and the soft keyboard follow focus: both appear when the box
                // gains focus and go away when it loses focus.
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (hasFocus) {
                    tvCancel.setVisibility(View.VISIBLE);
                    inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_FORCED);
                } else {
                    tvCancel.setVisibility(View.GONE);
                    inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
        });
        //取消
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing focus first fires the focus listener, which hides the cancel button and
                // the keyboard before the unfiltered reload.
                etSearch.clearFocus();
                //关键字为空
                keyword = "";
                etSearch.setText(keyword);
                onRefresh();
            }
        });
        //搜索
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled. An empty entry shows a prompt and
                // keeps the previous keyword.
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEARCH:
                        String key = v.getText().toString();
                        if (StringUtils.isEmpty(key)) {
                            ToastUtils.show("请输入关键字搜索");
                        } else {
                            keyword = key;
                            onRefresh();
                        }
                        break;
                    default:
                        break;
                }
                // Returns true for every action, so the editor never falls back to its default
                // action handling.
                return true;
            }
        });
    }

    //列表
    private void initList() {
        //列表
        rvComposition.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        taskAdapter = new CompositionTasksListAdapter(R.layout.item_composition_tasks, null);
        // Binding the adapter to the list lets it manage that view, which setEmptyView by layout
        // ID relies on later.
        taskAdapter.bindToRecyclerView(rvComposition);
        // Same 12 dp spacing as the detail screen, converted to pixels, with different final
        // arguments.
        rvComposition.addItemDecoration(new EdgeSpacingDecoration(DensityUtils.dpToPx(12.0F), 1, 0));

        //点击
        taskAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                WritingWritingTasksEntity.WritingTasksBean taskBean = (WritingWritingTasksEntity.WritingTasksBean) taskAdapter.getItem(position);
                if (taskBean != null) {
                    String taskId = taskBean.getWritingTaskId();
                    if (taskId != null) {
                        Intent intent = new Intent(context, CompositionTaskDetailActivity.class);
                        // Passed under "writingTaskId", the key the detail activity reads in
                        // initData.
                        intent.putExtra("writingTaskId", taskBean.getWritingTaskId());
                        startActivity(intent);
                    }
                }
            }
        });

        //刷新
        srlCompositionTasks.setOnRefreshListener(this);
        //请求数据
        srlCompositionTasks.post(new Runnable() {
            @Override
            public void run() {
                srlCompositionTasks.setRefreshing(true);
                onRefresh();
            }
        });

        //加载更多
        taskAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // When the last page was short, the footer shows its end state. Otherwise page
                // goes up by one and the same request is sent.
                if (noMore) {
                    taskAdapter.loadMoreEnd();
                } else {
                    page++;
                    requestTasks();
                }
            }
        }, rvComposition);
        taskAdapter.disableLoadMoreIfNotFullPage();
    }

    @Override
    protected void loadData() {

    }

    //获取列表
    private void requestTasks() {
        // The keyword, page size, page, token and class ID are all read at call time, so a refresh
        // picks up the current search.
        KeywordSearchRequest3 request = new KeywordSearchRequest3(callback, this);
        MemberMobileLoginEntity member = TeacherApplication.getInstance().getLoginEntity();
        request.setParams(keyword, pageSize, page, member.getToken(), member.getClassId());
        HttpManager.getInstance().doHttpDeal(request);
    }

    //填充数据
    private HttpOnNextListener callback = new HttpOnNextListener<WritingWritingTasksEntity>() {
        @Override
        public void onNext(WritingWritingTasksEntity taskEntity) {
            // Stops the pull spinner whether this response came from a refresh or a load-more.
            if (srlCompositionTasks.isRefreshing()) {
                srlCompositionTasks.setRefreshing(false);
            }
            taskAdapter.loadMoreComplete();
            if (taskEntity != null) {
                List<WritingWritingTasksEntity.WritingTasksBean> tasks = taskEntity.getWritingTasks();
                // Example with pageSize 20: 20 tasks leaves paging open; 5 tasks or a null list
                // ends it.
                if (tasks != null && tasks.size() >= pageSize) {
                    noMore = false;
                } else {
                    noMore = true;
                }
                // Page 1 replaces everything, even with a null list. Later pages append only
                // non-null lists.
                if (page == 1) {
                    taskAdapter.setNewData(tasks);
                } else if (tasks != null) {
                    taskAdapter.addData(tasks);
                }
            }
            // Reapplied after every successful response, so an empty result shows the empty-state
            // layout.
            taskAdapter.setEmptyView(R.layout.item_empty);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (srlCompositionTasks.isRefreshing()) {
                srlCompositionTasks.setRefreshing(false);
            }
            // Undoes the load-more increment so a retry asks for the same page. Example: a failed
            // page 4 leaves page at 3.
            if (page > 1) {
                page--;
            }
            taskAdapter.loadMoreFail();
        }
    };

    @Override
    public void onRefresh() {
        // Always restarts from page 1 with the current keyword.
        page = 1;
        requestTasks();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request code 1, the publish screen, triggers a reload; cancelled
        // returns leave the list as it is.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    onRefresh();
                    break;
            }
        }
    }
}
