/*
 * Sends a like flag for a family reading photo to ReadingApi.likeFamilyReadingPhoto, together with
 * token, class id and photo id. The caller sets all four through setValues before the base class
 * calls getObservable, which builds the body through buildRequestBody.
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
 * 家校联系点赞
 */

public class PhotoLikeRequest extends BaseApi {

    private String token;
    private String classId;
    private String photoId;
    /**
     * Sent as a JSON boolean; false is written explicitly, so a request never given setValues
     * still carries "IsLike":false.
     */
    private boolean isLike;

    public PhotoLikeRequest(HttpOnNextListener httpResultSubscriber, RxAppCompatActivity rxAppCompatActivity) {
        super(httpResultSubscriber, rxAppCompatActivity);

        setShowProgress(true);
        setCache(false);
        setCancel(false);
    }

    /**
     * Token is the first argument here, unlike PhotoDetailRequest, where photo id leads.
     */
    public void setValues(String token, String classId, String photoId, boolean isLike) {
        this.token = token;
        this.classId = classId;
        this.photoId = photoId;
        this.isLike = isLike;
    }

    public RequestBody buildRequestBody() {
        HashMap<String, Object> json = new HashMap<>();
        json.put("Token", token);
        json.put("ClassId", classId);
        json.put("PhotoId", photoId);
        json.put("IsLike", isLike);
        // Example: ("t","c","p",true) gives a body containing
        // "Token":"t","ClassId":"c","PhotoId":"p","IsLike":true.
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(json));
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        ReadingApi service = retrofit.create(ReadingApi.class);
        return service.likeFamilyReadingPhoto(buildRequestBody());
    }


}
