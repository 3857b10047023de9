/*
 * Collects a teacher's application to join a school and submits it together with profile data
 * handed over in the launching intent. A three-level province, city and county picker is filled
 * from a bundled JSON asset. Picking a county requests that county's school list and grade
 * options. Picking a grade clears the class and year choices and requests the grade's enrollment
 * years. Unset choices are marked by sentinel values, which both the field listeners and the
 * submit check read. A successful submit stores the returned login entity in the application
 * object and in shared preferences, finishes the activity stack and opens the home page.
 */
package com.talvolor.goodreadingteacher.activity.login;

import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.OptionsPickerView;
import com.talvolor.goodreadingteacher.ActivityStack;
import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.TeacherApplication;
import com.talvolor.goodreadingteacher.request.CountyTypeRequest;
import com.talvolor.goodreadingteacher.request.GradeRequest;
import com.talvolor.goodreadingteacher.request.TeacherProfileRequest;
import com.talvolor.goodreadingteacher.activity.HomePageActivity;
import com.talvolor.goodreadingteacher.base.BaseActivity;
import com.talvolor.goodreadingteacher.entity.ClassNoEntity;
import com.talvolor.goodreadingteacher.entity.MemberMobileLoginEntity;
import com.talvolor.goodreadingteacher.entity.ProvinceEntity;
import com.talvolor.goodreadingteacher.entity.TeacherLoadSchoolByCountyIdEntity;
import com.talvolor.goodreadingteacher.entity.TeacherLoadadMissionYearByGradeEntity;
import com.talvolor.goodreadingteacher.ui.ChooseYearDialog;
import com.talvolor.goodreadingteacher.utils.DeviceInfo;
import com.talvolor.goodreadingteacher.utils.SharedPrefsUtils;
import com.talvolor.goodreadingteacher.utils.StringUtils;
import com.talvolor.goodreadingteacher.utils.ToastUtils;
import com.google.gson.Gson;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.http.HttpManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ApplyToJoinActivity extends BaseActivity {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvCounty)
    TextView tvCounty;
    @BindView(R.id.etSchoolName)
    EditText etSchoolName;
    @BindView(R.id.etGrade)
    EditText etGrade;
    @BindView(R.id.etClass)
    EditText etClass;
    @BindView(R.id.tvYearHint)
    TextView tvYearHint;
    @BindView(R.id.tvYear)
    TextView tvYear;
    @BindView(R.id.tvGradYear)
    TextView tvGradYear;
    @BindView(R.id.ivApply)
    ImageView ivApply;

    /**
     * These fields, together with name, gender, isCharge, subjectId and position, are copied from
     * intent extras in initData and passed unchanged to the submit request.
     */
    private String mobile, fileAvatar;
    /**
     * countyId, classNo, enrollYear and graduationYear use -1 for "not chosen yet", but grade uses
     * -10. Any check on grade must compare against -10, not -1.
     */
    private int phase, gender, countyId, grade, classNo, enrollYear, graduationYear;
    private String name;
    private boolean isCharge;
    /**
     * schoolId is set only when a school is returned from the chooser screen. It goes back to null
     * whenever the county changes, so a typed school name is submitted with a null id.
     */
    private String subjectId, position, schoolId;

    /**
     * These three parallel lists share the picker's indices. provinces[p] goes with cities[p][c]
     * and counties[p][c][k], matching options1, options2 and options3 of the county picker.
     */
    private ArrayList<ProvinceEntity.ProvincesBean> provinces = new ArrayList<>();
    private ArrayList<ArrayList<ProvinceEntity.ProvincesBean.CitiesBean>> cities = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<ProvinceEntity.ProvincesBean.CitiesBean.CountiesBean>>> counties = new ArrayList<>();
    private OptionsPickerView cityPicker, gradePicker, classPicker;
    /**
     * Both lists are replaced by each county response. grades backs gradePicker, so a grade index
     * is only meaningful against the latest response.
     */
    private List<TeacherLoadSchoolByCountyIdEntity.SchoolsBean> schools;
    private List<TeacherLoadSchoolByCountyIdEntity.GradesBean> grades;
    /**
     * Rebuilt on every tap of the class field, because class names depend on the grade and phase
     * current at that moment.
     */
    private List<ClassNoEntity> classNos;
    private List<TeacherLoadadMissionYearByGradeEntity.EnrollmentYearListBean> enrollYears;

    /**
     * Loads the region data before reading the extras, so initPickers can hand the filled lists to
     * the county picker. A missing "isCharge" extra defaults to true; missing int extras default
     * to 0.
     */
    @Override
    protected void initData() {
        // 加载省市县的数据
        loadProvinceData();
        Intent intent = getIntent();
        mobile = intent.getStringExtra("mobile");
        phase = intent.getIntExtra("phase", 0);
        fileAvatar = intent.getStringExtra("fileAvatar");
        name = intent.getStringExtra("name");
        gender = intent.getIntExtra("gender", 0);
        isCharge = intent.getBooleanExtra("isCharge", true);
        position = intent.getStringExtra("position");
        subjectId = intent.getStringExtra("subjectId");
        // Puts every selection into its unset state, which submitApplication and the field
        // listeners test for.
        countyId = -1;
        grade = -10;
        classNo = -1;
        enrollYear = -1;
        graduationYear = -1;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.act_apply_to_join);
        ButterKnife.bind(this);
        initTitleBar();
        initListeners();
        initPickers();
    }

    /**
     * Parses the asset into ProvinceEntity and splits it into the parallel lists, one entry per
     * province. The casts to ArrayList work because Gson builds List fields as ArrayList.
     */
    private void loadProvinceData() {
        String json = readAssetFile("province.json");
        provinces = (ArrayList<ProvinceEntity.ProvincesBean>) new Gson().fromJson(json, ProvinceEntity.class).getProvinces();
        for (int i = 0; i < provinces.size(); i++) {
            ArrayList<ArrayList<ProvinceEntity.ProvincesBean.CitiesBean.CountiesBean>> counties2 = new ArrayList<>();
            List<ProvinceEntity.ProvincesBean.CitiesBean> cities2 = provinces.get(i).getCities();
            for (int j = 0; j < cities2.size(); j++) {
                counties2.add((ArrayList<ProvinceEntity.ProvincesBean.CitiesBean.CountiesBean>) cities2.get(j).getCounties());
            }
            cities.add((ArrayList<ProvinceEntity.ProvincesBean.CitiesBean>) cities2);
            counties.add(counties2);
        }
    }

    /**
     * Concatenates the asset's lines with no separator, which is harmless for JSON. On an
     * IOException it logs and returns whatever was read before the failure.
     */
    private String readAssetFile(String name) {
        StringBuilder builder = new StringBuilder();
        BufferedReader bufReader = null;
        try {
            AssetManager assetManager = context.getAssets();
            bufReader = new BufferedReader(new InputStreamReader(assetManager.open(name)));
            String line = "";
            while ((line = bufReader.readLine()) != null)
                builder.append(line);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (bufReader != null) {
                try {
                    bufReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return builder.toString();
    }

    private void initTitleBar() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTitle.setText(getResources().getString(R.string.apply_to_join));
    }

    /**
     * Every selector field is disabled for typing, so taps open pickers or dialogs instead of the
     * keyboard. Each one first checks that the previous step has a value.
     */
    private void initListeners() {
        tvCounty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cityPicker.show();
            }
        });
        etSchoolName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (countyId == -1) {
                    // 尚未选择城市
                    ToastUtils.show("请选择您所在的城市！");
                    return;
                }
                // schools字段为空，非匹配到省市县的列表学校
                if (schools == null || schools.size() == 0)
                    return;
                Intent intent = new Intent(context, ChooseSchoolActivity.class);
                intent.putExtra("schools", (Serializable) schools);
                // Request code 102 is matched in onActivityResult to receive the chosen school.
                startActivityForResult(intent, 102);
            }
        });
        // The school field starts as a tap target only. loadSchools switches it to free text when
        // a county has no listed schools.
        etSchoolName.setCursorVisible(false);
        etSchoolName.setFocusable(false);
        etSchoolName.setFocusableInTouchMode(false);
        etGrade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (countyId == -1) {
                    // 尚未选择城市
                    ToastUtils.show("请选择您所在的城市！");
                    return;
                }
                gradePicker.show();
            }
        });
        etGrade.setCursorVisible(false);
        etGrade.setFocusable(false);
        etGrade.setFocusableInTouchMode(false);
        etClass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (grade == -10) {
                    ToastUtils.show("请选择您的年级！");
                    return;
                }
                // Builds 99 classes, numbered 1 to 99. For phase 1 the name is just the number,
                // e.g. "5班". Otherwise it is the grade followed by a two-digit class number: grade
                // 7 with i=5 gives "705班", and with i=12 gives "712班".
                classNos = new ArrayList<>();
                for (int i = 1; i < 100; i++) {
                    String name = phase == 1 ? String.valueOf(i) + "班" : String.valueOf(grade) + (i < 10 ? "0" : "") + i + "班";
                    ClassNoEntity entity = new ClassNoEntity(name, i);
                    classNos.add(entity);
                }
                classPicker.setPicker(classNos);
                classPicker.show();
            }
        });
        etClass.setCursorVisible(false);
        etClass.setFocusable(false);
        etClass.setFocusableInTouchMode(false);
        // The year hint and the two year fields share the same guard and open the same dialog. Its
        // callback sets both years and both labels together.
        tvYearHint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (grade == -10) {
                    ToastUtils.show("请选择年级");
                    return;
                }
                // enrollYears is null from the moment a grade is picked until its response
                // arrives, so the toast also covers a request that is still pending.
                if (enrollYears == null || enrollYears.size() == 0) {
                    ToastUtils.show("入学毕业年份信息加载失败，请重新选择年级启动加载！");
                    return;
                }
                new ChooseYearDialog(context, enrollYears).setListener(new ChooseYearDialog.ChooseYearListener() {
                    @Override
                    public void onYearChosen(int enrollYear1, int graduationYear1) {
                        enrollYear = enrollYear1;
                        graduationYear = graduationYear1;
                        tvYear.setText(new StringBuffer().append(enrollYear).append("年入学"));
                        tvGradYear.setText(new StringBuffer().append(graduationYear).append("年毕业"));
                    }
                }).show();
            }
        });
        tvYear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (grade == -10) {
                    ToastUtils.show("请选择年级");
                    return;
                }
                if (enrollYears == null || enrollYears.size() == 0) {
                    ToastUtils.show("入学毕业年份信息加载失败，请重新选择年级启动加载！");
                    return;
                }
                new ChooseYearDialog(context, enrollYears).setListener(new ChooseYearDialog.ChooseYearListener() {
                    @Override
                    public void onYearChosen(int enrollYear1, int graduationYear1) {
                        enrollYear = enrollYear1;
                        graduationYear = graduationYear1;
                        tvYear.setText(new StringBuffer().append(enrollYear).append("年入学"));
                        tvGradYear.setText(new StringBuffer().append(graduationYear).append("年毕业"));
                    }
                }).show();
            }
        });
        tvGradYear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (grade == -10) {
                    ToastUtils.show("请选择年级");
                    return;
                }
                if (enrollYears == null || enrollYears.size() == 0) {
                    ToastUtils.show("入学毕业年份信息加载失败，请重新选择年级启动加载！");
                    return;
                }
                new ChooseYearDialog(context, enrollYears).setListener(new ChooseYearDialog.ChooseYearListener() {
                    @Override
                    public void onYearChosen(int enrollYear1, int graduationYear1) {
                        enrollYear = enrollYear1;
                        graduationYear = graduationYear1;
                        tvYear.setText(new StringBuffer().append(enrollYear).append("年入学"));
                        tvGradYear.setText(new StringBuffer().append(graduationYear).append("年毕业"));
                    }
                }).show();
            }
        });
        ivApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitApplication();
            }
        });
    }

    /**
     * The county picker gets its data right away. The grade picker gets its data later from
     * loadSchools, and the class picker gets its data on each class-field tap.
     */
    private void initPickers() {
        // 初始化省市县三级选择的pick选择器
        cityPicker = new OptionsPickerView.Builder(context, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // The three option indices select from the parallel lists built by
                // loadProvinceData. The label joins the province, city and county names with no
                // separator.
                ProvinceEntity.ProvincesBean ProvincesBean = provinces.get(options1);
                ProvinceEntity.ProvincesBean.CitiesBean citiesBean = cities.get(options1).get(options2);
                ProvinceEntity.ProvincesBean.CitiesBean.CountiesBean countiesBean = counties.get(options1).get(options2).get(options3);
                tvCounty.setText(new StringBuffer().append(ProvincesBean.getName())
                        .append(citiesBean.getName()).append(countiesBean.getName()));
                // countyId must be set before loadSchools, because that request reads it.
                countyId = countiesBean.getId();
                // 加载学校信息
                loadSchools();
            }
        }).a("城市选择")
                .b(0xFF000000)
                .c(0xFF000000)
                .a(20)
                .build();
        cityPicker.setPicker(provinces, cities, counties);

        // 年级
        gradePicker = new OptionsPickerView.Builder(context, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 indexes the grades list that loadSchools last passed to this picker.
                TeacherLoadSchoolByCountyIdEntity.GradesBean entity = grades.get(options1);
                grade = entity.getGrade();
                etGrade.setText(entity.getName());
                // 重置班级信息
                etClass.setText("");
                // A class or year chosen for the previous grade would no longer match, so both are
                // cleared.
                classNo = -1;
                // 重置入学毕业年份信息
                tvYear.setText("");
                tvGradYear.setText("");
                enrollYear = -1;
                graduationYear = -1;
                // 重置入学毕业年份列表信息
                enrollYears = null;
                // 根据年级从后台获取入学毕业年份的列表信息
                loadEnrollmentYears();
            }
        }).a("年级选择")
                .b(0xFF000000)
                .c(0xFF000000)
                .a(20)
                .build();

        classPicker = new OptionsPickerView.Builder(context, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // classNos is the list built by the most recent class-field tap, the same one
                // given to this picker.
                ClassNoEntity entity = classNos.get(options1);
                classNo = entity.getClassNo();
                etClass.setText(entity.getClassName());
            }
        }).a("班级选择")
                .b(0xFF000000)
                .c(0xFF000000)
                .a(20)
                .build();
    }

    /**
     * Fetches the schools and grades for countyId and phase. An empty school list turns the school
     * field into a focused, typeable input. A non-empty list keeps it as a chooser trigger. In
     * both cases the school name and schoolId are cleared, and the grade picker gets the new
     * grades.
     */
    private void loadSchools() {
        HttpOnNextListener schoolsCallback = new HttpOnNextListener<TeacherLoadSchoolByCountyIdEntity>() {
            @Override
            public void onNext(TeacherLoadSchoolByCountyIdEntity teacherLoadSchoolByCountyIdEntity) {
                if (teacherLoadSchoolByCountyIdEntity != null) {
                    schools = teacherLoadSchoolByCountyIdEntity.getSchools();
                    if (schools == null || schools.size() == 0) {
                        etSchoolName.setFocusable(true);
                        etSchoolName.setCursorVisible(true);
                        etSchoolName.setFocusableInTouchMode(true);
                        etSchoolName.requestFocus();
                    } else {
                        etSchoolName.setCursorVisible(false);
                        etSchoolName.setFocusable(false);
                        etSchoolName.setFocusableInTouchMode(false);
                    }
                    grades = teacherLoadSchoolByCountyIdEntity.getGrades();
                    gradePicker.setPicker(grades);
                    etSchoolName.setText("");
                    schoolId = null;
                }
            }
        };
        CountyTypeRequest schoolsRequest = new CountyTypeRequest(schoolsCallback, this);
        schoolsRequest.setParams(countyId, phase);
        HttpManager.getInstance().doHttpDeal(schoolsRequest);
    }

    /**
     * Fetches the enrollment years for the current grade and marks the first entry as checked for
     * the dialog. When exactly one entry comes back, its year and gradYear are applied right away.
     * For example, a single bean with year Y and gradYear G sets the labels to "Y年入学" and "G年毕业"
     * without opening the dialog.
     */
    private void loadEnrollmentYears() {
        HttpOnNextListener gradeCallback = new HttpOnNextListener<TeacherLoadadMissionYearByGradeEntity>() {
            @Override
            public void onNext(TeacherLoadadMissionYearByGradeEntity teacherLoadadMissionYearByGradeEntity) {
                if (teacherLoadadMissionYearByGradeEntity != null) {
                    enrollYears = teacherLoadadMissionYearByGradeEntity.getEnrollmentYearList();
                    if (enrollYears != null && enrollYears.size() != 0) {
                        // 默认选中第一个
                        enrollYears.get(0).setCheck(true);
                        if (enrollYears.size() == 1) {
                            TeacherLoadadMissionYearByGradeEntity.EnrollmentYearListBean bean = enrollYears.get(0);
                            int enrollYear1 = bean.getYear();
                            int graduationYear1 = bean.getGradYear();
                            enrollYear = enrollYear1;
                            graduationYear = graduationYear1;
                            tvYear.setText(new StringBuffer().append(enrollYear).append("年入学"));
                            tvGradYear.setText(new StringBuffer().append(graduationYear).append("年毕业"));
                        }
                    }
                }
            }
        };
        GradeRequest gradeRequest = new GradeRequest(gradeCallback, this);
        gradeRequest.setParams(grade);
        HttpManager.getInstance().doHttpDeal(gradeRequest);
    }

    @Override
    protected void loadData() {

    }

    /**
     * On success, the first of the returned classIds becomes the entity's current classId. The
     * entity is then serialized with Gson under the key "user" in the "config" preferences before
     * the screens change.
     */
    private HttpOnNextListener submitCallback = new HttpOnNextListener<MemberMobileLoginEntity>() {
        @Override
        public void onNext(MemberMobileLoginEntity memberMobileLoginEntity) {
            if (memberMobileLoginEntity != null) {
                // 登录成功，在app中保存登录信息
                List<String> classIds = memberMobileLoginEntity.getClassIds();
                if (classIds != null && classIds.size() > 0) {
                    memberMobileLoginEntity.setClassId(classIds.get(0));
                }
                TeacherApplication.getInstance().setUser(memberMobileLoginEntity);

                // 保存当前登陆用户的信息到本地
                SharedPrefsUtils.getInstance("config").putString2("user", new Gson().toJson(memberMobileLoginEntity));
                // 结束界面，跳转到主页面
                ActivityStack.getInstance().finishAll();
                startActivity(new Intent(context, HomePageActivity.class));
            }
        }
    };

    /**
     * Checks the required choices in a fixed order and shows a toast only for the first one
     * missing; the request is sent only when all six are present. The school name is trimmed, so
     * whitespace alone counts as empty. The avatar path from the intent is wrapped in a File, and
     * schoolId may be null for a typed school.
     */
    private void submitApplication() {
        String schoolName = etSchoolName.getText().toString().trim();
        // 判断是否有必选项没有选择
        if (countyId == -1) {
            ToastUtils.show("请选择城市！");
        } else if (StringUtils.isEmpty(schoolName)) {
            ToastUtils.show("请输入您所属的学校名称！");
        } else if (grade == -10) {
            ToastUtils.show("请选择您的年级！");
        } else if (classNo == -1) {
            ToastUtils.show("请选择您的班级！");
        } else if (enrollYear == -1) {
            ToastUtils.show("请选择您的入学年级！");
        } else if (graduationYear == -1) {
            ToastUtils.show("请选择您的毕业年级！");
        } else {
            TeacherProfileRequest request = new TeacherProfileRequest(submitCallback, this);
            request.setParams(DeviceInfo.getInstallationId(context), countyId, schoolId, "", name, mobile, gender,
                    schoolName, grade, classNo, position, isCharge, subjectId, new File(fileAvatar),
                    enrollYear, graduationYear);
            HttpManager.getInstance().doHttpDeal(request);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from the school chooser (request code 102) is handled. The chosen
        // SchoolsBean supplies both the id and the displayed name.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 102:
                    // 选择了学校
                    TeacherLoadSchoolByCountyIdEntity.SchoolsBean entity = (TeacherLoadSchoolByCountyIdEntity.SchoolsBean) data.getSerializableExtra("school");
                    if (entity != null) {
                        schoolId = entity.getSchoolId();
                        etSchoolName.setText(entity.getName());
                    }
                    break;
            }
        }
    }


}
