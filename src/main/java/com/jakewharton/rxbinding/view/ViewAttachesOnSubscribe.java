/*
 * Turns a view's attach or detach events into an RxJava stream. call casts the raw subscriber and
 * hands it to subscribe, which checks the thread, adds one listener for that subscriber and ties
 * the listener's removal to the subscription. callOnAttach picks which of the two events is
 * forwarded, and the other one is ignored. Each subscriber gets its own listener, so several
 * subscribers on one view each see every event.
 */
package com.jakewharton.rxbinding.view;

import android.support.annotation.NonNull;
import android.view.View;

import rx.Observable;
import rx.Subscriber;
import rx.android.MainThreadSubscription;

/**
 * 实现View的  RxAttach
 */

final class ViewAttachesOnSubscribe implements Observable.OnSubscribe {
    final View view;
    final boolean callOnAttach;
    ViewAttachesOnSubscribe(View view, boolean attached){
        this.view = view;
        this.callOnAttach = attached;
    }

    @Override
    public void call(Object subscriber) {
        subscribe((Subscriber) subscriber);
    }

    /**
     * Emits null each time the view is attached (when callOnAttach is true) or detached (when it is false).
     * Nothing is emitted at subscribe time, only on later changes.
     */
    public void subscribe(final Subscriber<? super Void> subscriber) {
        // The thread check runs before the listener is added, so a call from another thread throws
        // and leaves nothing registered on the view.
        if (android.os.Looper.myLooper() != android.os.Looper.getMainLooper()) throw new IllegalStateException("Must be called from the main thread. Was: " + Thread.currentThread());
        final View.OnAttachStateChangeListener listener = new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(@NonNull View v) {
                // The isUnsubscribed check drops an event that arrives after unsubscribe but
                // before the listener has been removed.
                if(callOnAttach && !subscriber.isUnsubscribed()){
                    subscriber.onNext(null);
                }
            }

            @Override
            public void onViewDetachedFromWindow(@NonNull View v) {
                if(!callOnAttach && !subscriber.isUnsubscribed()){
                    subscriber.onNext(null);
                }
            }
        };
        view.addOnAttachStateChangeListener(listener);

        // Without this removal the view would keep the listener, and through it the subscriber,
        // after unsubscribe.
        subscriber.add(new MainThreadSubscription() {
            @Override
            protected void onUnsubscribe() {
                view.removeOnAttachStateChangeListener(listener);
            }
        });
    }
}
