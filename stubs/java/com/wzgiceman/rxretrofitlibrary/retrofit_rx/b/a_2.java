// Stand-in for the RxRetrofit library's download listener (HttpDownOnNextListener, not served), written from
// the app's caller (BackgroundMusicAdapter): a() when the download starts, a(long, long) with the bytes read so
// far and the total, a(T) with the finished download record and b() when it completes, a(Throwable) on failure.
// All are called on the main thread by download.e.
package com.wzgiceman.rxretrofitlibrary.retrofit_rx.b;

import android.util.Log;

public abstract class a_2<T> {

    public abstract void a(T t);

    public abstract void a();

    public abstract void b();

    public abstract void a(long readLength, long countLength);

    public void a(Throwable e) {
        Log.e("RxRetrofit", "download failed", e);
    }
}
