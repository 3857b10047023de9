/*
 * Shows background-music catalogs as scrollable tabs over a ViewPager, with a back arrow that
 * closes the screen. loadData sends one catalog request, and its callback builds one
 * BackgroundMusicFragment per catalog, keyed by catalog id and titled with the catalog name. The
 * pager and tabs stay empty until that response arrives, and a null response or a null catalog
 * list leaves them empty.
 */
package com.talvolor.goodreadingteacher.activity.studyhome;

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
import com.talvolor.goodreadingteacher.request.ClassInfoRequest4;
import com.talvolor.goodreadingteacher.base.BaseActivity;
import com.talvolor.goodreadingteacher.base.CatalogPagerAdapter;
import com.talvolor.goodreadingteacher.entity.MemberMobileLoginEntity;
import com.talvolor.goodreadingteacher.entity.StudentVoiceListBackgroundMusicCatalogEntity;
import com.talvolor.goodreadingteacher.fragment.BackgroundMusicFragment;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.http.HttpManager;

import java.util.ArrayList;
import java.util.List;

public class BackgroundMusicActivity extends BaseActivity {
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.tabBgmCatalog)
    TabLayout tabBgmCatalog;
    @BindView(R.id.vpBgm)
    ViewPager vpBgm;

    /**
     * Left empty because this screen reads no intent extras.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.act_background_music);
        ButterKnife.bind(this);
        initToolbar();
    }

    private void initToolbar() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tvTitle.setText("背景音乐");
    }

    @Override
    protected void loadData() {
        loadCatalog();
    }

    private void loadCatalog() {
        // A new listener is made for each call, so each response builds a fresh adapter.
        HttpOnNextListener callback = new HttpOnNextListener<StudentVoiceListBackgroundMusicCatalogEntity>() {
            @Override
            public void onNext(StudentVoiceListBackgroundMusicCatalogEntity entity) {
                if (entity != null) {
                    List<StudentVoiceListBackgroundMusicCatalogEntity.BackgroundMusicCatalogInfosBean> backgroundMusicCatalogInfos = entity.getBackgroundMusicCatalogInfos();
                    if (backgroundMusicCatalogInfos != null) {
                        // Holds the tab titles, in the same order as fragments.
                        List<String> catalogCounts = new ArrayList<>();
                        List<Fragment> fragments = new ArrayList<>();
                        for (int i = 0; i < backgroundMusicCatalogInfos.size(); i++) {
                            StudentVoiceListBackgroundMusicCatalogEntity.BackgroundMusicCatalogInfosBean info = backgroundMusicCatalogInfos.get(i);
                            // Null entries are skipped in both lists at once, so titles and pages
                            // stay aligned, e.g. three catalogs with the middle one null give two
                            // tabs.
                            if (info != null) {
                                catalogCounts.add(info.getName());
                                fragments.add(BackgroundMusicFragment.newInstance(info.getCatalogId()));
                            }
                        }
                        // An empty but non-null catalog list gives an adapter with no pages and
                        // therefore no tabs.
                        CatalogPagerAdapter adapter = new CatalogPagerAdapter(getSupportFragmentManager(), fragments, catalogCounts);
                        vpBgm.setAdapter(adapter);
                        // Scrollable mode lets many catalogs overflow sideways instead of being
                        // squeezed to the screen width.
                        tabBgmCatalog.setTabMode(TabLayout.MODE_SCROLLABLE);
                        // Tabs are built from the pager adapter set just above.
                        tabBgmCatalog.setupWithViewPager(vpBgm);
                    }
                }
            }
        };
        // The request is given the callback and this activity.
        ClassInfoRequest4 request = new ClassInfoRequest4(callback, this);
        MemberMobileLoginEntity user = TeacherApplication.getInstance().getLoginEntity();
        // Needs a logged-in user; a null user from getLoginEntity() throws here.
        request.setParams(user.getToken(),user.getClassId());
        HttpManager.getInstance().doHttpDeal(request);
    }
}
