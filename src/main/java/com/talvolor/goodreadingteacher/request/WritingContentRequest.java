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
 * Posts StudentWritingId, Content, Token and ClassId as JSON to ReadingApi.commentWriting.
 */
public class WritingContentRequest extends a_2 {

    private String studentWritingId;
    private String content;
    private String token;
    private String classId;

    public WritingContentRequest(b subscriber, RxAppCompatActivity activity) {
        super(subscriber, activity);
        b(true);
        c(false);
        a(false);
    }

    /**
     * Gson escapes quotes and control characters in content. A null content is omitted entirely,
     * so pass "" to send an empty Content key.
     */
    public RequestBody buildBody() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("StudentWritingId", studentWritingId);
        map.put("Content", content);
        map.put("Token", token);
        map.put("ClassId", classId);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
    }

    public void setParams(String studentWritingId, String content, String token, String classId) {
        this.studentWritingId = studentWritingId;
        this.content = content;
        this.token = token;
        this.classId = classId;
    }

    @Override
    public Observable a(Retrofit retrofit) {
        ReadingApi apiClientService = retrofit.create(ReadingApi.class);
        return apiClientService.commentWriting(buildBody());
    }
}
