package com.c.a.b;

import android.support.annotation.NonNull;
import android.view.View;

import rx.Observable;
import rx.Subscriber;
import rx.android.MainThreadSubscription;

/**
 * 实现View的  RxAttach
 */

final class b implements Observable.OnSubscribe {
    final View b;
    final boolean a;
    b(View view, boolean attached){
        this.b = view;
        this.a = attached;
    }

    @Override
    public void call(Object subscriber) {
        a((Subscriber) subscriber);
    }

    /**
     * Emits null each time the view is attached (when a is true) or detached (when a is false).
     * Nothing is emitted at subscribe time, only on later changes.
     */
    public void a(final Subscriber<? super Void> subscriber) {
        if (android.os.Looper.myLooper() != android.os.Looper.getMainLooper()) throw new IllegalStateException("Must be called from the main thread. Was: " + Thread.currentThread());
        final View.OnAttachStateChangeListener listener = new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(@NonNull View v) {
                // The isUnsubscribed check keeps events from reaching a subscriber that has
                // already left.
                if(b.this.a && !subscriber.isUnsubscribed()){
                    subscriber.onNext(null);
                }
            }

            @Override
            public void onViewDetachedFromWindow(@NonNull View v) {
                if(!b.this.a && !subscriber.isUnsubscribed()){
                    subscriber.onNext(null);
                }
            }
        };
        b.addOnAttachStateChangeListener(listener);

        // The listener is removed when the subscriber unsubscribes. MainThreadSubscription runs
        // that removal on the main thread.
        subscriber.add(new MainThreadSubscription() {
            @Override
            protected void onUnsubscribe() {
                b.this.b.removeOnAttachStateChangeListener(listener);
            }
        });
    }
}
