/*
 * Hosts a web page in a WebView and acts as its native bridge, taking the address from the
 * intent's "linkUrl" extra or a deep link's "linkurl" query parameter. The page calls
 * GoodReadings.postMessage with a JSON key/value pair, and JsBridge sends each key to a handle
 * method for auth tokens, title bar and refresh settings, sharing, payments, scanning, class visit
 * mode, URI jumps or voice playback. Replies go back by calling a JavaScript function named by the
 * page, passing Base64-encoded JSON. Payment and scan replies arrive later, so their function name
 * is kept in the shared callBackName field. Alipay results travel from a worker thread through
 * payHandler and EventBus to onMoonEvent.
 */
package com.talvolor.goodreadingteacher.activity.home;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.TeacherApplication;
import com.talvolor.goodreadingteacher.base.BaseActivity;
import com.talvolor.goodreadingteacher.entity.BookShopAliPayEntity;
import com.talvolor.goodreadingteacher.entity.BookShopLoadBrAccessTokenEntity;
import com.talvolor.goodreadingteacher.entity.BookShopWxPayEntity;
import com.talvolor.goodreadingteacher.entity.MemberMobileLoginEntity;
import com.talvolor.goodreadingteacher.entity.PayResult;
import com.talvolor.goodreadingteacher.entity.ShiftClassEntity;
import com.talvolor.goodreadingteacher.entity.TeacherSetTeacherInfoToSeeEntity;
import com.talvolor.goodreadingteacher.entity.WebViewEntity;
import com.talvolor.goodreadingteacher.request.ClassInfoRequest6;
import com.talvolor.goodreadingteacher.request.ClassTokenRequest7;
import com.talvolor.goodreadingteacher.request.SaleOrderDetailRequest;
import com.talvolor.goodreadingteacher.request.SaleOrderTypeRequest;
import com.talvolor.goodreadingteacher.service.MusicPlayService;
import com.talvolor.goodreadingteacher.ui.ShareDialog;
import com.talvolor.goodreadingteacher.utils.Base64Utils;
import com.talvolor.goodreadingteacher.utils.EventBusUtils;
import com.talvolor.goodreadingteacher.utils.SharedPrefsUtils;
import com.talvolor.goodreadingteacher.utils.StringUtils;
import com.talvolor.goodreadingteacher.utils.ToastUtils;
import com.talvolor.goodreadingteacher.utils.WeChatShare;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.http.HttpManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Des: 买教材
 */

