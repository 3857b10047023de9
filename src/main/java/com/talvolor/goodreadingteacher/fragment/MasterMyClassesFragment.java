/*
 * Shows the teacher's classes as a paged, pull-to-refresh list and hands each page's response to
 * the host MasterMyClassRomActivity so it can show the course summary. A refresh resets pageIndex
 * to 1 and requests page 1; the first refresh runs automatically once the list is set up.
 * Scrolling to the end increments pageIndex and requests the next page, unless the previous
 * response marked the last page. Every request shares one callback, which uses pageIndex to decide
 * whether to replace or append rows, and steps pageIndex back when a later page fails. Tapping a
 * row opens the course detail screen with that row's course id.
 */
package com.talvolor.goodreadingteacher.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.TeacherApplication;
import com.talvolor.goodreadingteacher.activity.mastertakeread.MasterClassDetailActivity;
import com.talvolor.goodreadingteacher.activity.mastertakeread.MasterMyClassRomActivity;
import com.talvolor.goodreadingteacher.adapter.MasterMyClassesAdapter;
import com.talvolor.goodreadingteacher.base.BaseFragment;
import com.talvolor.goodreadingteacher.entity.FollowReadingMyCourseListEntity;
import com.talvolor.goodreadingteacher.entity.FollowReadingTeacherDetailEntity;
import com.talvolor.goodreadingteacher.entity.MemberMobileLoginEntity;
import com.talvolor.goodreadingteacher.request.PagedClassRequest;
import com.talvolor.goodreadingteacher.utils.DensityUtils;
import com.talvolor.goodreadingteacher.utils.EdgeSpacingDecoration;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;

import java.util.List;

/**
 * Description:
 * 名师带你读-我的班级
 */

public class MasterMyClassesFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    public static final String TAG = MasterMyClassesFragment.class.getSimpleName();


    @BindView(R.id.srlMyClass)
    SwipeRefreshLayout srlMyClass;
    @BindView(R.id.rvMyClass)
    RecyclerView rvMyClass;

    /**
     * Set from each response: it becomes true once a page comes back null or shorter than
     * pageSize, and then the next load-more ends the list instead of fetching.
     */
    private boolean isLastPage;     // 是否为最后一页
    private int pageSize;      // 分页大小
    private int pageIndex;     // 当前页下标

    private MasterMyClassesAdapter myClassAdapter;

    /**
     * Every call from requestCourses uses this callback, so it reads pageIndex when the response
     * arrives to tell which page the data belongs to.
     */
    private HttpOnNextListener requestCallback = new HttpOnNextListener<FollowReadingMyCourseListEntity>(){

        @Override
        public void onNext(FollowReadingMyCourseListEntity entity) {
            if (srlMyClass.isRefreshing()) {
                srlMyClass.setRefreshing(false);
            }
            // Ends the adapter's load-more state after both refreshes and next-page loads, so the
            // footer stops spinning either way.
            myClassAdapter.loadMoreComplete();
            if (entity!=null) {
                // 展示课程信息
                MasterMyClassRomActivity activity= (MasterMyClassRomActivity) getActivity();
                if (activity!=null) {
                    activity.showCourseInfo(entity);
                }
                List<FollowReadingTeacherDetailEntity.CoursesBean> beans=entity.getMyCourses();
                // With pageSize 20, a page of 20 rows means more may follow, while a page of 7
                // rows or a null list marks the end.
                if (beans==null || beans.size()<pageSize) {
                    isLastPage=true;
                }else{
                    isLastPage=false;
                }
                // Page 1 only comes from a refresh, so it replaces the whole list; later pages
                // append, and a null later page adds nothing.
                if (pageIndex==1) {
                    myClassAdapter.setNewData(beans);
                }else if (beans != null) {
                    myClassAdapter.addData(beans);
                }
            }
            // Set after every successful response, so a first page with no rows shows the
            // item_empty layout.
            myClassAdapter.setEmptyView(R.layout.item_empty);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (srlMyClass.isRefreshing()) {
                srlMyClass.setRefreshing(false);
            }
            // Undoes the increment made by the load-more listener so that a retry asks for the
            // same page: a failed page 3 puts pageIndex back to 2, and the next load-more asks for
            // 3 again. A failed page 1 stays at 1.
            if (pageIndex>1) {
                pageIndex--;
            }
            myClassAdapter.loadMoreFail();
        }
    };

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.frag_master_my_classes,container,false);
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    protected void initData() {
        // 参数初始化
        pageSize=20;
        // Paging starts at 1; onRefresh resets pageIndex to this value, and the callback treats 1
        // as "replace the list".
        pageIndex=1;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // 初始化数据
        initRecyclerView();
    }

    private void initRecyclerView(){
        rvMyClass.setLayoutManager(new LinearLayoutManager(activity,LinearLayoutManager.VERTICAL,false));
        // Starts with no rows; data arrives only through requestCallback.
        myClassAdapter=new MasterMyClassesAdapter(R.layout.item_master_my_classes,null);
        myClassAdapter.bindToRecyclerView(rvMyClass);
        // Stops the load-more footer from firing when the first page does not fill the screen.
        myClassAdapter.disableLoadMoreIfNotFullPage();

        // Adds 10dp of spacing, converted to pixels, around the list items.
        rvMyClass.addItemDecoration(new EdgeSpacingDecoration(DensityUtils.dpToPx(10.0F),1,2));

        myClassAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (isLastPage) {
                    myClassAdapter.loadMoreEnd();
                }else{
                    // Increments before requesting so the shared callback sees the new page
                    // number; onError undoes this if the request fails.
                    pageIndex++;
                    requestCourses();
                }
            }
        },rvMyClass);

        myClassAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                FollowReadingTeacherDetailEntity.CoursesBean data= (FollowReadingTeacherDetailEntity.CoursesBean) myClassAdapter.getItem(position);
                if (data!=null) {
                    Intent intent=new Intent(activity, MasterClassDetailActivity.class);
                    intent.putExtra("courseId",data.getCourseId());
                    startActivity(intent);
                }
            }
        });

        srlMyClass.setOnRefreshListener(this);
        // Posted so it runs after the view is laid out; setRefreshing(true) only shows the spinner
        // and does not call the listener, so onRefresh is called directly.
        srlMyClass.post(new Runnable() {
            @Override
            public void run() {
                srlMyClass.setRefreshing(true);
                onRefresh();
            }
        });
    }

    @Override
    protected void loadData() {
        // 懒加载
    }

    private void requestCourses(){
        PagedClassRequest request=new PagedClassRequest(requestCallback, (RxAppCompatActivity) activity);
        MemberMobileLoginEntity user= TeacherApplication.getInstance().getLoginEntity();
        // The page values come from the fields, and the token and class id come from the logged-in
        // user held by TeacherApplication.
        request.setParams(pageIndex,pageSize,user.getToken(),user.getClassId());
        com.wzgiceman.rxretrofitlibrary.retrofit_rx.http.HttpManager.getInstance().doHttpDeal(request);
    }

    @Override
    public void onRefresh() {
        // isLastPage keeps its old value until this page's response resets it.
        pageIndex=1;
        requestCourses();
    }
}
