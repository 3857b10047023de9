// Stand-in for the RxRetrofit library's download listener (HttpDownOnNextListener, not served), written from
// the app's caller (BackgroundMusicAdapter): onStart() when the download starts, updateProgress(long, long) with
// the bytes read so far and the total, onNext(T) with the finished download record and onComplete() when it
// completes, onError(Throwable) on failure. All are called on the main thread by HttpDownManager.
package com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener;

import android.util.Log;

public abstract class HttpDownOnNextListener<T> {

    public abstract void onNext(T t);

    public abstract void onStart();

    public abstract void onComplete();

    public abstract void updateProgress(long readLength, long countLength);

    public void onError(Throwable e) {
        Log.e("RxRetrofit", "download failed", e);
    }
}