public class BookShopActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Shown or hidden by handleShowNavigation according to the page's IsShowNavigation message.
     */
    @BindView(R.id.rl_comm)
    RelativeLayout rlComm;
    /**
     * Pull-to-refresh reloads the WebView in onRefresh. The page can disable it through
     * IsShowNavigation, and onPageFinished stops the spinner.
     */
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout srlRefresh;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Share button. Its text is set in initTitleBar, but it only becomes visible once SetShareInfo
     * supplies a non-empty URL.
     */
    @BindView(R.id.tv_right)
    TextView tvRight;
    /**
     * Driven by the WebChromeClient's onProgressChanged and hidden once loading reaches 100.
     */
    @BindView(R.id.pb_progress)
    ProgressBar pbProgress;
    @BindView(R.id.mWebView)
    WebView mWebView;

    /**
     * Address loaded by initWebView. A deep-link "linkurl" query parameter replaces the "linkUrl"
     * extra whenever the intent carries data.
     */
    private String linkUrl;
    /**
     * Created on the first WeChat payment and reused for later ones.
     */
    private IWXAPI wxApi;
    /**
     * Receives Alipay results from the payment worker thread. It is built at field initialisation
     * with the activity, so handleMessage runs on that thread's looper. onDestroy clears and nulls
     * it, and the worker checks for null before sending.
     */
    @SuppressLint("HandlerLeak")
    private Handler payHandler = new Handler() {

        @Override
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            // Only what == 1 is used, and the Alipay worker in handleAliPay is what sends it.
            switch (msg.what) {
                case 1: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((String) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    // Status "9000" becomes success true with PayBean code 10001. "8000" becomes
                    // success false with code 20000 and an unknown-reason message. Any other
                    // status becomes success true with code 10002 and a user-cancelled message.
                    // Each event is posted to EventBus and reaches onMoonEvent, which hands it to
                    // callBackName.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        WebViewEntity.AndroidToJavaScriptBean<WebViewEntity.PayBean> event = new WebViewEntity.AndroidToJavaScriptBean<>(true, "支付宝支付成功", new WebViewEntity.PayBean(10001));
                        EventBusUtils.post(event);
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        WebViewEntity.AndroidToJavaScriptBean<WebViewEntity.PayBean> event = new WebViewEntity.AndroidToJavaScriptBean<>(false, "支付未知原因", new WebViewEntity.PayBean(20000));
                        EventBusUtils.post(event);
                    } else {
                        // 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
                        WebViewEntity.AndroidToJavaScriptBean<WebViewEntity.PayBean> event = new WebViewEntity.AndroidToJavaScriptBean<>(true, "用户取消支付", new WebViewEntity.PayBean(10002));
                        EventBusUtils.post(event);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };
    /**
     * Main-thread handler created in initView. JsBridge methods run on a WebView background
     * thread, so handlers that touch views or show dialogs post their work through it.
     */
    private Handler handler;
    /**
     * Single slot holding the JavaScript callback for asynchronous replies from WxPay, AliPay and
     * Scan. A later request of any of these overwrites it, so an earlier reply still pending goes
     * to the newer function name.
     */
    private String callBackName;

    @Override
    protected void initData() {
        // When the intent has a data Uri, its "linkurl" query parameter always replaces the extra.
        // If that Uri lacks the parameter, linkUrl becomes null even when the extra was set, and
        // initWebView then loads nothing.
        Intent intent = getIntent();
        if (intent != null) {
            linkUrl = intent.getStringExtra("linkUrl");
            Uri data = intent.getData();
            if (data != null) {
                linkUrl = data.getQueryParameter("linkurl");
            }
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Views must be bound before the listener, title bar and WebView setup below use them.
        setContentView(R.layout.act_book_shop);
        ButterKnife.bind(this);

        // Paired with the unregister call in onDestroy. Without it, onMoonEvent never receives
        // Alipay results.
        EventBusUtils.register(this);// eventBus register

        srlRefresh.setOnRefreshListener(this);
        // Created before initWebView starts loading, so bridge calls from the page always find a
        // handler to post to.
        handler = new Handler();

        initTitleBar();
        initWebView();
    }

    private void initTitleBar() {
        // The back icon closes the whole activity, while the hardware back key first walks the
        // WebView history in onKeyDown.
        ivBack.setImageResource(R.drawable.recommend_introduce_del_icon);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Only the text is set here; handleSetShareInfo controls visibility and the click action.
        tvRight.setText(R.string.share);
    }

    private void initWebView() {
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDefaultTextEncodingName("utf-8");

        // Exposes JsBridge to page scripts as the global object GoodReadings. Only methods
        // annotated with @JavascriptInterface, here postMessage, are callable.
        mWebView.addJavascriptInterface(new JsBridge(), "GoodReadings");

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Addresses that do not start with "http" are handed to the system as ACTION_VIEW
                // intents, and returning true stops the WebView from loading them. If no app
                // accepts the intent, the exception is swallowed and false lets the WebView try
                // the address itself. Web addresses also return false and load in place.
                boolean success = false;
                if (!url.startsWith("http") && !url.startsWith("https")) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);

                        success = true;
                    } catch (Exception ignored) {

                    }
                }
                return success;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Ends the pull-to-refresh spinner started by onRefresh once the reload completes.
                if (srlRefresh.isRefreshing()) {
                    srlRefresh.setRefreshing(false);
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }
        });

        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // A value of 100 hides the bar. Anything lower re-shows it if hidden and sets the
                // level, so a reload reporting 40 shows the bar at 40.
                if (newProgress == 100) {
                    pbProgress.setVisibility(View.GONE);
                } else {
                    if (pbProgress.getVisibility() == View.GONE)
                        pbProgress.setVisibility(View.VISIBLE);
                    pbProgress.setProgress(newProgress);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // The page's own title replaces the title bar text on each load.
                tvTitle.setText(title);
            }
        });
        // With an empty or null address nothing is loaded and the WebView stays blank.
        if (!StringUtils.isEmpty(linkUrl)) {
            mWebView.loadUrl(linkUrl);
        }
    }

    @Override
    public void onRefresh() {
        // Guards against a refresh arriving after onDestroy has nulled the WebView.
        if (mWebView != null) {
            mWebView.reload();
        }
    }

    /**
     * Bridge object exposed to page scripts. Its method runs on a WebView worker thread rather
     * than the main thread.
     */
    public class JsBridge {

        @SuppressWarnings("unused")
        @JavascriptInterface
        public void postMessage(String data) {
            // Parsing happens in two stages. The outer JSON supplies key and value, and value is
            // itself a JSON string parsed into ValueBean. A message shaped like
            // {"key":"Share","value":"{\"data\":...}"} reaches handleShare. A null result from
            // either stage, or an unknown key, does nothing.
            Gson gson = new Gson();
            WebViewEntity.JavaScriptToAndroidBean bean = gson.fromJson(data, WebViewEntity.JavaScriptToAndroidBean.class);
            if (bean != null) {
                String key = bean.getKey();
                String value = bean.getValue();
                WebViewEntity.ValueBean valueBean = new Gson().fromJson(value, WebViewEntity.ValueBean.class);
                if (valueBean != null) {
                    switch (key) {
                        case "Auth":// 授权
                            handleAuth(valueBean);
                            break;
                        case "IsShowNavigation":// 是否隐藏导航（下拉刷新跟着走）
                            handleShowNavigation(valueBean);
                            break;
                        case "GoodReadingBack":// 关闭当前页面
                            handleGoodReadingBack(valueBean);
                            break;
                        case "Share":// 分享代码
                            handleShare(valueBean);
                            break;
                        case "SetShareInfo":// 分享信息配置
                            handleSetShareInfo(valueBean);
                            break;
                        case "WxPay":// 微信支付
                            handleWxPay(valueBean);
                            break;
                        case "AliPay":// 支付宝支付
                            handleAliPay(valueBean);
                            break;
                        case "Scan":// 扫码
                            handleScan(valueBean);
                            break;
                        case "ShareToWeChatFriend":// 分享到微信好友
                            handleShareToWeChatFriend(valueBean);
                            break;
                        case "ShareToWeChat":// 分享到朋友圈，
                            handleShareToWeChat(valueBean);
                            break;
                        case "ChangeClassInfoToSee":// 班级参观模式
                            // Posted to the main thread because the handler may show a toast and
                            // finish the activity after its request.
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    handleChangeClassInfoToSee();
                                }
                            });
                            break;
                        case "JumpProtocol":// 界面跳转
                            handleJumpProtocol(valueBean);
                            break;
                        case "PlayVoice":
                            handlePlayVoice(valueBean);
                            break;
                    }
                }
            }
        }
    }

    /**
     * Runs only when the page asks for a callback. It requests a token using the logged-in user's
     * token and class id. Success returns an AuthBean with the token, and failure returns success
     * false with the error message and an empty token. The callback name is read from this
     * valueBean, not the shared field, so other requests cannot redirect the reply.
     */
    private void handleAuth(final WebViewEntity.ValueBean valueBean) {
        boolean isCallBack = valueBean.isIsCallBack();// 是否需要回调
        if (isCallBack) {
            HttpOnNextListener<BookShopLoadBrAccessTokenEntity> loadBrAccessToken = new HttpOnNextListener<BookShopLoadBrAccessTokenEntity>() {

                @Override
                public void onNext(BookShopLoadBrAccessTokenEntity entity) {
                    WebViewEntity.AndroidToJavaScriptBean<WebViewEntity.AuthBean> bean = new WebViewEntity.AndroidToJavaScriptBean<>(true, "", new WebViewEntity.AuthBean(entity.getBrAccessToken()));
                    String json = new Gson().toJson(bean);
                    // The reply JSON is Base64-encoded so its quotes and other characters cannot
                    // end the single-quoted JavaScript argument. The page must decode it before
                    // parsing.
                    mWebView.loadUrl("javascript:" + valueBean.getCallBackName() + "('" + Base64Utils.encode(json.getBytes()) + "')");
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    WebViewEntity.AndroidToJavaScriptBean<WebViewEntity.AuthBean> bean = new WebViewEntity.AndroidToJavaScriptBean<>(false, e.getMessage(), new WebViewEntity.AuthBean(""));
                    String json = new Gson().toJson(bean);
                    mWebView.loadUrl("javascript:" + valueBean.getCallBackName() + "('" + Base64Utils.encode(json.getBytes()) + "')");
                }
            };
            MemberMobileLoginEntity user = TeacherApplication.getInstance().getLoginEntity();
            ClassTokenRequest7 classTokenRequest7 = new ClassTokenRequest7(loadBrAccessToken, BookShopActivity.this);
            classTokenRequest7.setParams(user.getToken(), user.getClassId());
            HttpManager.getInstance().doHttpDeal(classTokenRequest7);
        }
    }

    /**
     * Work is posted to the main thread because the bridge thread may not touch views. A true
     * IsShowNavigation makes rlComm visible and false hides it. CanPullDownRefresh enables or
     * disables the swipe refresh independently.
     */
    private void handleShowNavigation(final WebViewEntity.ValueBean valueBean) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                boolean gone = valueBean.getIsShowNavigation();
                if (gone) {
                    rlComm.setVisibility(View.VISIBLE);
                } else {
                    rlComm.setVisibility(View.GONE);
                }
                boolean canPullDown = valueBean.isCanPullDownRefresh();
                if (canPullDown) {
                    srlRefresh.setEnabled(true);
                } else {
                    srlRefresh.setEnabled(false);
                }
            }
        });
    }

    /**
     * Closes the activity; the message content is ignored.
     */
    private void handleGoodReadingBack(WebViewEntity.ValueBean valueBean) {
        finish();
    }

    /**
     * Parses the share data and opens a chooser dialog, but only when the data has a non-empty
     * URL. The same title, summary, URL and icon are sent, with a last argument of 0 from
     * onShareToFriend and 1 from onShareToMoments.
     */
    private void handleShare(WebViewEntity.ValueBean valueBean) {
        final WebViewEntity.ShareBean shareBean = new Gson().fromJson(valueBean.getData(), WebViewEntity.ShareBean.class);
        if (shareBean != null && !StringUtils.isEmpty(shareBean.getUrl())) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    ShareDialog dialog = new ShareDialog(context);
                    dialog.setListener(new ShareDialog.ShareListener() {
                        @Override
                        public void onShareToFriend() {
                            WeChatShare.getInstance().shareWebpageWithThumbUrl(shareBean.getTitle(), shareBean.getSummary(), shareBean.getUrl(), shareBean.getIconUrl(), 0);
                        }

                        @Override
                        public void onShareToMoments() {
                            WeChatShare.getInstance().shareWebpageWithThumbUrl(shareBean.getTitle(), shareBean.getSummary(), shareBean.getUrl(), shareBean.getIconUrl(), 1);
                        }
                    });
                    dialog.show();
                }
            });
        }
    }

    /**
     * Configures the title bar share button instead of sharing at once. A non-empty URL shows the
     * button and builds a new dialog on every tap from the captured data. Otherwise the button is
     * hidden, so a later call without a URL removes an earlier share setup.
     */
    private void handleSetShareInfo(WebViewEntity.ValueBean valueBean) {
        final WebViewEntity.ShareBean shareBean = new Gson().fromJson(valueBean.getData(), WebViewEntity.ShareBean.class);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (shareBean != null && !StringUtils.isEmpty(shareBean.getUrl())) {// 显示分享标题
                    tvRight.setVisibility(View.VISIBLE);
                    tvRight.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ShareDialog dialog = new ShareDialog(context);
                            dialog.setListener(new ShareDialog.ShareListener() {
                                @Override
                                public void onShareToFriend() {
                                    WeChatShare.getInstance().shareWebpageWithThumbUrl(shareBean.getTitle(), shareBean.getSummary(), shareBean.getUrl(), shareBean.getIconUrl(), 0);
                                }

                                @Override
                                public void onShareToMoments() {
                                    WeChatShare.getInstance().shareWebpageWithThumbUrl(shareBean.getTitle(), shareBean.getSummary(), shareBean.getUrl(), shareBean.getIconUrl(), 1);
                                }
                            });
                            dialog.show();
                        }
                    });
                } else {
                    tvRight.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Stores the callback name in the shared field, then asks the server for the order's WeChat
     * payment parameters. On success the page first gets a PayBean code 1 to say the app is
     * switching to WeChat, then the parameters are sent. A request failure gives success false
     * with code 0. Nothing happens if the order data does not parse.
     */
    private void handleWxPay(WebViewEntity.ValueBean valueBean) {
        callBackName = valueBean.getCallBackName();
        WebViewEntity.OrderBean orderBean = new Gson().fromJson(valueBean.getData(), WebViewEntity.OrderBean.class);
        if (orderBean != null) {
            HttpOnNextListener<BookShopWxPayEntity> wxPayEntityHttpResultSubscriber = new HttpOnNextListener<BookShopWxPayEntity>() {

                @Override
                public void onNext(BookShopWxPayEntity wxPayEntity) {
                    WebViewEntity.AndroidToJavaScriptBean<WebViewEntity.PayBean> bean = new WebViewEntity.AndroidToJavaScriptBean<>(true, "拿到微信支付信息，准备跳转微信", new WebViewEntity.PayBean(1));
                    String json = new Gson().toJson(bean);
                    mWebView.loadUrl("javascript:" + callBackName + "('" + Base64Utils.encode(json.getBytes()) + "')");
                    if (wxPayEntity != null) {
                        sendWxPayRequest(wxPayEntity.getTenPayInfo());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    WebViewEntity.AndroidToJavaScriptBean<WebViewEntity.PayBean> bean = new WebViewEntity.AndroidToJavaScriptBean<>(false, e.getMessage(), new WebViewEntity.PayBean(0));
                    String json = new Gson().toJson(bean);
                    mWebView.loadUrl("javascript:" + callBackName + "('" + Base64Utils.encode(json.getBytes()) + "')");
                }
            };
            MemberMobileLoginEntity user = TeacherApplication.getInstance().getLoginEntity();
            SaleOrderDetailRequest saleOrderRequest = new SaleOrderDetailRequest(wxPayEntityHttpResultSubscriber, BookShopActivity.this);
            saleOrderRequest.setParams(user.getToken(), user.getClassId(), orderBean.getOrderId(), 1);
            HttpManager.getInstance().doHttpDeal(saleOrderRequest);
        }
    }

    /**
     * Copies the server-issued prepay fields one by one into a WeChat PayReq. The request's appId
     * comes from the server response, not from the id used to create wxApi. A null tenPayInfo does
     * nothing.
     */
    private void sendWxPayRequest(BookShopWxPayEntity.TenPayInfoBean tenPayInfo) {
        if (tenPayInfo != null) {
            if (wxApi == null) {
                wxApi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true);
            }
            PayReq request = new PayReq();
            request.appId = tenPayInfo.getAppId();
            request.partnerId = tenPayInfo.getPartnerId();
            request.prepayId = tenPayInfo.getPrepayId();
            request.nonceStr = tenPayInfo.getNonceStr();
            request.timeStamp = tenPayInfo.getTimeStamp();
            request.packageValue = tenPayInfo.getPackage();
            request.sign = tenPayInfo.getSign();
            wxApi.sendReq(request);
        }
    }

    /**
     * Works like handleWxPay, but the server's return_url field carries the Alipay order string.
     * PayTask.pay blocks until the user finishes, so it runs on a new thread. The thread sends its
     * raw result to payHandler as what == 1.
     */
    private void handleAliPay(WebViewEntity.ValueBean valueBean) {
        callBackName = valueBean.getCallBackName();
        WebViewEntity.OrderBean orderBean = new Gson().fromJson(valueBean.getData(), WebViewEntity.OrderBean.class);
        if (orderBean != null) {
            HttpOnNextListener<BookShopAliPayEntity> httpResultSubscriber = new HttpOnNextListener<BookShopAliPayEntity>() {

                @Override
                public void onNext(BookShopAliPayEntity aliPayEntity) {
                    WebViewEntity.AndroidToJavaScriptBean<WebViewEntity.PayBean> bean = new WebViewEntity.AndroidToJavaScriptBean<>(true, "拿到支付宝支付信息，准备跳转支付宝", new WebViewEntity.PayBean(1));
                    String json = new Gson().toJson(bean);
                    mWebView.loadUrl("javascript:" + callBackName + "('" + Base64Utils.encode(json.getBytes()) + "')");
                    if (aliPayEntity != null) {
                        final String returnUrl = aliPayEntity.getReturn_url();
                        Runnable payRunnable = new Runnable() {

                            @Override
                            public void run() {
                                PayTask alipay = new PayTask(BookShopActivity.this);
                                String result = alipay.pay(returnUrl, true);

                                Message msg = new Message();
                                msg.what = 1;
                                msg.obj = result;
                                // A local copy is read because onDestroy may null payHandler while
                                // the worker is still inside pay. A result arriving after
                                // destruction is then dropped.
                                Handler h = payHandler;
                                if (h != null) {
                                    h.sendMessage(msg);
                                }
                            }
                        };
                        // 必须异步调用
                        Thread payThread = new Thread(payRunnable);
                        payThread.start();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    WebViewEntity.AndroidToJavaScriptBean<WebViewEntity.PayBean> bean = new WebViewEntity.AndroidToJavaScriptBean<>(false, e.getMessage(), new WebViewEntity.PayBean(0));
                    String json = new Gson().toJson(bean);
                    mWebView.loadUrl("javascript:" + callBackName + "('" + Base64Utils.encode(json.getBytes()) + "')");
                }
            };
            MemberMobileLoginEntity user = TeacherApplication.getInstance().getLoginEntity();
            SaleOrderTypeRequest saleOrderRequest = new SaleOrderTypeRequest(httpResultSubscriber, BookShopActivity.this);
            saleOrderRequest.setParams(user.getToken(), user.getClassId(), orderBean.getOrderId(), 1);
            HttpManager.getInstance().doHttpDeal(saleOrderRequest);
        }
    }

    /**
     * Only acts when a callback is requested. It launches the scanner with type 3 under request
     * code 1, and onActivityResult sends the scanned value to the stored callBackName.
     */
    private void handleScan(WebViewEntity.ValueBean valueBean) {
        boolean isCallBack = valueBean.isIsCallBack();
        if (isCallBack) {
            callBackName = valueBean.getCallBackName();
            Intent intent = new Intent(context, CaptureActivity.class);
            intent.putExtra("type", 3);
            startActivityForResult(intent, 1);
        }
    }

    /**
     * Shares at once with a last argument of 0, without a dialog, and only when the URL is
     * non-empty.
     */
    private void handleShareToWeChatFriend(WebViewEntity.ValueBean valueBean) {
        final WebViewEntity.ShareBean shareBean = new Gson().fromJson(valueBean.getData(), WebViewEntity.ShareBean.class);
        if (shareBean != null && !StringUtils.isEmpty(shareBean.getUrl())) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    WeChatShare.getInstance().shareWebpageWithThumbUrl(shareBean.getTitle(), shareBean.getSummary(), shareBean.getUrl(), shareBean.getIconUrl(), 0);
                }
            });
        }
    }

    /**
     * Same as handleShareToWeChatFriend but with a last argument of 1.
     */
    private void handleShareToWeChat(WebViewEntity.ValueBean valueBean) {
        final WebViewEntity.ShareBean shareBean = new Gson().fromJson(valueBean.getData(), WebViewEntity.ShareBean.class);
        if (shareBean != null && !StringUtils.isEmpty(shareBean.getUrl())) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    WeChatShare.getInstance().shareWebpageWithThumbUrl(shareBean.getTitle(), shareBean.getSummary(), shareBean.getUrl(), shareBean.getIconUrl(), 1);
                }
            });
        }
    }

    /**
     * Runs on the main thread, posted from the bridge. If the user is already simulated it only
     * shows a toast. Otherwise it requests visit mode with the current token and class id. A
     * non-null result marks the user simulated, swaps the class id, saves the user to the "config"
     * preferences under "user", posts ShiftClassEntity so other screens refresh, and closes this
     * page.
     */
    private void handleChangeClassInfoToSee() {
        MemberMobileLoginEntity user1 = TeacherApplication.getInstance().getLoginEntity();
        boolean simulate = user1.isSimulate();
        if (simulate) {
            ToastUtils.show("当前已为参观模式！");
            return;
        } else {
            HttpOnNextListener<TeacherSetTeacherInfoToSeeEntity> setSeeEntityHttpResultSubscriber = new HttpOnNextListener<TeacherSetTeacherInfoToSeeEntity>() {
                @Override
                public void onNext(TeacherSetTeacherInfoToSeeEntity entity) {
                    if (entity != null) {
                        ToastUtils.show("当前已设置为参观模式！");

                        MemberMobileLoginEntity user = TeacherApplication.getInstance().getLoginEntity();
                        user.setSimulate(true);
                        // The real class id must be saved before the class id is replaced by the
                        // returned one, or the original would be lost.
                        user.setRealClassId(user.getClassId());
                        user.setClassId(entity.getClassId());
                        SharedPrefsUtils.getInstance("config").putString2("user", new Gson().toJson(user));// 保存个人信息

                        EventBusUtils.post(new ShiftClassEntity(user.getPhase()));// post event bus to update
                        finish();
                    }
                }

            };
            ClassInfoRequest6 classInfoRequest6 = new ClassInfoRequest6(setSeeEntityHttpResultSubscriber, BookShopActivity.this);
            String token = user1.getToken();
            String classId = user1.getClassId();
            classInfoRequest6.setParams(token, classId);
            HttpManager.getInstance().doHttpDeal(classInfoRequest6);
        }
    }

    /**
     * Opens any non-empty URI from the page with ACTION_VIEW. If no installed app can handle it,
     * the call is silently ignored.
     */
    private void handleJumpProtocol(WebViewEntity.ValueBean valueBean) {
        WebViewEntity.JumpProtocolBean jumpProtocolBean = new Gson().fromJson(valueBean.getData(), WebViewEntity.JumpProtocolBean.class);
        if (jumpProtocolBean != null) {
            String jumpProtocol = jumpProtocolBean.getJumpProtocol();
            if (!StringUtils.isEmpty(jumpProtocol)) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(jumpProtocol));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException ignored) {
                    // 没有可处理该协议的应用
                }
            }
        }
    }

    /**
     * Starts MusicPlayService with the track's id, URL, title, cover, duration and publisher as
     * extras, with isDefault set to false.
     */
    private void handlePlayVoice(WebViewEntity.ValueBean valueBean) {
        final WebViewEntity.PlayVoiceBean playVoiceBean = new Gson().fromJson(valueBean.getData(), WebViewEntity.PlayVoiceBean.class);
        if (playVoiceBean != null) {
            Intent intent = new Intent(context, MusicPlayService.class);
            intent.putExtra("voiceId", playVoiceBean.getId());
            intent.putExtra("voiceUrl", playVoiceBean.getUrl());
            intent.putExtra("title", playVoiceBean.getTitle());
            intent.putExtra("icon", playVoiceBean.getCoverUrl());
            intent.putExtra("isDefault", false);
            intent.putExtra("minutes", playVoiceBean.getAudioTime());
            intent.putExtra("name", playVoiceBean.getPublisher());
            startService(intent);
        }
    }

    /**
     * Page content is loaded in initWebView, so nothing is fetched here.
     */
    @Override
    protected void loadData() {

    }

    /**
     * Teardown runs in this order: blank the page, clear history, detach the WebView from its
     * parent, then destroy it. Nulling mWebView makes onRefresh ignore late calls. Clearing and
     * nulling both handlers drops pending posts and makes the Alipay worker discard its result.
     */
    @Override
    public void onDestroy() {
        if (mWebView != null) {
            mWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            mWebView.clearHistory();
            ((ViewGroup) mWebView.getParent()).removeView(mWebView);
            mWebView.destroy();
            mWebView = null;
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        if (payHandler != null) {
            payHandler.removeCallbacksAndMessages(null);
            payHandler = null;
        }

        EventBusUtils.unregister(this);// eventBus unregister

        super.onDestroy();
    }

    /**
     * Java generics are erased, so EventBus delivers every AndroidToJavaScriptBean posted, not
     * only ones carrying PayBean. The event is serialised and Base64-encoded like the other
     * replies and sent to the current callBackName on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(WebViewEntity.AndroidToJavaScriptBean<WebViewEntity.PayBean> event) {
        Gson gson = new Gson();
        String json = gson.toJson(event);
        mWebView.loadUrl("javascript:" + callBackName + "('" + Base64Utils.encode(json.getBytes()) + "')");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 1, the scanner, reaches the page. The "isbn"
        // extra is wrapped in ScanBean with code 1. A cancelled scan sends nothing back, so the
        // page's callback is never called.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1:
                    String isbn = data.getStringExtra("isbn");
                    WebViewEntity.AndroidToJavaScriptBean<WebViewEntity.ScanBean> bean = new WebViewEntity.AndroidToJavaScriptBean<>(true, "成功", new WebViewEntity.ScanBean(1, isbn));
                    String json = new Gson().toJson(bean);
                    mWebView.loadUrl("javascript:" + callBackName + "('" + Base64Utils.encode(json.getBytes()) + "')");
                    break;
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key steps back through the WebView history first. Only when there is no history
        // left does the superclass handle it.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }
}
