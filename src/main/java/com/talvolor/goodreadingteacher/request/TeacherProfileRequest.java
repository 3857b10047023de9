/*
 * Uploads a teacher profile as a multipart form through ReadingApi.appendRegisterInfoEx. Fifteen
 * profile values are serialised to JSON, passed through Base64Utils.encode into a "Data" part, and
 * the avatar file goes into an "Avatar" part. setParams fills every field, while setPartialParams
 * fills only the nine it takes; the rest keep earlier values or their defaults. getObservable
 * builds the parts when called, so one of the setters must run first and must supply a file. The
 * constructor sets showProgress to true and cancel and cache to false.
 */
package com.talvolor.goodreadingteacher.request;

import com.google.gson.Gson;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.talvolor.goodreadingteacher.api.ReadingApi;
import com.talvolor.goodreadingteacher.utils.Base64Utils;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.Api.BaseApi;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Retrofit;

import rx.Observable;

public class TeacherProfileRequest extends BaseApi {
    private String deviceId;
    private int countyId;
    private String schoolId;
    private String classId;
    private String name;
    private String mobile;
    private int gender;
    private String schoolName;
    private int grade;
    private int classNo;
    private String position;
    private boolean isCharge;
    private String subjectId;
    /**
     * The avatar file is not part of the JSON; it is sent only as the Avatar part. It must be
     * non-null, because toMultipartParts calls getName on it.
     */
    private File avatarFile;
    private int admissionYear;
    private int gradYear;

    public TeacherProfileRequest(com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener httpResultSubscriber, RxAppCompatActivity activity) {
        super(httpResultSubscriber, activity);
        setShowProgress(true);
        setCancel(false);
        setCache(false);
    }

    /**
     * Only the fifteen scalar fields go into the map. The ints countyId, gender, grade, classNo,
     * admissionYear and gradYear are always written, as 0 when unset. Null strings are omitted by
     * Gson. The JSON text is turned into bytes with the platform default charset before encoding.
     */
    public List<MultipartBody.Part> toMultipartParts() {
        HashMap<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("DeviceId", this.deviceId);
        jsonParams.put("CountyId", this.countyId);
        jsonParams.put("SchoolId", this.schoolId);
        jsonParams.put("ClassId", this.classId);
        jsonParams.put("Name", this.name);
        jsonParams.put("Mobile", this.mobile);
        jsonParams.put("Gender", this.gender);
        jsonParams.put("SchoolName", this.schoolName);
        jsonParams.put("Grade", this.grade);
        jsonParams.put("ClassNo", this.classNo);
        jsonParams.put("Position", this.position);
        jsonParams.put("IsCharge", this.isCharge);
        jsonParams.put("SubjectId", this.subjectId);
        jsonParams.put("AdmissionYear", this.admissionYear);
        jsonParams.put("GradYear", this.gradYear);

        // Profile fields go as encoded JSON in "Data", the avatar as a file part
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("Data", Base64Utils.encode(new Gson().toJson(jsonParams).getBytes()));

        // A null avatarFile makes this line or the getName call below throw NullPointerException,
        // so the parts cannot be built without a file. The part is typed with the generic
        // multipart/form-data type, and the file's contents are read only when the body is
        // written, so the file must still exist when the upload runs.
        RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), this.avatarFile);
        // Only the file's own name is sent, not its path. For example, a file at /cache/a.jpg goes
        // out as "a.jpg".
        builder.addFormDataPart("Avatar", avatarFile.getName(), fileBody);
        // Only the list of parts leaves this method; the built body, including its boundary, is
        // discarded.
        return builder.build().parts();
    }

    /**
     * Overwrites all sixteen fields, including the avatar file, so a second call fully replaces
     * the first.
     */
    public void setParams(String deviceId, int countyId, String schoolId, String classId, String name, String mobile, int gender, String schoolName, int grade, int classNo, String position, boolean isCharge, String subjectId, File avatarFile, int admissionYear, int gradYear) {
        this.deviceId = deviceId;
        this.countyId = countyId;
        this.schoolId = schoolId;
        this.classId = classId;
        this.name = name;
        this.mobile = mobile;
        this.gender = gender;
        this.schoolName = schoolName;
        this.grade = grade;
        this.classNo = classNo;
        this.position = position;
        this.isCharge = isCharge;
        this.subjectId = subjectId;
        this.avatarFile = avatarFile;
        this.admissionYear = admissionYear;
        this.gradYear = gradYear;
    }

    /**
     * Leaves countyId, schoolId, schoolName, grade, classNo, admissionYear and gradYear untouched.
     * On a fresh instance the ints are therefore sent as 0 and the strings are left out of the
     * JSON. The argument named Position is stored in the position field.
     */
    public void setPartialParams(String deviceId, String classId, String name,String mobile,int gender,String Position,boolean isCharge,String subjectId,File avatarFile) {
        this.deviceId = deviceId;
        this.classId = classId;
        this.name = name;
        this.mobile = mobile;
        this.gender = gender;
        this.position = Position;
        this.isCharge = isCharge;
        this.subjectId = subjectId;
        this.avatarFile = avatarFile;
    }


    /**
     * The parts are rebuilt on every call from the current fields.
     */
    @Override
    public Observable getObservable(Retrofit retrofit) {
        ReadingApi apiService =retrofit.create(ReadingApi.class);
        return apiService.appendRegisterInfoEx(toMultipartParts());
    }

}
