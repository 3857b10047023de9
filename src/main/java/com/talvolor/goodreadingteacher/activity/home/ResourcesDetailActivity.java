/*
 * Shows a detail screen with three pager tabs and a bottom action bar. initView builds the tabs
 * from tabTitles and three fragments through CatalogPagerAdapter. It then wires the back button,
 * the header's right-hand button, the write button and the share icon. The right-hand button and
 * the share icon both open the same SharePopup through showMoreMenu, and the write button opens a
 * note dialog with the keyboard raised.
 */
package com.talvolor.goodreadingteacher.activity.home;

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
import com.talvolor.goodreadingteacher.base.BaseActivity;
import com.talvolor.goodreadingteacher.base.CatalogPagerAdapter;
import com.talvolor.goodreadingteacher.fragment.ResourcesDetailAppraiseFragment;
import com.talvolor.goodreadingteacher.fragment.ResourcesDetailsFragment;
import com.talvolor.goodreadingteacher.fragment.ResourcesDetailsProfileFragment;
import com.talvolor.goodreadingteacher.ui.NoteEditDialog;
import com.talvolor.goodreadingteacher.ui.SharePopup;

import java.util.ArrayList;

public class ResourcesDetailActivity extends BaseActivity {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.vpResourcesDetail)
    ViewPager vpResourcesDetail;
    @BindView(R.id.tvRight)
    TextView tvRight;

    @BindView(R.id.imgLike)
    ImageView imgLike;
    @BindView(R.id.imgCollect)
    ImageView imgCollect;
    @BindView(R.id.imgShare)
    ImageView imgShare;
    @BindView(R.id.ivWrite)
    TextView ivWrite;

    /**
     * Titles by tab index, paired with the fragments added in initView. Index 0 goes with
     * ResourcesDetailsFragment, 1 with the profile fragment and 2 with the appraise fragment, so
     * changing one list means changing the other.
     */
    private String[] tabTitles = new String[]{"详情", "简介", "评价"};

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.act_resources_detail);
        ButterKnife.bind(this);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTitle.setText("视频详情");
        // Makes the header's right-hand button visible; it opens the same menu as the share icon.
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMoreMenu();
            }
        });

        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new ResourcesDetailsFragment());
        fragments.add(new ResourcesDetailsProfileFragment());
        fragments.add(new ResourcesDetailAppraiseFragment());
        ArrayList<String> titles = new ArrayList<>();
        // Copies the array into the list form that CatalogPagerAdapter takes.
        for (int i = 0; i < tabTitles.length; i++) {
            titles.add(tabTitles[i]);
        }
        CatalogPagerAdapter pagerAdapter = new CatalogPagerAdapter(getSupportFragmentManager(), fragments, titles);
        vpResourcesDetail.setAdapter(pagerAdapter);
        // Creates one tab per adapter page, so the tab count follows the fragment list.
        tabLayout.setupWithViewPager(vpResourcesDetail);

        ivWrite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NoteEditDialog editDialog = new NoteEditDialog(ResourcesDetailActivity.this);
                // Raises the keyboard together with the dialog so typing can start at once.
                editDialog.setAutoShowInputMethod(true);
                editDialog.showPopupWindow();
            }
        });
        imgShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMoreMenu();
            }
        });


    }

    /**
     * Builds a new popup on each call instead of reusing one.
     */
    private void showMoreMenu() {
        SharePopup popup = new SharePopup(this, new SharePopup.SharePopupListener() {
            @Override
            public void onItemClick(int position) {
                switch (position) {
                }
            }
        });

        popup.showPopupWindow();
    }

    @Override
    protected void loadData() {

    }


}
