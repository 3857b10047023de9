/*
 * Sends a full homework record as JSON to ReadingApi's addHomeworkEx call. The record holds a
 * title, homework id, two date strings, a list of subject beans, a token and a class id. setParams
 * stores all seven values. getObservable then builds the body, and Gson turns the subject list
 * into a JSON array of objects. The progress flag is on while the call runs.
 */
package com.talvolor.goodreadingteacher.request;

import com.talvolor.goodreadingteacher.api.ReadingApi;
import com.talvolor.goodreadingteacher.entity.HomeworkListSubjectsForEditEntity;
import com.google.gson.Gson;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.Api.BaseApi;

import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Retrofit;

import rx.Observable;

public class HomeworkSaveRequest extends BaseApi  {
    private String title;
    private String homeworkId;
    private String specDate;
    private String endDate;
    /**
     * Holds the beans whose fields Gson serializes into the Subjects array. The beans' own field
     * names decide the JSON key names.
     */
    private List<HomeworkListSubjectsForEditEntity.HomeworksBean> subjects;
    private String token;
    private String classId;


    /**
     * Passes the listener and activity to BaseApi and turns progress on and cache and cancel off.
     */
    public HomeworkSaveRequest(com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener subscriber, RxAppCompatActivity context) {
        super(subscriber, context);
        setShowProgress(true);
        setCache(false);
        setCancel(false);
    }

    /**
     * The subjects list is stored by reference, so changes made to it before getObservable() runs are what
     * gets sent.
     */
    public void setParams(String title, String homeworkId, String specDate,
                          String endDate, List<HomeworkListSubjectsForEditEntity.HomeworksBean> subjects, String token, String classId) {
        // Argument order is title, homeworkId, specDate, endDate, subjects, token, classId. Six of
        // the seven are strings, so the types do not catch a misplaced argument.
        this.title = title;
        this.homeworkId = homeworkId;
        this.specDate = specDate;
        this.endDate = endDate;
        this.subjects = subjects;
        this.token = token;
        this.classId = classId;
    }

    public RequestBody buildBody() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("Title", title);
        map.put("HomeworkId", homeworkId);
        // Dates go out as the strings given, with no parsing or formatting here. The caller must
        // already supply whatever format the server expects.
        map.put("SpecDate", specDate);
        map.put("EndDate", endDate);
        // An empty list is written as [], while a null list drops the Subjects key entirely.
        map.put("Subjects", subjects);
        map.put("Token", token);
        map.put("ClassId", classId);

        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(map));
    }


    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(ReadingApi.class).addHomeworkEx(buildBody());
    }

}
