/*
 * Sends a token, class id, comment content, a boolean flag and a reading note id as JSON to
 * ReadingApi cancelRecommendReadingNote, with the progress flag on. setParams stores the five
 * values. getObservable builds the body from them when it runs.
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

public class TeacherCommentRequest2 extends BaseApi {


    private String token;
    private String classId;
    private String content;
    /**
     * Sent under IsTeacherCommend as a JSON boolean; always present, and false when unset.
     */
    private boolean isTeacherCommend;
    private String readingNoteId;

    public TeacherCommentRequest2(HttpOnNextListener subscriber, RxAppCompatActivity context) {
        super(subscriber, context);
        setShowProgress(true);
        setCache(false);
        setCancel(false);

    }

    /**
     * Three of the arguments are strings in the order token, class id, content, so a mix-up among
     * them compiles silently.
     */
    public void setParams(String token, String classId, String content, boolean isTeacherCommend, String readingNoteId) {
        this.token = token;
        this.classId = classId;
        this.content = content;
        this.isTeacherCommend = isTeacherCommend;
        this.readingNoteId = readingNoteId;
    }


    /**
     * Example: setParams("t", "c", null, true, "n") yields Token t, ClassId c, IsTeacherCommend
     * true and ReadingNoteId n. There is no Content key, since the null is skipped.
     */
    public RequestBody buildBody() {
        HashMap maps = new HashMap();
        maps.put("Token", token);
        maps.put("ClassId", classId);
        maps.put("Content", content);
        maps.put("IsTeacherCommend", isTeacherCommend);
        maps.put("ReadingNoteId", readingNoteId);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(maps));
    }


    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(ReadingApi.class).cancelRecommendReadingNote(this.buildBody());
    }
}
