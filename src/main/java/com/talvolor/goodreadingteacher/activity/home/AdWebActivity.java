/*
 * Displays the web page named by a shareInfo bean passed in the intent, with pull-to-refresh,
 * in-page back navigation and sharing to WeChat. initData reads the bean, or creates an empty one
 * if it is absent. initTitleBar and initWebView set up the title bar and the WebView, and loadData
 * opens the share URL. The share button opens ShareDialog, whose two choices both call share with
 * a different scene, using the page's subject, summary and URL.
 */
package com.talvolor.goodreadingteacher.activity.home;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.base.BaseActivity;
import com.talvolor.goodreadingteacher.entity.TeacherInformationEntity;
import com.talvolor.goodreadingteacher.ui.ShareDialog;
import com.talvolor.goodreadingteacher.utils.StringUtils;
import com.talvolor.goodreadingteacher.utils.WeChatShare;

/**
 * 网页（共享阅赞、报表中心）：加载 shareInfo 的链接，并可分享到微信
 */
public class AdWebActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.srlRefresh)
    SwipeRefreshLayout srlRefresh;
    @BindView(R.id.wvAdWeb)
    WebView wvAdWeb;

    private TeacherInformationEntity.ShareInfoBean shareInfo;

    @Override
    protected void initData() {
        shareInfo = (TeacherInformationEntity.ShareInfoBean) getIntent().getSerializableExtra("shareInfo");
        if (shareInfo == null) {
            // An empty bean replaces a missing extra, so later getters can be called without null
            // checks; the page then stays blank because loadData finds no URL.
            shareInfo = new TeacherInformationEntity.ShareInfoBean();
        }
        // The report centre asks for landscape.
        if (shareInfo.isLandscape()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.act_ad_web);
        ButterKnife.bind(this);
        initTitleBar();
        initWebView();
    }

    private void initTitleBar() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTitle.setText(shareInfo.getSubject());
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText(R.string.share);
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareDialog shareDialog = new ShareDialog(context);
                shareDialog.setListener(new ShareDialog.ShareListener() {
                    @Override
                    public void onShareToFriend() {
                        share(0);
                    }

                    @Override
                    public void onShareToMoments() {
                        share(1);
                    }
                });
                shareDialog.show();
            }
        });
    }

    /**
     * scene 0 is a WeChat chat, 1 is Moments. Without an icon URL the app's share image is the
     * thumb.
     */
    private void share(int scene) {
        if (StringUtils.isEmpty(shareInfo.getIconUrl())) {
            WeChatShare.getInstance().shareWebpageWithThumbUrl(shareInfo.getSubject(), shareInfo.getSummary(), shareInfo.getShareUrl(), R.drawable.shared_img, scene);
        } else {
            WeChatShare.getInstance().shareWebpageWithThumbUrl(shareInfo.getSubject(), shareInfo.getSummary(), shareInfo.getShareUrl(), shareInfo.getIconUrl(), scene);
        }
    }

    private void initWebView() {
        WebSettings setting = wvAdWeb.getSettings();
        setting.setJavaScriptEnabled(true);
        // Wide viewport with overview mode lays pages out at their own viewport width and zooms
        // out to fit the screen.
        setting.setUseWideViewPort(true);
        setting.setLoadWithOverviewMode(true);
        setting.setDefaultTextEncodingName("utf-8");
        wvAdWeb.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The spinner is only turned on by a pull, so this stops it once the reloaded page
                // finishes; the first load never shows it.
                if (srlRefresh.isRefreshing()) srlRefresh.setRefreshing(false);
            }
        });
        srlRefresh.setOnRefreshListener(this);
    }

    @Override
    protected void loadData() {
        // Without a share URL nothing is loaded and the WebView stays empty.
        if (!StringUtils.isEmpty(shareInfo.getShareUrl())) {
            wvAdWeb.loadUrl(shareInfo.getShareUrl());
        }
    }

    @Override
    public void onRefresh() {
        wvAdWeb.reload();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps through the page's own history; only when there is none does the
        // default handling close the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && wvAdWeb.canGoBack()) {
            wvAdWeb.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDestroy() {
        if (wvAdWeb != null) {
            // Blank content and cleared history come first, and the WebView then leaves its parent
            // before destroy(), since a WebView should be detached from the view tree before it is
            // destroyed.
            wvAdWeb.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            wvAdWeb.clearHistory();
            ((ViewGroup) wvAdWeb.getParent()).removeView(wvAdWeb);
            wvAdWeb.destroy();
            wvAdWeb = null;
        }
        super.onDestroy();
    }
}
