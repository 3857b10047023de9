// Stand-in for the RxRetrofit library's base request (BaseApi, not served), written from the app's 182 request
// classes: each passes its listener and activity to this constructor, sets three flags, and builds its
// Observable from the Retrofit instance the manager (http.a_2) hands it.
package com.wzgiceman.rxretrofitlibrary.retrofit_rx.Api;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.b.b;

import retrofit2.Retrofit;
import rx.Observable;

public abstract class a_2 {

    private final b listener;
    private final RxAppCompatActivity rxAppCompatActivity;
    private boolean cache;
    private boolean showProgress;
    private boolean cancel;

    public a_2(b listener, RxAppCompatActivity rxAppCompatActivity) {
        this.listener = listener;
        this.rxAppCompatActivity = rxAppCompatActivity;
    }

    /** Whether a cached answer may be used (every request passes false; no cache is kept). */
    public void a(boolean cache) {
        this.cache = cache;
    }

    /** Whether a progress dialog shows while the request runs. */
    public void b(boolean showProgress) {
        this.showProgress = showProgress;
    }

    /** Whether that progress dialog can be cancelled, which drops the request. */
    public void c(boolean cancel) {
        this.cancel = cancel;
    }

    /** The call to make, from the app's ReadingApi. */
    public abstract Observable a(Retrofit retrofit);

    public b getListener() {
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
