/*
 * Request that posts a device id, token and class id as JSON to the verifyDeviceToken endpoint.
 * The values come from setParams and are read only when getObservable builds the body.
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

public class DeviceClassRequest extends com.wzgiceman.rxretrofitlibrary.retrofit_rx.Api.BaseApi {
    private String deviceId;
    private String token;
    private String classId;

    public DeviceClassRequest(com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener onSuccessAndFaultSub, RxAppCompatActivity lifecycle) {
        super(onSuccessAndFaultSub, lifecycle);
        setShowProgress(false);
        setCancel(false);
        setCache(false);
    }

    /**
     * The argument order is deviceId, token, classId. All three are Strings, so swapped arguments
     * still compile but send the wrong values.
     */
    public void setParams(String deviceId, String token, String classId) {
        this.deviceId = deviceId;
        this.token = token;
        this.classId = classId;
    }

    public RequestBody buildBody() {
        // A null argument drops that key from the JSON, because Gson's defaults skip null map
        // values.
        Map<String, Object> data = new HashMap<>();
        data.put("DeviceId", deviceId);
        data.put("Token", token);
        data.put("ClassId", classId);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(data));
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(ReadingApi.class).verifyDeviceToken(buildBody());
    }
}
