/*
 * Shows a fixed web page in a WebView inside a pull-to-refresh layout, under a title bar with a
 * back button and a share button. initView binds the views and then sets up the title bar and the
 * web view. initWebView posts a task that turns the spinner on and calls onRefresh, which loads
 * the page; onPageFinished turns the spinner off again, so the first load and every pull share one
 * path. Phone links in the page open a confirm dialog before the dialer. onDestroy tears the
 * WebView down before the base class is destroyed.
 */
package com.talvolor.goodreadingteacher.activity.home;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.base.BaseActivity;
import com.talvolor.goodreadingteacher.ui.ShareDialog;
import com.talvolor.goodreadingteacher.utils.DensityUtils;
import com.talvolor.goodreadingteacher.utils.WeChatShare;

/**
 * 海豚心理热线页面
 */
public class DolphinActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * The view fields below are filled in by ButterKnife.bind in initView; they are null before
     * that call.
     */
    @BindView(R.id.ivBack)
    ImageView ivBack;

    @BindView(R.id.tvTitle)
    TextView  tvTitle;

    @BindView(R.id.tvRight)
    TextView  tvRight;

    @BindView(R.id.srlRefresh)
    SwipeRefreshLayout srlRefresh;

    @BindView(R.id.wvDolphin)
    WebView   wvDolphin;

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.act_dolphin);
        // Binding looks up ids in the layout inflated by setContentView, so it must come after it,
        // and initTitleBar and initWebView must come after it because they use the bound fields.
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
        tvTitle.setText(R.string.dolphin_hot_line);
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText(R.string.share);
        Drawable shareIcon = getResources().getDrawable(R.drawable.dolphin_share_icon);
        // The 5dp gap is turned into pixels and sits between the share icon and the text; the icon
        // is placed as the left drawable, with no top, right or bottom drawables.
        tvRight.setCompoundDrawablePadding(DensityUtils.dpToPx(5.0f));
        tvRight.setCompoundDrawablesWithIntrinsicBounds(shareIcon, null, null, null);

        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new share dialog is built on every tap, so no dialog state carries over from
                // one tap to the next.
                ShareDialog shareDialog = new ShareDialog(context);
                shareDialog.setListener(new ShareDialog.ShareListener() {
                    @Override
                    public void onShareToFriend() {
                        // The last argument selects the share target: 0 here in onShareToFriend, 1
                        // in onShareToMoments. The title, text and link are the same in both, and
                        // the link is the page onRefresh loads.
                        WeChatShare.getInstance().shareWebpageWithThumbUrl("海豚心理热线", "每天早上9点~晚上8点，近90名心理咨询师倾听您的倾诉。(每周三休息)", "https://school-app.example/tm/third/dolphin", R.drawable.shared_img, 0);
                    }

                    @Override
                    public void onShareToMoments() {
                        WeChatShare.getInstance().shareWebpageWithThumbUrl("海豚心理热线", "每天早上9点~晚上8点，近90名心理咨询师倾听您的倾诉。(每周三休息)", "https://school-app.example/tm/third/dolphin", R.drawable.shared_img, 1);
                    }
                });
                shareDialog.show();

            }
        });
    }

    private void initWebView() {
        //基本设置
        WebSettings setting = wvDolphin.getSettings();
        setting.setJavaScriptEnabled(true);

        wvDolphin.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Turns off the spinner started by the first posted load or by a pull; the same
                // happens when any page shown in this WebView finishes loading.
                if (srlRefresh.isRefreshing()) srlRefresh.setRefreshing(false);
            }

            @RequiresApi(api = 21)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Only phone links are caught here; other links load in the WebView as usual. The
                // full URL is shown as the dialog message.
                if (!"tel".equalsIgnoreCase(request.getUrl().getScheme())) return false;
                String uri = request.getUrl().toString();
                AlertDialog.Builder builder = new AlertDialog.Builder(DolphinActivity.this);
                builder.setMessage(uri);
                builder.setPositiveButton("呼叫", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // ACTION_DIAL only opens the dialer with the number filled in; it does not
                        // place the call.
                        Intent dialPhoneIntent = new Intent(Intent.ACTION_DIAL, request.getUrl());
                        dialPhoneIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(dialPhoneIntent);
                    }
                });
                // A null listener means the cancel button only closes the dialog.
                builder.setNegativeButton("取消", null);
                builder.show();
                // Returning true tells the WebView the URL is handled here, so the current page
                // stays shown behind the dialog.
                return true;
            }
        });

        srlRefresh.setOnRefreshListener(this);
        // Posting waits until the layout is attached, so the spinner can show. Calling
        // setRefreshing(true) in code does not notify the refresh listener, so onRefresh is called
        // by hand.
        srlRefresh.post(new Runnable() {
            @Override
            public void run() {
                srlRefresh.setRefreshing(true);
                onRefresh();
            }
        });
    }

    @Override
    protected void loadData() {}

    @Override
    public void onRefresh() {
        // Both the first load and each pull load the same fixed address afresh, rather than
        // reloading whatever page is shown now.
        wvDolphin.loadUrl("https://school-app.example/tm/third/dolphin");
    }

    @Override
    public void onDestroy() {
        if (wvDolphin != null) {
            // The WebView is blanked, its history cleared and it is taken out of its parent before
            // destroy. The field is then set to null so the null check skips this block if
            // onDestroy runs again.
            wvDolphin.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            wvDolphin.clearHistory();
            ((ViewGroup) wvDolphin.getParent()).removeView(wvDolphin);
            wvDolphin.destroy();
            wvDolphin = null;
        }
        super.onDestroy();
    }
}
