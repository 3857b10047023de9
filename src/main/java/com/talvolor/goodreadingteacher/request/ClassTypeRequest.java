package com.talvolor.goodreadingteacher.request;

import com.google.gson.Gson;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.HashMap;

import com.talvolor.goodreadingteacher.api.ReadingApi;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.Api.a_2;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.b.b;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * Posts Token, ClassId and Type as JSON to ReadingApi.loadBookReadingIndexByType.
 */
public class ClassTypeRequest extends a_2 {

    private String token;
    private String classId;
    private int type;

    public ClassTypeRequest(b subscriber, RxAppCompatActivity activity) {
        super(subscriber, activity);
        b(true);
        a(false);
        c(false);
    }

    public void setParams(String token, String classId, int type) {
        this.token = token;
        this.classId = classId;
        this.type = type;
    }


    /**
     * Type is an int, so it is always present and is 0 when setParams never ran. Null Strings are
     * omitted, and the UTF-8 media type sets the body encoding.
     */
    public RequestBody buildBody() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("Token", token);
        map.put("ClassId", classId);
        map.put("Type", type);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
    }

    @Override
    public Observable a(Retrofit retrofit) {
        ReadingApi apiClientService = retrofit.create(ReadingApi.class);
        return apiClientService.loadBookReadingIndexByType(buildBody());
    }

}
