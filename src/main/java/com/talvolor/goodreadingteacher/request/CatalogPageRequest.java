/*
 * Builds one JSON request from a token, class id, catalog id and page position, and passes it to
 * ReadingApi.listBackgroundMusic. setParams stores the values, and getObservable reads them only
 * when it builds the body. setParams must therefore run first, or the ints go out as 0.
 */
package com.talvolor.goodreadingteacher.request;

import com.google.gson.Gson;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.talvolor.goodreadingteacher.api.ReadingApi;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.Api.BaseApi;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Retrofit;

import rx.Observable;

public class CatalogPageRequest extends BaseApi {


    private String token;
    private String classId;
    private int catalogId;
    private int pageIndex;
    private int pageSize;

    public CatalogPageRequest(HttpOnNextListener subscriber, RxAppCompatActivity context) {
        super(subscriber, context);
        setShowProgress(false);
        setCache(false);
        setCancel(false);
    }

    public void setParams(String token, String classId, int catalogId, int pageIndex, int pageSize) {
        this.token = token;
        this.classId = classId;
        this.catalogId = catalogId;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
    }

    public RequestBody buildBody() {

        // The JSON key order follows HashMap iteration, not the order of the put calls. A default
        // Gson leaves out a null token or classId rather than sending it as null.
        HashMap<String, Object> jsonMap = new HashMap<>();
        jsonMap.put("Token", token);
        jsonMap.put("ClassId", classId);
        jsonMap.put("CatalogId", catalogId);
        jsonMap.put("PageIndex", pageIndex);
        jsonMap.put("PageSize", pageSize);
        // OkHttp encodes the JSON string with the UTF-8 charset named in this media type.
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(jsonMap));
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(ReadingApi.class).listBackgroundMusic(this.buildBody());
    }
}
