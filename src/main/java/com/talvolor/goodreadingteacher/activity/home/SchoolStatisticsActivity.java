/*
 * Shows a web page inside the screen: the address comes from the "schoolStatusUrl" extra in
 * initData and is loaded once in loadData. Pull-to-refresh reloads whatever page is showing, and
 * the WebViewClient stops the spinner when a page finishes. The WebChromeClient puts the page's
 * title in the header, and the back key walks back through the page history before it leaves the
 * screen. onDestroy empties and destroys the WebView before the base class drops the screen from
 * the activity stack.
 */
package com.talvolor.goodreadingteacher.activity.home;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.base.BaseActivity;
import com.talvolor.goodreadingteacher.utils.StringUtils;

/**
 * 学校统计：加载教师信息里的 schoolStatusUrl
 */
public class SchoolStatisticsActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.srlRefresh)
    SwipeRefreshLayout srlRefresh;
    @BindView(R.id.wvSchoolStatistics)
    WebView wvSchoolStatistics;

    /**
     * Null when the extra is absent; loadData then loads nothing and the WebView stays blank.
     */
    private String schoolStatusUrl;

    @Override
    protected void initData() {
        schoolStatusUrl = getIntent().getStringExtra("schoolStatusUrl");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.act_school_statistics);
        ButterKnife.bind(this);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTitle.setText("学校统计");

        WebSettings setting = wvSchoolStatistics.getSettings();
        // Wide viewport plus overview mode lay the page out at its own viewport width and zoom it
        // out to fit the screen.
        setting.setJavaScriptEnabled(true);
        setting.setUseWideViewPort(true);
        setting.setLoadWithOverviewMode(true);
        setting.setDefaultTextEncodingName("utf-8");
        wvSchoolStatistics.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Runs for every finished page, so the spinner is only cleared when a pull started
                // it.
                if (srlRefresh.isRefreshing()) srlRefresh.setRefreshing(false);
            }
        });
        wvSchoolStatistics.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // An empty title keeps the previous header, so the fixed "学校统计" stays until a page
                // supplies one.
                if (!StringUtils.isEmpty(title)) {
                    tvTitle.setText(title);
                }
            }
        });
        srlRefresh.setOnRefreshListener(this);
    }

    @Override
    protected void loadData() {
        if (!StringUtils.isEmpty(schoolStatusUrl)) {
            wvSchoolStatistics.loadUrl(schoolStatusUrl);
        }
    }

    @Override
    public void onRefresh() {
        wvSchoolStatistics.reload();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps through the WebView's history; only with no earlier page does the key
        // reach the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && wvSchoolStatistics.canGoBack()) {
            wvSchoolStatistics.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDestroy() {
        if (wvSchoolStatistics != null) {
            wvSchoolStatistics.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            wvSchoolStatistics.clearHistory();
            ((ViewGroup) wvSchoolStatistics.getParent()).removeView(wvSchoolStatistics);
            wvSchoolStatistics.destroy();
            wvSchoolStatistics = null;
        }
        super.onDestroy();
    }
}
