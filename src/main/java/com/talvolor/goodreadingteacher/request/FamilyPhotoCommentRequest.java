/*
 * Posts a comment on a family reading photo. The photo id, comment text, token and class id go as
 * JSON to ReadingApi.commentFamilyReadingPhoto. setValues stores them, and getObservable
 * serialises them when the base class asks for the call, with the progress flag switched on in the
 * constructor.
 */
package com.talvolor.goodreadingteacher.request;

import com.talvolor.goodreadingteacher.api.ReadingApi;
import com.google.gson.Gson;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.Api.BaseApi;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Retrofit;

import rx.Observable;

/**
 * 家园共育评论家校
 */

public class FamilyPhotoCommentRequest extends BaseApi {

    private String familyReadingPhotoId;
    /**
     * Free text from the caller; Gson escapes quotes and control characters when writing it, so
     * the caller need not escape it beforehand.
     */
    private String content;
    private String token;
    private String classId;

    public FamilyPhotoCommentRequest(HttpOnNextListener httpResultSubscriber, RxAppCompatActivity rxAppCompatActivity) {
        super(httpResultSubscriber, rxAppCompatActivity);
        setShowProgress(true);
        setCancel(false);
        setCache(false);
    }

    public void setValues(String familyReadingPhotoId, String content, String token, String classId) {
        this.familyReadingPhotoId = familyReadingPhotoId;
        this.content = content;
        this.token = token;
        this.classId = classId;
    }

    public RequestBody buildRequestBody() {
        HashMap<String, Object> json = new HashMap<>();
        json.put("FamilyReadingPhotoId", familyReadingPhotoId);
        json.put("Content", content);
        json.put("Token", token);
        json.put("ClassId", classId);
        // The media type names UTF-8 and Gson produces a Java String, so OkHttp encodes non-ASCII
        // comment text, such as Chinese, as UTF-8 bytes.
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(json));
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        ReadingApi service = retrofit.create(ReadingApi.class);
        return service.commentFamilyReadingPhoto(buildRequestBody());
    }
}
