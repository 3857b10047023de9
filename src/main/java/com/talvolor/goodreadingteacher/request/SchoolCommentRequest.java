/*
 * Sends a school and class description plus a comment as JSON to ReadingApi createPromotionClass:
 * token, county, phase, school id and name, grade and class number. The progress flag is on while
 * cancel and cache are off. setParams stores eight values, and buildBody writes them under
 * matching keys when getObservable runs.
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

/**
 * 设置学校班级留言
 */

public class SchoolCommentRequest extends BaseApi {

    private String token;
    private int countyId;
    private int phase;
    private String schoolId;
    private String schoolName;
    private int grade;
    private int classNo;
    private String comment;

    public SchoolCommentRequest(HttpOnNextListener subscriber, RxAppCompatActivity context) {
        super(subscriber, context);
        setShowProgress(true);
        setCancel(false);
        setCache(false);
    }

    /**
     * The four ints always appear, 0 if unset, while null strings vanish. So setParams(null, 5, 2,
     * null, "A", 3, 1, null) yields CountyId 5, Phase 2, SchoolName A, Grade 3 and ClassNo 1, with
     * no Token, SchoolId or Comment.
     */
    public RequestBody buildBody() {
        HashMap map = new HashMap();
        map.put("Token", token);
        map.put("CountyId", countyId);
        map.put("Phase", phase);
        map.put("SchoolId", schoolId);
        map.put("SchoolName", schoolName);
        map.put("Grade", grade);
        map.put("ClassNo", classNo);
        map.put("Comment", comment);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
    }

    /**
     * schoolId and schoolName share a type and sit side by side, so swapping them compiles and
     * sends each under the other key.
     */
    public void setParams(String token, int countyId, int phase, String schoolId, String schoolName, int grade, int classNo, String comment) {
        this.token = token;
        this.countyId = countyId;
        this.phase = phase;
        this.schoolId = schoolId;
        this.schoolName = schoolName;
        this.grade = grade;
        this.classNo = classNo;
        this.comment = comment;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(ReadingApi.class).createPromotionClass(this.buildBody());
    }
}
