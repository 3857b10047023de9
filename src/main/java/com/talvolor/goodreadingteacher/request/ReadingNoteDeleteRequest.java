/*
 * Sends a reading note id with the token and class id as JSON to ReadingApi.removeNoteLike, with
 * the progress flag on. setParams takes the note id first. buildBody, called from getObservable,
 * reads all three fields at that moment.
 */
package com.talvolor.goodreadingteacher.request;

import com.talvolor.goodreadingteacher.api.ReadingApi;
import com.google.gson.Gson;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.Api.BaseApi;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Retrofit;

import rx.Observable;

public class ReadingNoteDeleteRequest extends BaseApi {
    private String readingNoteId;
    private String token;
    private String classId;

    public ReadingNoteDeleteRequest(HttpOnNextListener subscriber, RxAppCompatActivity rxAppCompatActivity) {
        super(subscriber, rxAppCompatActivity);
        setShowProgress(true);
        setCache(false);
        setCancel(false);
    }

    public void setParams(String readingNoteId, String token, String classId){
        this.readingNoteId = readingNoteId;
        this.token = token;
        this.classId = classId;
    }

    /**
     * For example, ("n1","t","3") gives {"ReadingNoteId":"n1","Token":"t","ClassId":"3"} in
     * HashMap order. A null note id is dropped by Gson's defaults, so the request still goes out,
     * just without that key.
     */
    public RequestBody buildBody() {
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("ReadingNoteId", readingNoteId);
        requestMap.put("Token", token);
        requestMap.put("ClassId", classId);
        String requestStr = new Gson().toJson(requestMap);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), requestStr);
        return requestBody;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        ReadingApi service = retrofit.create(ReadingApi.class);
        return service.removeNoteLike(buildBody());
    }
}
