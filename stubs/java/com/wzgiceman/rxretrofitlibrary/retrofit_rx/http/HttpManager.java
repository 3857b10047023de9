// Stand-in for the RxRetrofit library's request manager (HttpManager, not served), written from the app's
// callers: getInstance() is the single manager, doHttpDeal(request) runs one request. It builds Retrofit (Gson converter, RxJava 1
// call adapter) over OkHttp with the base URL from the system property api.base.url (default
// http://localhost:8080/), runs the call on a background thread, delivers on the main thread until the
// request's activity is destroyed, unwraps the result envelope (Api.BaseResultEntity) and hands Data to the
// listener's onNext(T) (a request made without a listener is sent and its answer dropped). A failure code reaches the listener's onError(Throwable) as an exception whose message is the
// server's Message and whose cause's message is the code as text; a network failure reaches it as it is.
package com.wzgiceman.rxretrofitlibrary.retrofit_rx.http;

import android.app.ProgressDialog;
import android.content.DialogInterface;

import com.trello.rxlifecycle.android.ActivityEvent;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.Api.BaseResultEntity;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class HttpManager {

    private static final HttpManager INSTANCE = new HttpManager();

    private final OkHttpClient client = new OkHttpClient();

    public static HttpManager getInstance() {
        return INSTANCE;
    }

    @SuppressWarnings("unchecked")
    public void doHttpDeal(com.wzgiceman.rxretrofitlibrary.retrofit_rx.Api.BaseApi request) {
        Retrofit retrofit = new Retrofit.Builder()
                .client(client)
                .baseUrl(System.getProperty("api.base.url", "http://localhost:8080/"))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        Observable<BaseResultEntity<Object>> call = request.getObservable(retrofit);
        Observable<Object> observable = call
                .flatMap(new Func1<BaseResultEntity<Object>, Observable<Object>>() {
                    @Override
                    public Observable<Object> call(BaseResultEntity<Object> result) {
                        if (result.getCode() != 0) {
                            String code = String.valueOf(result.getCode());
                            String message = result.getMessage() != null ? result.getMessage() : code;
                            return Observable.error(new RuntimeException(message, new Exception(code)));
                        }
                        return Observable.just(result.getData());
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        RxAppCompatActivity activity = request.getRxAppCompatActivity();
        if (activity != null) {
            observable = observable.compose(activity.<Object>bindUntilEvent(ActivityEvent.DESTROY));
        }
        final HttpOnNextListener listener = request.getListener();
        final ProgressDialog progress = request.isShowProgress() && activity != null
                ? new ProgressDialog(activity) : null;
        final Subscriber<Object> subscriber = new Subscriber<Object>() {
            @Override
            public void onNext(Object data) {
                if (listener != null) {
                    listener.onNext(data);
                }
            }

            @Override
            public void onError(Throwable e) {
                dismiss(progress);
                if (listener != null) {
                    listener.onError(e);
                }
            }

            @Override
            public void onCompleted() {
                dismiss(progress);
            }
        };
        if (progress != null) {
            progress.setCancelable(request.isCancel());
            progress.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    subscriber.unsubscribe();
                }
            });
            progress.show();
        }
        observable.subscribe(subscriber);
    }

    private static void dismiss(ProgressDialog progress) {
        if (progress != null && progress.isShowing()) {
            progress.dismiss();
        }
    }
}
