/*
 * Posts a token, class id, sale order id and int order type to ReadingApi.aliPay.
 * SaleOrderDetailRequest builds the same four keys with the same constructor flags but calls
 * another ReadingApi method, so the two classes differ only in getObservable.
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

public class SaleOrderTypeRequest extends BaseApi {

    private String token;
    private String classId;
    private String saleOrderId;
    private int orderType;

    public SaleOrderTypeRequest(HttpOnNextListener subscriber, RxAppCompatActivity mActivity) {
        super(subscriber, mActivity);
        setShowProgress(false);
        setCache(false);
        setCancel(false);
    }

    /**
     * As in the sibling class, the type argument is stored in orderType.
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
        // This line alone decides which payment call is made; the body is the same as in the other
        // sale order request.
        return movieService.aliPay(buildBody());
    }

    /**
     * setParams("t", "c", "o1", 1) gives a body with SaleOrderId "o1" and "OrderType":1, with keys
     * in HashMap order.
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
