/*
 * Lets a teacher pick a school phase with radio buttons, then acts on the integer type from the
 * launching intent. It either continues registration, or opens a create-class or bind-class dialog
 * after loading subject positions, or opens a recommend-class dialog. The dialogs call back into
 * this activity to load schools for a county and to submit the class, and each submit request
 * carries the stored login token. selectedPhase and type are shared by all these callbacks, so the
 * phase checked before tapping Next is the one used by every later request. A successful submit
 * shows a toast, posts the returned class on the event bus and closes the screen.
 */
package com.talvolor.goodreadingteacher.activity.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.TeacherApplication;
import com.talvolor.goodreadingteacher.request.CountyTypeRequest;
import com.talvolor.goodreadingteacher.request.PositionSubmitRequest;
import com.talvolor.goodreadingteacher.request.SchoolClassRequest;
import com.talvolor.goodreadingteacher.request.SchoolCommentRequest;
import com.talvolor.goodreadingteacher.request.TypeRequest;
import com.talvolor.goodreadingteacher.base.BaseActivity;
import com.talvolor.goodreadingteacher.entity.HomeworkListSubjectsEntity;
import com.talvolor.goodreadingteacher.entity.TeacherLoadSchoolByCountyIdEntity;
import com.talvolor.goodreadingteacher.entity.TeacherMyClassEntity;
import com.talvolor.goodreadingteacher.entity.TeacherPromotionClassRecommandClassListEntity;
import com.talvolor.goodreadingteacher.ui.BindClassDialog;
import com.talvolor.goodreadingteacher.ui.NewClassDialog;
import com.talvolor.goodreadingteacher.ui.RecommendClassDialog;
import com.talvolor.goodreadingteacher.utils.EventBusUtils;
import com.talvolor.goodreadingteacher.utils.ToastUtils;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.http.HttpManager;

/**
 * 选择阶段界面
 */
