/*
 * Posts a rank mode number with the token and class id as JSON to ReadingApi.setClassRank, with
 * the progress flag on. The mode is an int passed straight through, and no range is checked here,
 * so any value the caller gives reaches the server.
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

public class RankModeRequest extends BaseApi {
    //排行榜模式
    private int rankMode;
    private String token;
    private String classId;

    public RankModeRequest(HttpOnNextListener subscriber, RxAppCompatActivity rxAppCompatActivity) {
        super(subscriber, rxAppCompatActivity);
        setShowProgress(true);
        setCache(false);
        setCancel(false);
    }

    public void setParams(int rankMode, String token, String classId){
        this.rankMode = rankMode;
        this.token = token;
        this.classId = classId;
    }

    public RequestBody buildBody() {
        Map<String, Object> requestMap = new HashMap<>();
        // The map boxes rankMode to an Integer, so Gson writes it as a JSON number; for example,
        // rankMode 2 gives "RankMode":2, and an unset mode sends 0.
        requestMap.put("RankMode", rankMode);
        requestMap.put("Token", token);
        requestMap.put("ClassId", classId);
        String requestStr = new Gson().toJson(requestMap);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), requestStr);
        return requestBody;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        ReadingApi service = retrofit.create(ReadingApi.class);
        // The proxy and body are both made fresh on each call.
        return service.setClassRank(buildBody());
    }
}
