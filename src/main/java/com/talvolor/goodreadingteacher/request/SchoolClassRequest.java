/*
 * Sends the full description of a class in one JSON body to ReadingApi createClassV2: token,
 * county, phase, school id and name, grade, class number, position, charge flag and subject id.
 * The progress flag is on. setParams takes ten values in a fixed order that differs from
 * buildBody's key order, and getObservable builds the body from the fields when it runs. The four
 * ints and the boolean are always present, while null strings drop out of the JSON.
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
 * 设置班级
 */

public class SchoolClassRequest extends BaseApi {

    private String token;
    /**
     * countyId, phase, grade and classNo all default to 0 and are sent as 0 when setParams was
     * never called.
     */
    private int countyId;
    private int phase;
    private String schoolId;
    private String schoolName;
    private int grade;
    private int classNo;
    private boolean isCharge;
    private String subjectId;
    private String position;

    public SchoolClassRequest(HttpOnNextListener subscriber, RxAppCompatActivity context) {
        super(subscriber, context);
        setShowProgress(true);
        setCancel(false);
        setCache(false);
    }

    /**
     * Example: a null schoolId with schoolName "A" sends SchoolName A and no SchoolId key, since
     * Gson skips null map values.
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
        map.put("Position", position);//职称
        map.put("IsCharge", isCharge);
        map.put("SubjectId", subjectId);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
    }

    /**
     * The order is token, countyId, phase, schoolId, schoolName, grade, classNo, isCharge,
     * subjectId, position. Swapping two adjacent strings such as subjectId and position compiles
     * and sends each under the other key.
     */
    public void setParams(String token, int countyId, int phase, String schoolId, String schoolName, int grade, int classNo, boolean isCharge, String subjectId,String position) {
        this.token = token;
        this.countyId = countyId;
        this.phase = phase;
        this.schoolId = schoolId;
        this.schoolName = schoolName;
        this.grade = grade;
        this.classNo = classNo;
        this.isCharge = isCharge;
        this.subjectId = subjectId;
        this.position = position;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(ReadingApi.class).createClassV2(this.buildBody());
    }
}
