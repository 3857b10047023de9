// Stand-in for the RxRetrofit library's base request (BaseApi, not served), written from the app's 182 request
// classes: each passes its listener and activity to this constructor, sets three flags, and builds its
// Observable from the Retrofit instance the manager (HttpManager) hands it.
package com.wzgiceman.rxretrofitlibrary.retrofit_rx.Api;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;

import retrofit2.Retrofit;
import rx.Observable;

public abstract class BaseApi {

    private final HttpOnNextListener listener;
    private final RxAppCompatActivity rxAppCompatActivity;
    private boolean cache;
    private boolean showProgress;
    private boolean cancel;

    public BaseApi(HttpOnNextListener listener, RxAppCompatActivity rxAppCompatActivity) {
        this.listener = listener;
        this.rxAppCompatActivity = rxAppCompatActivity;
    }

    /** Whether a cached answer may be used (every request passes false; no cache is kept). */
    public void setCache(boolean cache) {
        this.cache = cache;
    }

    /** Whether a progress dialog shows while the request runs. */
    public void setShowProgress(boolean showProgress) {
        this.showProgress = showProgress;
    }

    /** Whether that progress dialog can be cancelled, which drops the request. */
    public void setCancel(boolean cancel) {
        this.cancel = cancel;
    }

    /** The call to make, from the app's ReadingApi. */
    public abstract Observable getObservable(Retrofit retrofit);

    public HttpOnNextListener getListener() {
        return listener;
    }

    public RxAppCompatActivity getRxAppCompatActivity() {
        return rxAppCompatActivity;
    }

    public boolean isShowProgress() {
        return showProgress;
    }

    public boolean isCancel() {
        return cancel;
    }
}
