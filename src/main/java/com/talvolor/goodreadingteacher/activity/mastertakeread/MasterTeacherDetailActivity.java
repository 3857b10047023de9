/*
 * Shows one provider's detail screen, using the provider id passed in the launching intent. The
 * swipe-to-refresh layout drives loading: initContent posts a runnable that turns the spinner on
 * and calls onRefresh, which sends a request through requestDetail. The shared detailCallback
 * turns the spinner off and fills the header views, a vertical course-series list and a horizontal
 * hot-lesson strip. Both list sections start hidden and are shown only when the response carries a
 * non-empty list. Tapping an item in either list opens MasterClassDetailActivity with the item's
 * course id, and hot lessons also pass a lesson id.
 */
package com.talvolor.goodreadingteacher.activity.mastertakeread;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.TeacherApplication;
import com.talvolor.goodreadingteacher.request.ProviderRequest;
import com.talvolor.goodreadingteacher.adapter.MasterMyClassesAdapter;
import com.talvolor.goodreadingteacher.adapter.MasterTeacherDetailHotClassAdapter;
import com.talvolor.goodreadingteacher.base.BaseActivity;
import com.talvolor.goodreadingteacher.entity.FollowReadingTeacherDetailEntity;
import com.talvolor.goodreadingteacher.entity.MemberMobileLoginEntity;
import com.talvolor.goodreadingteacher.utils.DensityUtils;
import com.talvolor.goodreadingteacher.utils.EdgeSpacingDecoration;
import com.talvolor.goodreadingteacher.utils.ImageLoader;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.http.HttpManager;

import java.util.List;

