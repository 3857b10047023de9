package com.talvolor.goodreadingteacher.api;

import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;

import rx.functions.Func0;

/**
 * Hands a request's answer on to the list's listener only while the request is still the current
 * one, so that a page asked for before a refresh or a filter change does not land on the new list.
 * A dropped answer shows nothing, not even a failure's toast.
 */
public class CurrentRequestListener<T> extends HttpOnNextListener<T> {

    private final HttpOnNextListener<T> listener;
    private final Func0<Boolean> stillCurrent;

    public CurrentRequestListener(HttpOnNextListener<T> listener, Func0<Boolean> stillCurrent) {
        this.listener = listener;
        this.stillCurrent = stillCurrent;
    }

    @Override
    public void onNext(T t) {
        if (stillCurrent.call()) {
            listener.onNext(t);
        }
    }

    @Override
    public void onError(Throwable e) {
        if (stillCurrent.call()) {
            listener.onError(e);
        }
    }
}
