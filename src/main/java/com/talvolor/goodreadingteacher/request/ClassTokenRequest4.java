/*
 * Passes a token and class id as JSON to ReadingApi batchLikeList. setParams stores the pair, and
 * getObservable builds the body from whatever the fields hold when it runs.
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

public class ClassTokenRequest4 extends BaseApi {

    private String token;
    private String classId;
    /**
     * No progress display is asked for, and the cancel and cache flags are false.
     */
    public ClassTokenRequest4(HttpOnNextListener subscriber, RxAppCompatActivity context) {
        super( subscriber,context);
        setShowProgress(false);
        setCancel(false);
        setCache(false);
    }
    /**
     * A new Gson per call serializes the map. A null entry is omitted, so setParams(null, "7")
     * sends only {"ClassId":"7"}.
     */
    public RequestBody buildBody () {
        HashMap maps = new HashMap();
        maps.put("Token",token);
        maps.put("ClassId",classId);
        return RequestBody.create (MediaType.parse ("application/json; charset=utf-8"), new Gson ().toJson (maps));
    }
    /**
     * The token comes first, then the class id. Since both are strings, swapping them still
     * compiles but puts each value under the other key.
     */
    public void setParams(String token,String classId){
        this.token = token;
        this.classId = classId;
    }
    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(ReadingApi.class).batchLikeList(this.buildBody());
    }
}
