// Stand-in for the RxRetrofit library's request listener (HttpOnNextListener, not served), written from the
// app's callers: onNext(T) receives the unwrapped Data of a successful answer; onError(Throwable) receives every
// failure (a server failure code as e.getCause().getMessage(), or the network error) and, as the base handling
// the callers chain to with super.onError(e), shows the failure's message in a toast.
// It declares no other member, since the callers' anonymous subclasses reach their enclosing screen's members.
package com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener;

import android.app.Application;
import android.util.Log;
import android.widget.Toast;

public abstract class HttpOnNextListener<T> {

    public abstract void onNext(T t);

    public void onError(Throwable e) {
        if (com.wzgiceman.rxretrofitlibrary.retrofit_rx.RxRetrofitApp.isDebug()) {
            Log.e("RxRetrofit", "request failed", e);
        }
        Application app = com.wzgiceman.rxretrofitlibrary.retrofit_rx.RxRetrofitApp.getApplication();
        if (app != null) {
            Toast.makeText(app, String.valueOf(e.getMessage()), Toast.LENGTH_SHORT).show();
        }
    }
}