public class MasterTeacherDetailActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener{

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.srlTeacherDetail)
    SwipeRefreshLayout srlTeacherDetail;
    @BindView(R.id.ivBgImg)
    ImageView ivBgImg;
    @BindView(R.id.ivAvatar)
    ImageView ivAvatar;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvProFile)
    TextView tvProFile;
    @BindView(R.id.llClassList)
    LinearLayout llClassList;
    @BindView(R.id.tvClassesTitle)
    TextView tvClassesTitle;
    @BindView(R.id.rvClasses)
    RecyclerView rvClasses;
    @BindView(R.id.llRecommendVideo)
    LinearLayout llRecommendVideo;
    @BindView(R.id.rvRecommendClass)
    RecyclerView rvRecommendClass;

    /**
     * Created with no data in initClassList; each response replaces its rows through setNewData in
     * showCourses.
     */
    private MasterMyClassesAdapter classesAdapter;
    /**
     * Stays null if there is no intent or no "ProviderId" extra, and is then sent to the request
     * as null.
     */
    private String providerId;
    private MasterTeacherDetailHotClassAdapter hotClassAdapter;

    @Override
    protected void initData() {
        Intent intent=getIntent();
        if (intent!=null){
            providerId=intent.getStringExtra("ProviderId");
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind, because binding looks the views up in
        // it, and initToolbar and initContent use the bound fields, so they must come after bind.
        setContentView(R.layout.act_master_teacher_detail);
        ButterKnife.bind(this);
        initToolbar();
        initContent();
    }

    private void initToolbar() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tvTitle.setText(R.string.teacher_detail);
    }

    private void initContent() {
        initClassList();
        initHotClassList();
        srlTeacherDetail.setOnRefreshListener(this);
        // Posted to run after the view is attached. Calling setRefreshing(true) from code does not
        // call the refresh listener, so onRefresh is called by hand to start the first load.
        srlTeacherDetail.post(new Runnable() {
            @Override public void run() {
                srlTeacherDetail.setRefreshing(true);
                onRefresh();
            }
        });
    }

    /**
     * 初始化课程列表
     */
    private void initClassList() {
        // Hidden until showCourses finds at least one course.
        llClassList.setVisibility(View.GONE);
        rvClasses.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        classesAdapter=new MasterMyClassesAdapter(R.layout.item_master_my_classes,null);
        rvClasses.setAdapter(classesAdapter);
        // The list does not take part in nested scrolling with its parent.
        rvClasses.setNestedScrollingEnabled(false);
        classesAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A null item from the adapter is skipped, so a stale position opens nothing.
                FollowReadingTeacherDetailEntity.CoursesBean courseClassEntity= (FollowReadingTeacherDetailEntity.CoursesBean) classesAdapter.getItem(position);
                if (courseClassEntity!=null){
                    Intent intent = new Intent(context,MasterClassDetailActivity.class);
                    intent.putExtra("courseId", courseClassEntity.getCourseId());
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * 初始化推荐视频
     */
    private void initHotClassList() {
        llRecommendVideo.setVisibility(View.GONE);
        rvRecommendClass.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        hotClassAdapter=new MasterTeacherDetailHotClassAdapter(R.layout.item_master_teacher_detail_hotclass,null);
        rvRecommendClass.setAdapter(hotClassAdapter);
        // Spaces the horizontal items by 15dp, converted to pixels for the device.
        rvRecommendClass.addItemDecoration(new EdgeSpacingDecoration(DensityUtils.dpToPx(15.0F),0,1));
        hotClassAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                FollowReadingTeacherDetailEntity.HotLessonsBean bean= (FollowReadingTeacherDetailEntity.HotLessonsBean) hotClassAdapter.getItem(position);
                if (bean!=null){
                    Intent intent = new Intent(context,MasterClassDetailActivity.class);
                    intent.putExtra("courseId", bean.getCourseId());
                    intent.putExtra("lessonId", bean.getLessonId());
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Runs both on a user swipe and from the runnable posted in initContent, and each call sends a
     * fresh request.
     */
    @Override
    public void onRefresh() {
        requestDetail();
    }

    /**
     * One listener is kept in a field and reused by every request, so success and error both end
     * the same spinner.
     */
    private HttpOnNextListener detailCallback=new HttpOnNextListener<FollowReadingTeacherDetailEntity>() {
        @Override
        public void onNext(FollowReadingTeacherDetailEntity followReadingTeacherDetailEntity) {
            if (srlTeacherDetail.isRefreshing()){
                srlTeacherDetail.setRefreshing(false);
            }
            // On a null response the spinner still stops, but the previous contents stay on
            // screen.
            if (followReadingTeacherDetailEntity!=null){
                ImageLoader.loadHeadImage(context,followReadingTeacherDetailEntity.getBackgroundImage(),ivBgImg);
                ImageLoader.loadTeacherImage(context,followReadingTeacherDetailEntity.getLogo(),ivAvatar);
                // Joins name and title with a middle dot, e.g. "Ann" and "Tutor" give "Ann·Tutor",
                // and StringBuffer appends a null part as the text "null".
                tvName.setText(new StringBuffer().append(followReadingTeacherDetailEntity.getProviderName()).append("·").append(followReadingTeacherDetailEntity.getTitle()));
                tvProFile.setText(followReadingTeacherDetailEntity.getProfile());
                showCourses(followReadingTeacherDetailEntity);
                showHotLessons(followReadingTeacherDetailEntity);
            }
        }

        @Override
        public void onError(Throwable e) {
            // Stops the spinner after the base error handling so that a failed load does not leave
            // it spinning.
            super.onError(e);
            if (srlTeacherDetail.isRefreshing()){
                srlTeacherDetail.setRefreshing(false);
            }
        }
    };

    /**
     * 请求讲师详情
     */
    private void requestDetail() {
        // The request is given both the shared callback and this activity.
        ProviderRequest providerRequest=new ProviderRequest(detailCallback,this);
        // Needs a logged-in user; a null user from getLoginEntity() throws here.
        MemberMobileLoginEntity user = TeacherApplication.getInstance().getLoginEntity();
        // Arguments are sent in the order provider id, token, class id.
        providerRequest.setParams(providerId,user.getToken(),user.getClassId());
        HttpManager.getInstance().doHttpDeal(providerRequest);
    }

    private void showCourses(FollowReadingTeacherDetailEntity entity) {
        List<FollowReadingTeacherDetailEntity.CoursesBean> courses = entity.getCourses();
        // A null or empty list hides the section, yet it is still passed to setNewData, which
        // clears the old rows.
        if (courses == null || courses.size() == 0) {
            llClassList.setVisibility(View.GONE);
        } else {
            llClassList.setVisibility(View.VISIBLE);
            // With 3 courses the header reads "课程系列 (3)".
            tvClassesTitle.setText(new StringBuffer().append("课程系列").append(" (").append(courses.size()).append(")"));
        }
        classesAdapter.setNewData(courses);
    }

    /**
     * 显示热门视频
     */
    private void showHotLessons(FollowReadingTeacherDetailEntity entity) {
        List<FollowReadingTeacherDetailEntity.HotLessonsBean> hotLessons = entity.getHotLessons();
        // Same rule as showCourses, but the header shows no count.
        if (hotLessons == null || hotLessons.size() == 0) {
            llRecommendVideo.setVisibility(View.GONE);
        } else {
            llRecommendVideo.setVisibility(View.VISIBLE);
        }
        hotClassAdapter.setNewData(hotLessons);
    }

    /**
     * Left empty; loading starts from the runnable posted in initContent.
     */
    @Override
    protected void loadData() {

    }
}
