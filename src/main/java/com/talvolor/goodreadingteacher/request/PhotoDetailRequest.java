/*
 * Loads one family reading photo through ReadingApi.loadFamilyReadingPhoto, sending photo id,
 * token and class id. setValues stores them, and getObservable builds the JSON body from them on
 * each call, with the progress, cache and cancel flags set false.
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
 * 家校联系详情
 */

public class PhotoDetailRequest extends BaseApi {

    private String photoId;
    private String token;
    private String classId;

    public PhotoDetailRequest(HttpOnNextListener httpResultSubscriber, RxAppCompatActivity rxAppCompatActivity) {
        super(httpResultSubscriber, rxAppCompatActivity);

        setShowProgress(false);
        setCache(false);
        setCancel(false);
    }

    /**
     * Photo id comes first, then token, then class id.
     */
    public void setValues(String photoId, String token, String classId) {
        this.photoId = photoId;
        this.token = token;
        this.classId = classId;
    }

    public RequestBody buildRequestBody() {
        HashMap<String, Object> json = new HashMap<>();
        json.put("PhotoId", photoId);
        json.put("Token", token);
        json.put("ClassId", classId);
        // Uses the key "PhotoId", the same key PhotoLikeRequest sends, whereas
        // FamilyPhotoCommentRequest sends "FamilyReadingPhotoId" for its photo.
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(json));
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        ReadingApi service = retrofit.create(ReadingApi.class);
        return service.loadFamilyReadingPhoto(buildRequestBody());
    }
}
