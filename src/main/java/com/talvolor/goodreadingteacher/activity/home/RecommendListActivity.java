/*
 * Hosts three pager tabs for book lists, student reading and reading notes, and changes the
 * header's right-hand button to match the selected tab. The start tab comes from the launching
 * intent's "type" extra. initData stores it and the end of initTabs applies it, so initData has to
 * run before initView. loadData then requests dashboard totals, and dashboardCallback rewrites the
 * three tab titles with those counts. pagerAdapter is created in initTabs and read by that
 * callback, so a response must not arrive before initView has run.
 */
package com.talvolor.goodreadingteacher.activity.home;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.TeacherApplication;
import com.talvolor.goodreadingteacher.request.ClassStatusRequest2;
import com.talvolor.goodreadingteacher.base.BaseActivity;
import com.talvolor.goodreadingteacher.base.FragmentTabAdapter;
import com.talvolor.goodreadingteacher.entity.DashboardIndexEntity;
import com.talvolor.goodreadingteacher.entity.MemberMobileLoginEntity;
import com.talvolor.goodreadingteacher.fragment.RecommendListFragment;
import com.talvolor.goodreadingteacher.fragment.RecommendNotesFragment;
import com.talvolor.goodreadingteacher.fragment.RecommendReadFragment;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.http.HttpManager;

import java.util.ArrayList;

public class RecommendListActivity extends BaseActivity {
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.vpRecommend)
    ViewPager vpRecommend;

    /**
     * Index of the page to open first. It is 0 when the intent or the extra is absent. ViewPager
     * clamps out-of-range values, so 5 opens page 2 and -1 opens page 0.
     */
    private int initialTab;
    /**
     * Created in initTabs. showTabCounts hands it new titles, so it must exist before any
     * dashboard response is handled.
     */
    private FragmentTabAdapter pagerAdapter;
    /**
     * Shared by every dashboard request. A null result leaves the plain titles in place.
     */
    private HttpOnNextListener dashboardCallback = new HttpOnNextListener<DashboardIndexEntity>(){
        @Override
        public void onNext(DashboardIndexEntity result){
            if(result != null){
                showTabCounts(result.getRecommendBooksNum(), result.getStudentsNum(),
                        result.getNotesNum());
            }
        }
    };

    @Override
    protected void initData(){
        Intent intent = getIntent();
        if(intent != null){
            initialTab = intent.getIntExtra("type", 0);
        }
    }

    @Override
    protected void initView(Bundle savedTnstanceState){
        setContentView(R.layout.act_recommend_list);
        ButterKnife.bind(this);

        initListeners();
        initTabs();
    }

    private void initListeners(){
        ivBack.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                finish();
            }
        });

        tvTitle.setText(R.string.recommend_book);
    }

    private void initTabs(){
        // Fragments and titles are paired by index. The order added here fixes tab positions 0, 1
        // and 2, which the switch below and showTabCounts both rely on.
        ArrayList<Fragment> fragments = new ArrayList<>();
        ArrayList<String> titles = new ArrayList<>();
        fragments.add(new RecommendListFragment());
        titles.add("书单");
        fragments.add(new RecommendReadFragment());
        titles.add("学生阅读");
        fragments.add(new RecommendNotesFragment());
        titles.add("阅读笔记");
        pagerAdapter = new FragmentTabAdapter(getSupportFragmentManager(), fragments, titles);
        vpRecommend.setAdapter(pagerAdapter);
        // Fixed mode splits the width among the three tabs instead of making a scrolling strip.
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setupWithViewPager(vpRecommend);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                switch(tab.getPosition()){
                    case 0:     //书单
                        // Tab 0 shows the scan icon with no text. Clearing the text removes the
                        // label that tab 2 may have set.
                        tvRight.setVisibility(View.VISIBLE);
                        Drawable drawable = getResources().getDrawable(R.drawable.scan_code_icon);
                        tvRight.setCompoundDrawablesWithIntrinsicBounds(drawable, null,
                                null, null);
                        tvRight.setText("");
                        tvRight.setOnClickListener(new View.OnClickListener(){
                            @Override
                            public void onClick(View v){
                                Intent intent = new Intent(context, CaptureActivity.class);
                                intent.putExtra("type", 1);
                                startActivity(intent);
                            }
                        });
                        break;
                    case 1:     //学生阅读
                        // Tab 1 has no header action, so the button is hidden rather than left
                        // with another tab's listener.
                        tvRight.setVisibility(View.GONE);
                        break;
                    case 2:
                        tvRight.setVisibility(View.VISIBLE);
                        tvRight.setText(R.string.batch_like);
                        // Removing the drawables drops the scan icon left over from tab 0, so only
                        // the label shows.
                        tvRight.setCompoundDrawablesWithIntrinsicBounds(null, null,
                                null, null);
                        tvRight.setOnClickListener(new View.OnClickListener(){
                            @Override
                            public void onClick(View v){
                                //跳转批量点赞
                                Intent intent = new Intent(context, TeacherBatchLikeActivity.class);
                                startActivity(intent);
                            }
                        });
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Reselecting reruns the setup, which lets the select() call below apply it when
                // the start page is already current. Running it twice just sets the same views and
                // listeners again.
                onTabSelected(tab);

            }
        });
        // Set after the listener is added, so moving to a different start page runs the
        // right-button setup for that tab. Reselecting the current tab runs it when the start
        // page was already selected.
        vpRecommend.setCurrentItem(initialTab);
        // getSelectedTabPosition is -1 when no tab is selected, and getTabAt then returns null,
        // hence the check.
        TabLayout.Tab selectedTab = tabLayout.getTabAt(tabLayout.getSelectedTabPosition());
        if(selectedTab != null){
            selectedTab.select();
        }
    }

    @Override
    protected void loadData(){
        loadDashboard();
    }

    /**
     * Needs a logged-in entity, since a null one throws here. Its token and class id go into
     * ClassStatusRequest2, and the response reaches dashboardCallback.
     */
    private void loadDashboard(){
        MemberMobileLoginEntity user = TeacherApplication.getInstance().getLoginEntity();
        ClassStatusRequest2 request = new ClassStatusRequest2(dashboardCallback, this);
        request.setParams(user.getToken(), user.getClassId());
        HttpManager.getInstance().doHttpDeal(request);
    }

    /**
     * Rebuilds all three titles in tab order, each as the name followed by the count and a unit in
     * brackets. A bookCount of 12 gives "书单(12本)". The list replaces the adapter's titles, so it
     * must keep three entries in the order initTabs used.
     */
    private void showTabCounts(int bookCount, int studentCount, int noteCount){
        ArrayList<String> titles = new ArrayList<>();
        titles.add(String.valueOf(new StringBuffer("书单(").append(bookCount)
                .append("本)")));
        titles.add(String.valueOf(new StringBuffer("学生阅读(").append(studentCount)
                .append("人)")));
        titles.add(String.valueOf(new StringBuffer("阅读笔记(").append(noteCount)
                .append("篇)")));
        pagerAdapter.setTitles(titles);
    }
}
