/*
 * Sends a teacher's position, phase, charge flag, subject id and activation code, with the token,
 * as JSON to ReadingApi bindClassV2, with the progress flag on. setParams takes the six values in
 * an order that differs from the field order. buildBody reads them when getObservable runs.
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
 * 设置职称提交
 */

public class PositionSubmitRequest extends BaseApi {

    private String token;
    private String position;
    private int phase;
    private boolean isCharge;
    private String subjectId;
    private String activeCode;//激活码

    public PositionSubmitRequest(HttpOnNextListener subscriber, RxAppCompatActivity context) {
        super(subscriber, context);
        setShowProgress(true);
        setCancel(false);
        setCache(false);
    }

    /**
     * phase and isCharge are primitives and are always present, while the four strings are dropped
     * when null. So setParams(t, 1, true, null, null, null) sends only Token, Phase and IsCharge.
     */
    public RequestBody buildBody() {
        HashMap map = new HashMap();
        map.put("Token", token);
        map.put("Position", position);
        map.put("Phase", phase);
        map.put("IsCharge", isCharge);
        map.put("SubjectId", subjectId);
        map.put("ActiveCode", activeCode);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
    }

    /**
     * The order is token, phase, isCharge, subjectId, position, activeCode. Position comes fifth
     * here, not second as in the fields, and subjectId, position and activeCode are all strings,
     * so a mix-up among them compiles silently.
     */
    public void setParams(String token, int phase, boolean isCharge, String subjectId, String position,String activeCode) {
        this.token = token;
        this.phase = phase;
        this.isCharge = isCharge;
        this.subjectId = subjectId;
        this.position = position;
        this.activeCode = activeCode;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(ReadingApi.class).bindClassV2(this.buildBody());
    }
}
