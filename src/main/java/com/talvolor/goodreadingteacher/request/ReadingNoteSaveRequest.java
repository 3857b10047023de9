/*
 * Sends note text, a boolean flag and a reading note id, along with the token and class id, to
 * ReadingApi.recommendReadingNote, with progress shown. setParams fills the fields. buildBody
 * reads and serializes them once per getObservable call.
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

public class ReadingNoteSaveRequest extends BaseApi {

    private String token;
    private String classId;
    private String content;
    /**
     * A primitive, so it always appears in the JSON as true or false, even when setParams was
     * never called.
     */
    private boolean isTeacherCommend;
    private String readingNoteId;

    public ReadingNoteSaveRequest(HttpOnNextListener subscriber, RxAppCompatActivity mActivity) {
        super(subscriber, mActivity);
        setShowProgress(true);
        setCache(false);
        setCancel(false);
    }

    /**
     * content and readingNoteId are plain strings. Gson escapes quotes and newlines in content
     * when building the JSON.
     */
    public void setParams(String token, String classId, String content, boolean isTeacherCommend, String readingNoteId) {
        this.token = token;
        this.classId = classId;
        this.content = content;
        this.isTeacherCommend = isTeacherCommend;
        this.readingNoteId = readingNoteId;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        ReadingApi movieService = retrofit.create(ReadingApi.class);
        return movieService.recommendReadingNote(buildBody());
    }

    public RequestBody buildBody() {
        Map<String, Object> map = new HashMap<>();
        map.put("Token", token);
        map.put("ClassId", classId);
        map.put("Content", content);
        // setParams(..., true, "n1") adds "IsTeacherCommend":true next to "ReadingNoteId":"n1".
        map.put("IsTeacherCommend", isTeacherCommend);
        map.put("ReadingNoteId", readingNoteId);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
    }
}
