/*
 * Sends a sale order id and an int order type, with the token and class id, as JSON to the
 * ReadingApi call. setParams must run first. The constructor keeps progress off and sets cache and
 * cancel to false.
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

/**
 * Has the same body shape as SaleOrderTypeRequest but goes to wxPay. Editing keys
 * here does not change that class.
 */
public class SaleOrderDetailRequest extends BaseApi {

    private String token;
    private String classId;
    private String saleOrderId;
    private int orderType;

    public SaleOrderDetailRequest(HttpOnNextListener subscriber, RxAppCompatActivity mActivity) {
        super(subscriber, mActivity);
        setShowProgress(false);
        setCache(false);
        setCancel(false);
    }

    /**
     * The argument named type is stored in orderType and sent under the key "OrderType", so
     * setParams("t", "c", "o1", 2) yields "OrderType":2.
     */
    public void setParams(String token, String classId, String saleOrderId, int type) {
        this.token = token;
        this.classId = classId;
        this.saleOrderId = saleOrderId;
        this.orderType = type;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        ReadingApi movieService = retrofit.create(ReadingApi.class);
        return movieService.wxPay(buildBody());
    }

    /**
     * A null saleOrderId is dropped from the JSON, but orderType is always written and defaults to
     * 0.
     */
    public RequestBody buildBody() {
        Map<String, Object> map = new HashMap<>();
        map.put("Token", token);
        map.put("ClassId", classId);
        map.put("SaleOrderId", saleOrderId);
        map.put("OrderType", orderType);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
    }
}
