/*
 * Sends an advertisement request. A caller fills the token, class id, advertisement id and an
 * integer type through setValues. The base class then calls getObservable, which serialises those
 * four fields to JSON and hands them to ReadingApi.readOrCloseAdvertisement. setValues must run
 * first, because buildRequestBody only reads the fields and sets none itself.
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
 * 广告
 */

public class AdvertisementRequest extends BaseApi {

    private String token;
    private String classId;
    private String advertisementId;
    /**
     * Sent as the numeric "Type" value; because it is an int, an instance never given a value
     * posts 0 rather than leaving the key out.
     */
    private int type;

    public AdvertisementRequest(HttpOnNextListener httpResultSubscriber, RxAppCompatActivity rxAppCompatActivity) {
        super(httpResultSubscriber, rxAppCompatActivity);

        setShowProgress(false);
        setCache(false);
        setCancel(false);
    }

    public void setValues(String token, String classId, String advertisementId, int type) {
        this.token = token;
        this.classId = classId;
        this.advertisementId = advertisementId;
        this.type = type;
    }

    public RequestBody buildRequestBody() {
        HashMap<String, Object> json = new HashMap<>();
        json.put("Token", token);
        json.put("ClassId", classId);
        json.put("AdvertisementId", advertisementId);
        json.put("Type", type);
        // Gson writes the map in HashMap iteration order, not put order; with default settings a
        // null string entry is dropped, so an unset token gives a body without "Token".
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(json));
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        ReadingApi service = retrofit.create(ReadingApi.class);
        return service.readOrCloseAdvertisement(buildRequestBody());
    }
}
