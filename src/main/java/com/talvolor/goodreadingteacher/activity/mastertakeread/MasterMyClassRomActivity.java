/*
 * Shows a teacher's classroom screen: a header plus two swipeable tabs, a course list and a
 * statistics page. initView inflates the layout, binds the views, wires the listeners and builds
 * the tabs, in that order, because the listeners and tabs need the bound views. showCourseInfo
 * fills the header from a course and caches its background image, profile and provider id, and the
 * header click passes these to MasterStarTeacherMsgActivity. When that screen returns OK under
 * request code 3, onActivityResult updates the cached profile and background, so the next launch
 * sends the edited values.
 */
package com.talvolor.goodreadingteacher.activity.mastertakeread;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.base.BaseActivity;
import com.talvolor.goodreadingteacher.base.FragmentTabAdapter;
import com.talvolor.goodreadingteacher.entity.FollowReadingMyCourseListEntity;
import com.talvolor.goodreadingteacher.fragment.MasterDataCountFragment;
import com.talvolor.goodreadingteacher.fragment.MasterMyClassesFragment;
import com.talvolor.goodreadingteacher.utils.DensityUtils;
import com.talvolor.goodreadingteacher.utils.ImageLoader;
import com.talvolor.goodreadingteacher.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的教室：包含“我的课程”和“数据统计”两个标签页
 */
public class MasterMyClassRomActivity extends BaseActivity {


    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.llMsg)
    LinearLayout llMsg;
    @BindView(R.id.ivAvatar)
    ImageView ivAvatar;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivEditInfo)
    ImageView ivEditInfo;
    @BindView(R.id.tabMyClassRom)
    TabLayout tabMyClassRom;
    @BindView(R.id.vpMyClassRom)
    ViewPager vpMyClassRom;
    /**
     * Holds the two tab fragments for the pager; the TabLayout shows the titles in the same order
     * as the fragments.
     */
    private FragmentTabAdapter pagerAdapter;
    /**
     * Cached from the last course passed to showCourseInfo and from edit results; they are null
     * until showCourseInfo first runs.
     */
    private String bgImg, profile;
    private String providerId;

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.act_master_my_class_rom);
        // Binding must come after setContentView, because it looks the views up in the inflated
        // layout.
        ButterKnife.bind(this);
        initListeners();
        initTabs();
    }

    private void initListeners() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The edit icon and the header click start out disabled; showCourseInfo turns both on only
        // for courses whose info may be updated.
        ivEditInfo.setVisibility(View.GONE);
        llMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MasterStarTeacherMsgActivity.class);
                intent.putExtra("bgImg", bgImg);
                intent.putExtra("profile", profile);
                intent.putExtra("providerId", providerId);
                // onActivityResult matches request code 3 to read back the edited profile and
                // background.
                startActivityForResult(intent, 3);
            }
        });
        // This comes after the listener because setOnClickListener makes the view clickable again;
        // swapping the two lines would leave the header clickable before any course is known.
        llMsg.setClickable(false);
    }

    private void initTabs() {
        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        fragments.add(new MasterMyClassesFragment());
        titles.add("我的课程");
        fragments.add(new MasterDataCountFragment());
        titles.add("数据统计");
        //设置TabLayout需要的PagerAdapter
        pagerAdapter = new FragmentTabAdapter(getSupportFragmentManager(), fragments, titles);
        // Page 0 is the course list and page 1 the statistics, matching the order in which both
        // lists were filled.
        vpMyClassRom.setAdapter(pagerAdapter);
        //设置为FIXED模式
        tabMyClassRom.setTabMode(TabLayout.MODE_FIXED);
        //设置TabLayout和ViewPager进行关联
        tabMyClassRom.setupWithViewPager(vpMyClassRom);
    }

    @Override
    protected void loadData() {

    }

    /**
     * 刷新显示课程信息
     */
    public void showCourseInfo(FollowReadingMyCourseListEntity course) {
        ImageLoader.loadCroppedPlain(context, course.getLogo(), ivAvatar, DensityUtils.dpToPx(2.0F));
        tvName.setText(course.getProviderName());
        tvTitle.setText(course.getTitle());
        bgImg = course.getBackgroundImage();
        profile = course.getProfile();
        providerId = course.getProviderId();
        // For example, a course with isUpdateInfo true shows the edit icon and lets the header
        // open the edit screen, and any later course without it turns both off again.
        if (course.isUpdateInfo()) {
            llMsg.setClickable(true);
            ivEditInfo.setVisibility(View.VISIBLE);
        } else {
            llMsg.setClickable(false);
            ivEditInfo.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled; any other result keeps the cached values as they are.
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case 3:
                        if (data != null) {
                            // The profile takes the returned extra as it is, while the background
                            // changes only when a non-empty value came back.
                            profile = data.getStringExtra("profile");
                            String bgImg2 = data.getStringExtra("bgImg");
                            if (!StringUtils.isEmpty(bgImg2)) {
                                bgImg = bgImg2;
                            }
                        }
                        break;
                }
                break;
        }
    }
}
