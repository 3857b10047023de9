// Stand-in for the RxRetrofit library's request listener (HttpOnNextListener, not served), written from the
// app's callers: a(T) receives the unwrapped Data of a successful answer; a(Throwable) receives every failure
// (a server failure code as e.getCause().getMessage(), or the network error) and, as the base handling the
// callers chain to with super.a(e), shows the failure's message in a toast.
// It declares no other member, since the callers' anonymous subclasses reach their enclosing screen's members.
package com.wzgiceman.rxretrofitlibrary.retrofit_rx.b;

import android.app.Application;
import android.util.Log;
import android.widget.Toast;

public abstract class b<T> {

    public abstract void a(T t);

    public void a(Throwable e) {
        if (com.wzgiceman.rxretrofitlibrary.retrofit_rx.a_2.isDebug()) {
            Log.e("RxRetrofit", "request failed", e);
        }
        Application app = com.wzgiceman.rxretrofitlibrary.retrofit_rx.a_2.getApplication();
        if (app != null) {
            Toast.makeText(app, String.valueOf(e.getMessage()), Toast.LENGTH_SHORT).show();
        }
    }
}
