/*
 * Request that sends a token, class id, book id and unified book id to the
 * sendMessageToBookUnreadStudents endpoint as a JSON body. The caller constructs it with a result
 * listener and the activity that owns its lifecycle, then calls setParams. getObservable builds
 * the body from whatever setParams stored, so setParams must come first.
 */
package com.talvolor.goodreadingteacher.request;

import com.talvolor.goodreadingteacher.api.ReadingApi;
import com.google.gson.Gson;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Retrofit;

import rx.Observable;

/**
 * 向读者未阅读学生推送
 */
public class BookClassRequest extends com.wzgiceman.rxretrofitlibrary.retrofit_rx.Api.BaseApi {
    private String token;
    private String classId;
    private String bookId;
    private String unifiedBookId;

    public BookClassRequest(com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener onSuccessAndFaultSub, RxAppCompatActivity lifecycle) {
        super(onSuccessAndFaultSub, lifecycle);
        setShowProgress(true);
        setCache(false);
        setCancel(false);
    }

    public void setParams(String token, String classId, String bookId, String unifiedBookId) {
        this.token = token;
        this.classId = classId;
        this.bookId = bookId;
        this.unifiedBookId = unifiedBookId;
    }

    public RequestBody buildBody() {
        // The map keys are the JSON field names. HashMap gives no fixed order, and with Gson's
        // default settings a null field is left out. For example, ("t","c",null,"u") gives Token,
        // ClassId and UnifiedBookId only.
        Map<String, Object> data = new HashMap<>();
        data.put("Token", token);
        data.put("ClassId", classId);
        data.put("BookId", bookId);
        data.put("UnifiedBookId", unifiedBookId);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(data));
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        // buildBody runs on every call, so later setParams calls change what the next call sends.
        return retrofit.create(ReadingApi.class).sendMessageToBookUnreadStudents(buildBody());
    }
}
