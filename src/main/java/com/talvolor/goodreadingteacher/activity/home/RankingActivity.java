/*
 * Shows a class ranking screen. The title bar gets a back button that finishes the activity and a
 * title, the class name label gets fixed text, and the vertical list is filled locally without any
 * network request.
 */
package com.talvolor.goodreadingteacher.activity.home;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.adapter.RankingAdapter;
import com.talvolor.goodreadingteacher.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class RankingActivity extends BaseActivity {
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.rvRanking)
    RecyclerView rvRanking;
    @BindView(R.id.ImgTrophyWeek)
    ImageView ImgTrophyWeek;
    @BindView(R.id.rlRankWeek)
    RelativeLayout rlRankWeek;
    @BindView(R.id.ImgTrophyTerm)
    ImageView ImgTrophyTerm;
    @BindView(R.id.rlRankTerm)
    RelativeLayout rlRankTerm;
    @BindView(R.id.ImgTrophyTotal)
    ImageView ImgTrophyTotal;
    @BindView(R.id.rlRankTotal)
    RelativeLayout rlRankTotal;
    @BindView(R.id.tvClassName)
    TextView tvClassName;

    private RankingAdapter rankingAdapter;

    /**
     * initData and loadData are empty: every value on this screen is set in initView.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.act_ranking);
        ButterKnife.bind(this);

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTitle.setText("排行榜");

        // Fixed text; nothing on this screen reads the class name from the login entity or the
        // Intent.
        tvClassName.setText("青山书院·六 （1）班");
        rvRanking.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // The list content is the four integers 0 to 3 built here; how each one becomes a row is
        // decided by RankingAdapter with item_ranking.
        List<Integer> rankingList = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            rankingList.add(i);
        }
        rankingAdapter = new RankingAdapter(R.layout.item_ranking, rankingList);
        rvRanking.setAdapter(rankingAdapter);
    }

    @Override
    protected void loadData() {

    }
}