public class ChoosePhaseActivity extends BaseActivity {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.rgPhase)
    RadioGroup rgPhase;
    @BindView(R.id.tvHint)
    TextView tvHint;
    @BindView(R.id.ivNext)
    ImageView ivNext;

    /**
     * Phone number from the launching intent; it is only forwarded to RegisterActivity when type
     * is 0.
     */
    private String mobile;
    /**
     * Flow selector read from the intent: 0 continues to registration, 1 creates a class, 2 binds
     * a class, and any other value opens the recommend-class dialog.
     */
    private int type;
    /**
     * Phase code from the radio group: 1, 2 or 3, and 0 while nothing is checked, which blocks the
     * Next button.
     */
    private int selectedPhase;

    /**
     * The dialogs are created only inside the Next flow. loadSchools and onActivityResult pick one
     * of them by type, so each is set only once its own branch has run.
     */
    private NewClassDialog createClassDialog;
    private BindClassDialog bindClassDialog;
    private RecommendClassDialog schoolSelectDialog;

    @Override
    protected void initData() {
        Intent intent = getIntent();
        mobile = intent.getStringExtra("mobile");
        // getIntExtra returns 0 when the extra is missing, which sends the screen down the
        // registration branch.
        type = intent.getIntExtra("type", 0);
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.act_choose_phase);
        ButterKnife.bind(this);

        initTitleBar();
        // Only type 3 replaces the hint text to ask for a grade phase; other types keep the
        // layout's text.
        if (type == 3) {
            tvHint.setText("选择年级阶段");
        }

        rgPhase.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // Maps each radio id to the phase code sent to the server. A cleared group reports
                // -1, falls to the default and resets the phase to 0.
                switch (checkedId) {
                    case R.id.rbKindergarten:
                        selectedPhase = 1;
                        break;
                    case R.id.rbPrimary:
                        selectedPhase = 2;
                        break;
                    case R.id.rbMiddle:
                        selectedPhase = 3;
                        break;
                    default:
                        selectedPhase = 0;
                        break;
                }
            }
        });

        ivNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a chosen phase nothing is sent, and a toast asks the user to pick one.
                if (selectedPhase == 0) {
                    ToastUtils.show("请选择自己所在的阶段!");
                } else {
                    // Example: type 2 with the primary button checked calls requestSubjects with
                    // phase 2, and the bind dialog opens once the subjects arrive.
                    if (type == 0) {
                        Intent intent = new Intent(context, RegisterActivity.class);
                        intent.putExtra("mobile", mobile);
                        intent.putExtra("phase", selectedPhase);
                        startActivity(intent);
                    } else if (type == 1 || type == 2) {
                        requestSubjects();
                    } else {
                        // Every type other than 0, 1 or 2 lands here. The recommend dialog gets
                        // the phase as its class mode and reports county changes and submits back
                        // through its listener.
                        schoolSelectDialog = new RecommendClassDialog(context);
                        schoolSelectDialog.setClassMode(selectedPhase);
                        schoolSelectDialog.setListener(new RecommendClassDialog.OnRecommendClassListener() {
                            @Override
                            public void onSubmit(int classId, int schoolCounty, String schoolId, String schoolName, int grade, int classBH, String reason) {
                                createPromotionClass(classId, schoolCounty, schoolId, schoolName, grade, classBH, reason);
                            }

                            @Override
                            public void onCountyChanged(int schoolCounty, int phase) {
                                loadSchools(schoolCounty, phase);
                            }
                        });
                        schoolSelectDialog.show();
                    }
                }
            }
        });
    }

    /**
     * The back arrow finishes the activity without setting a result, and the title comes from a
     * string resource.
     */
    private void initTitleBar() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTitle.setText(getResources().getString(R.string.choose_phase));
    }

    /**
     * 请求科目列表
     */
    private void requestSubjects() {
        // The dialog is built only inside onNext, after the subject list arrives, because its
        // position choices come from data.getSubjects(). A null response leaves no dialog open.
        // Type 1 gets the create dialog, and any other type reaching here (only 2 from the Next
        // button) gets the bind dialog.
        HttpOnNextListener<HomeworkListSubjectsEntity> subscriber = new HttpOnNextListener<HomeworkListSubjectsEntity>() {

            @Override
            public void onNext(HomeworkListSubjectsEntity data) {
                if (data != null) {
                    if (type == 1) {
                        createClassDialog = new NewClassDialog(context);
                        createClassDialog.setListener(new NewClassDialog.OnSubmitListener() {
                            @Override
                            public void onSubmit(int schoolPhase, int schoolCounty, String schoolId, String schoolName, int grade, int classBH, String headTeacher, boolean secondTeacherFlag, String subjectId) {
                                createClass(schoolPhase, schoolCounty, schoolId, schoolName, grade, classBH, headTeacher, secondTeacherFlag, subjectId);
                            }

                            @Override
                            public void onCountySelected(int schoolCounty, int phase) {
                                loadSchools(schoolCounty, phase);
                            }
                        });
                        createClassDialog.setMode(selectedPhase);
                        createClassDialog.setPositions(data.getSubjects());
                        createClassDialog.show();
                    } else {
                        bindClassDialog = new BindClassDialog(context);
                        bindClassDialog.setListener(new BindClassDialog.BindClassListener() {
                            @Override
                            public void onBindClass(int classId, boolean ifAuthorization, String position, String headTeacher, String code) {
                                bindClass(classId, ifAuthorization, position, headTeacher, code);
                            }
                        });
                        bindClassDialog.setType(selectedPhase);
                        bindClassDialog.setPositions(data.getSubjects());
                        bindClassDialog.show();
                    }
                }
            }
        };
        TypeRequest request = new TypeRequest(subscriber, this);
        // Two empty strings and the current phase are the only parameters, so the phase must be
        // set before this runs.
        request.setParams("", "", selectedPhase);
        HttpManager.getInstance().doHttpDeal(request);
    }

    /**
     * 加载学校列表
     */
    private void loadSchools(int schoolCounty, int phase) {
        // Fetches the schools for a county and phase and hands them to the dialog chosen by type:
        // the create dialog for type 1, otherwise the recommend dialog.
        HttpOnNextListener<TeacherLoadSchoolByCountyIdEntity> subscriber = new HttpOnNextListener<TeacherLoadSchoolByCountyIdEntity>() {

            @Override
            public void onNext(TeacherLoadSchoolByCountyIdEntity data) {
                if (type == 1) {
                    createClassDialog.setSchoolData(data);
                } else {
                    schoolSelectDialog.setSchoolData(data);
                }
            }
        };
        CountyTypeRequest request = new CountyTypeRequest(subscriber, this);
        request.setParams(schoolCounty, phase);
        HttpManager.getInstance().doHttpDeal(request);
    }

    /**
     * 创建班级
     */
    private void createClass(int classId, int schoolCounty, String schoolId, String schoolName, int grade, int classLH, String position, boolean secondTeacherFlag, String subjectId) {
        HttpOnNextListener<TeacherMyClassEntity.ClassesBean> subscriber = new HttpOnNextListener<TeacherMyClassEntity.ClassesBean>() {

            @Override
            public void onNext(TeacherMyClassEntity.ClassesBean data) {
                // Only a non-null class counts as success. The class is then posted on the event
                // bus for subscribers, and this screen closes.
                if (data != null) {
                    ToastUtils.show("创建班级成功！");
                    EventBusUtils.post(data);
                    finish();
                }
            }
        };
        SchoolClassRequest request = new SchoolClassRequest(subscriber, this);
        // The token is read from the application's login entity at submit time. The dialog's
        // headTeacher value arrives here as position and is sent as the last argument.
        request.setParams(TeacherApplication.getInstance().getLoginEntity().getToken(), classId, schoolCounty, schoolId, schoolName, grade, classLH, secondTeacherFlag, subjectId, position);
        HttpManager.getInstance().doHttpDeal(request);
    }

    /**
     * 绑定班级
     */
    private void bindClass(int phase, boolean ifAuthorization, String position, String headTeacher, String code) {
        HttpOnNextListener<TeacherMyClassEntity.ClassesBean> subscriber = new HttpOnNextListener<TeacherMyClassEntity.ClassesBean>() {

            @Override
            public void onNext(TeacherMyClassEntity.ClassesBean data) {
                if (data != null) {
                    ToastUtils.show("绑定班级成功！");
                    EventBusUtils.post(data);
                    finish();
                }
            }
        };
        PositionSubmitRequest request = new PositionSubmitRequest(subscriber, this);
        // The class id from the bind dialog arrives in the parameter named phase and is forwarded
        // unchanged as the second argument, right after the login token.
        request.setParams(TeacherApplication.getInstance().getLoginEntity().getToken(), phase, ifAuthorization, position, headTeacher, code);
        HttpManager.getInstance().doHttpDeal(request);
    }

    /**
     * 创建推荐班级
     */
    private void createPromotionClass(int classId, int schoolCounty, String schoolId, String schoolName, int grade, int classNo, String reason) {
        // Success is handled as in createClass, but the response is the recommended-class bean.
        // The request carries the reason text instead of subject and teacher fields.
        HttpOnNextListener<TeacherPromotionClassRecommandClassListEntity.ClassesBean> subscriber = new HttpOnNextListener<TeacherPromotionClassRecommandClassListEntity.ClassesBean>() {

            @Override
            public void onNext(TeacherPromotionClassRecommandClassListEntity.ClassesBean data) {
                if (data != null) {
                    ToastUtils.show("创建班级成功！");
                    EventBusUtils.post(data);
                    finish();
                }
            }
        };
        SchoolCommentRequest request = new SchoolCommentRequest(subscriber, this);
        request.setParams(TeacherApplication.getInstance().getLoginEntity().getToken(), classId, schoolCounty, schoolId, schoolName, grade, classNo, reason);
        HttpManager.getInstance().doHttpDeal(request);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 102 with RESULT_OK carries a school under the key "school", the same key
        // ChooseSchoolActivity sets. It goes to the create dialog for type 1 and to the recommend
        // dialog otherwise. Other request codes and cancelled results are ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 102:
                    TeacherLoadSchoolByCountyIdEntity.SchoolsBean school = (TeacherLoadSchoolByCountyIdEntity.SchoolsBean) data.getSerializableExtra("school");
                    if (type == 1) {
                        createClassDialog.setSchool(school);
                    } else {
                        schoolSelectDialog.setSchool(school);
                    }
                    break;
            }
        }
    }
}
