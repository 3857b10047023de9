/*
 * Requests one page from ReadingApi.voiceByYouLike by sending the token, class id, page size and
 * page index as JSON, without the progress flag. This setParams is the only one in these requests
 * that takes classId before token, so swapping those two arguments sends each value under the
 * other's key.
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

public class PagedListRequest2 extends BaseApi {

    private String classId;
    private String token;//：字符串
    /**
     * Ints default to 0, so without setParams the body carries "PageSize":0 and "PageIndex":0
     * instead of leaving them out.
     */
    private int pageSize;//：int，PageSize
    private int pageIndex;//：int，PageIndex

    public PagedListRequest2(HttpOnNextListener subscriber, RxAppCompatActivity rxAppCompatActivity) {
        super(subscriber, rxAppCompatActivity);
        setShowProgress(false);
        setCache(false);
        setCancel(false);
    }

    public void setParams(String classId,String token,int pageSize,int pageIndex){
        this.classId = classId;
        this.token = token;
        this.pageSize = pageSize;
        this.pageIndex = pageIndex;
    }

    /**
     * For example, setParams("5","t",20,1) gives
     * {"Token":"t","ClassId":"5","PageSize":20,"PageIndex":1}; the numbers go as JSON numbers and
     * the ids as strings. Nothing here decides whether pages count from 0 or 1.
     */
    public RequestBody buildBody() {
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("Token", token);
        requestMap.put("ClassId", classId);
        requestMap.put("PageSize", pageSize);
        requestMap.put("PageIndex", pageIndex);
        String requestStr = new Gson().toJson(requestMap);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), requestStr);
        return requestBody;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        ReadingApi service = retrofit.create(ReadingApi.class);
        return service.voiceByYouLike(buildBody());
    }
}
