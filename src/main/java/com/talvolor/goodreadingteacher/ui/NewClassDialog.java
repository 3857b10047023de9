/*
 * Shows a full-screen dialog that collects the details needed to create a class and passes them to
 * an OnSubmitListener. The county comes from a three-level province, city and county picker filled
 * from the bundled asset province.json. Choosing a county calls onCountySelected, and the host
 * then supplies that county's schools and grades through setSchoolData. The user picks or types a
 * school, picks a grade and then a class, and, unless mode is 1, picks a position. The order
 * matters: school and grade need a county first, class needs a grade first, and the apply button
 * checks every field before it submits.
 */
package com.talvolor.goodreadingteacher.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.activity.login.ChooseSchoolActivity;
import com.talvolor.goodreadingteacher.adapter.PerfectInfoPositionAdapter;
import com.talvolor.goodreadingteacher.entity.ClassNoEntity;
import com.talvolor.goodreadingteacher.entity.HomeworkListSubjectsEntity;
import com.talvolor.goodreadingteacher.entity.ProvinceEntity;
import com.talvolor.goodreadingteacher.entity.TeacherLoadSchoolByCountyIdEntity;
import com.talvolor.goodreadingteacher.utils.StringUtils;
import com.talvolor.goodreadingteacher.utils.ToastUtils;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The context passed in is cast to Activity when the school chooser opens, so it must be an
 * Activity for that path to work.
 */
public class NewClassDialog {
    private Dialog dialog;
    private Context context;
    private TextView countyView;
    private EditText schoolNameInput, gradeInput, classInput;
    private LinearLayout chargeLayout, positionLayout;
    private CustomRadioGroup chargeGroup;
    private RecyclerView positionList;
    private PerfectInfoPositionAdapter positionAdapter;

    private OptionsPickerView cityPicker, gradePicker, classPicker;
    private ArrayList<ProvinceEntity.ProvincesBean> provinces = new ArrayList<>();
    private ArrayList<ArrayList<ProvinceEntity.ProvincesBean.CitiesBean>> cities = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<ProvinceEntity.ProvincesBean.CitiesBean.CountiesBean>>> counties =
            new ArrayList<>();
    private List<TeacherLoadSchoolByCountyIdEntity.GradesBean> grades;

    /**
     * A county of -1, a grade of -10 and a class of -1 mean "not chosen yet"; the click handlers
     * and the submit checks compare against these exact values, so changing a start value in the
     * constructor means changing those checks too.
     */
    private int countyId, gradeValue, classNo;
    private String schoolId;
    private boolean isHeadTeacher;
    private OnSubmitListener listener;
    private List<ClassNoEntity> classNos;
    /**
     * A mode of 1 hides the charge and position rows, names classes without the grade prefix and
     * submits a fixed head-teacher subject; any other value shows those rows and needs a position
     * to be checked.
     */
    private int mode;
    private HomeworkListSubjectsEntity.SubjectsBean selectedSubject;
    private List<TeacherLoadSchoolByCountyIdEntity.SchoolsBean> schools;
    /**
     * Order matters here: initPickers attaches each picker to the dialog's decor view and hands
     * cityPicker the address lists, so initDialog and loadAddressData must run before it.
     */
    public NewClassDialog(Context context) {
        this.context = context;
        countyId = -1;
        gradeValue = -10;
        classNo = -1;
        isHeadTeacher = true;

        View view = LayoutInflater.from(context).inflate(R.layout.dlg_create_new_class, null);
        initDialog(view);
        loadAddressData();
        initViews(view);
        initPickers();
    }

    /**
     * The window is stretched to match the parent at offset 0,0, and touches outside it do not
     * cancel it, so the dialog closes only through the delete button or a successful submit.
     */
    private void initDialog(View view) {
        dialog = new Dialog(context, R.style.Translucent_NoTitle);
        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup
                .LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.x = 0;
        lp.y = 0;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.onWindowAttributesChanged(lp);
        dialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Builds lists whose indexes line up with each other: cities.get(p) holds the cities of
     * provinces.get(p), and counties.get(p).get(c) holds the counties of that city, so the
     * picker's three indexes can be used on all three lists directly. The casts rely on Gson
     * creating ArrayList for List fields.
     */
    private void loadAddressData() {
        String json = readAssetText("province.json");
        ProvinceEntity provinceBean = new Gson().fromJson(json, ProvinceEntity.class);
        provinces = (ArrayList<ProvinceEntity.ProvincesBean>) provinceBean.getProvinces();
        ProvinceEntity.ProvincesBean provinceEntity;
        for (int p = 0; p < provinces.size(); p++) {
            provinceEntity = provinces.get(p);
            ArrayList<ArrayList<ProvinceEntity.ProvincesBean.CitiesBean.CountiesBean>> countyList =
                    new ArrayList<>();
            List<ProvinceEntity.ProvincesBean.CitiesBean> cityList = provinceEntity.getCities();
            for (int c = 0; c < cityList.size(); c++) {
                ProvinceEntity.ProvincesBean.CitiesBean cityEntity = cityList.get(c);
                countyList.add((ArrayList<ProvinceEntity.ProvincesBean.CitiesBean.CountiesBean>) cityEntity.getCounties());
            }
            cities.add((ArrayList<ProvinceEntity.ProvincesBean.CitiesBean>) cityList);
            counties.add(countyList);
        }
    }

    /**
     * Appends the asset line by line with no line breaks, which JSON does not need; on an
     * IOException it prints the trace and returns whatever text was read so far.
     */
    private String readAssetText(String fileName) {
        StringBuilder json = new StringBuilder();
        BufferedReader br = null;
        try {
            AssetManager am = context.getAssets();
            br = new BufferedReader(new InputStreamReader(am
                    .open(fileName)));
            String line;
            while ((line = br.readLine()) != null) {
                json.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The reader is null when opening the asset threw before it was assigned, so it is
            // closed only when it exists; closing in finally also covers a failed read.
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return json.toString();
    }

    private void initViews(View view) {
        countyView = (TextView) view.findViewById(R.id.tvCounty);
        schoolNameInput = (EditText) view.findViewById(R.id.etSchoolName);
        gradeInput = (EditText) view.findViewById(R.id.etGrade);
        classInput = (EditText) view.findViewById(R.id.etClass);
        chargeLayout = (LinearLayout) view.findViewById(R.id.llIsCharge);
        chargeGroup = (CustomRadioGroup) view.findViewById(R.id.rgIsCharge);
        positionLayout = (LinearLayout) view.findViewById(R.id.llPosition);
        positionList = (RecyclerView) view.findViewById(R.id.rvPosition);
        initPositionList();
        view.findViewById(R.id.ivDel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        countyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cityPicker.show();
            }
        });
        // The school field acts as a button. Without a county it shows a prompt. With a county but
        // no school list it does nothing, because setSchoolData has made the field typeable in
        // that case. Otherwise it sends the list to ChooseSchoolActivity with request code 102.
        // This class does not handle the result; setSchool is how the chosen school is brought
        // back in.
        schoolNameInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (countyId == -1) {
                    ToastUtils.show("请选择您所在的城市！");
                } else {
                    if (schools == null || schools.size() == 0) {
                        return;
                    }
                    Intent intent = new Intent(context, ChooseSchoolActivity.class);
                    intent.putExtra("schools", (Serializable) schools);
                    ((Activity) context).startActivityForResult(intent, 102);
                }
            }
        });
        // Turning off focus and the cursor keeps the keyboard from opening, so a tap only fires
        // the click handler; setSchoolData turns these back on when a county has no schools.
        schoolNameInput.setCursorVisible(false);
        schoolNameInput.setFocusable(false);
        schoolNameInput.setFocusableInTouchMode(false);
        // Grades arrive through setSchoolData once a county is chosen, so the grade picker is
        // blocked until then.
        gradeInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (countyId == -1) {
                    ToastUtils.show("请选择您所在的城市！");
                } else {
                    gradePicker.show();
                }
            }
        });
        gradeInput.setCursorVisible(false);
        gradeInput.setFocusable(false);
        gradeInput.setFocusableInTouchMode(false);
        classInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (gradeValue == -10) {
                    ToastUtils.show("请选择您的年级！");
                } else {
                    // The class list is rebuilt on every open with numbers 1 to 99. With mode 1,
                    // number 5 becomes "5班". Otherwise the grade and a two-digit number are
                    // joined: grade 3 with class 5 gives "305班", and with class 12 gives "312班".
                    classNos = new ArrayList<>();
                    for (int i = 1; i < 100; i++) {
                        String className = mode == 1 ?
                                (String.valueOf(i) + "班") :
                                (String.valueOf(gradeValue) + (i < 10 ? "0" : "") + i + "班");
                        classNos.add(new ClassNoEntity(className, i));
                    }
                    classPicker.setPicker(classNos);
                    classPicker.show();
                }
            }
        });
        classInput.setCursorVisible(false);
        classInput.setFocusable(false);
        classInput.setFocusableInTouchMode(false);
        // Only the two known button ids change the flag; any other id leaves it as it was,
        // starting from true as set in the constructor.
        chargeGroup.setOnCheckedChangeListener(new CustomRadioGroup.CheckedChangeListener() {
            @Override
            public void onCheckedChanged(CustomRadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rbHeadTeacher:
                        isHeadTeacher = true;
                        break;
                    case R.id.rbChineseTeacher:
                        isHeadTeacher = false;
                        break;
                }
            }
        });
        view.findViewById(R.id.ivApply).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // In mode 1 a new subject is made with only its name set, and that is what the
                // listener receives as the position.
                if (mode == 1) {
                    selectedSubject = new HomeworkListSubjectsEntity.SubjectsBean();
                    selectedSubject.setName("班主任");
                } else {
                    // The last checked item wins; the item click handler below keeps at most one
                    // item checked.
                    for (int i = 0; i < positionAdapter.getItemCount(); i++) {
                        HomeworkListSubjectsEntity.SubjectsBean position = positionAdapter.getItem(i);
                        if (position != null && position.isChecked()) {
                            selectedSubject = position;
                        }
                    }
                }
                String schoolName = schoolNameInput.getText().toString().trim();
                // The checks run in a fixed order and stop at the first failure with a prompt. The
                // dialog is dismissed before the listener is called, and a missing listener just
                // means nothing is submitted.
                if (countyId == -1) {
                    ToastUtils.show("请选择城市！");
                } else if (StringUtils.isEmpty(schoolName)) {
                    ToastUtils.show("请输入您所属的学校名称！");
                } else if (gradeValue == -10) {
                    ToastUtils.show("请选择您的年级！");
                } else if (classNo == -1) {
                    ToastUtils.show("请选择您的班级！");
                } else if (selectedSubject == null) {
                    ToastUtils.show("请选择您的职位！");
                } else {
                    dismiss();
                    if (listener != null) {
                        listener.onSubmit(countyId, mode, schoolId, schoolName, gradeValue,
                                classNo, selectedSubject.getName(), isHeadTeacher, selectedSubject.getSubjectId());
                    }
                }
            }
        });
    }

    /**
     * The position list scrolls sideways and starts with no data until setPositions is called.
     */
    private void initPositionList() {
        positionList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager
                .HORIZONTAL, false));
        positionAdapter = new PerfectInfoPositionAdapter(R.layout.item_position, null);
        positionList.setAdapter(positionAdapter);
        positionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Makes the choice single: the tapped item is checked, every other item is
                // unchecked, and then the whole list is redrawn.
                for (int i = 0; i < positionAdapter.getItemCount(); i++) {
                    if (i == position) {
                        positionAdapter.getItem(i).setChecked(true);
                    } else {
                        positionAdapter.getItem(i).setChecked(false);
                    }
                }
                positionAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Each picker uses the dialog's decor view as its parent so it appears on top of this
     * full-screen dialog. The grade and class pickers get their data later, in setSchoolData and
     * in the class click handler.
     */
    private void initPickers() {
        cityPicker = new OptionsPickerView.Builder(context, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3,
                          View v) {
                // The three indexes point into the matching lists built in loadAddressData.
                ProvinceEntity.ProvincesBean provinceEntity = provinces.get(options1);
                ProvinceEntity.ProvincesBean.CitiesBean cityEntity = cities.get(options1)
                        .get(options2);
                ProvinceEntity.ProvincesBean.CitiesBean.CountiesBean countyEntity = counties.get
                        (options1).get(options2).get(options3);
                // The province, city and county names are joined with no separator.
                countyView.setText(new StringBuffer().append(provinceEntity.getName())
                        .append(cityEntity.getName()).append(countyEntity.getName()));
                // The county id is stored for the checks and for submit, and the listener is told
                // the county and mode, which is how it learns to load schools and call
                // setSchoolData.
                countyId = countyEntity.getId();
                listener.onCountySelected(countyId, mode);
            }
        })
                .a("城市选择")
                .b(0xFF000000)
                .c(0xFF000000)
                .a(20)
                .setDecorView((ViewGroup) dialog.getWindow().getDecorView())
                .build();
        cityPicker.setPicker(provinces, cities, counties);

        gradePicker = new OptionsPickerView.Builder(context, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3,
                          View v) {
                // The index points into the grades list last given by setSchoolData.
                TeacherLoadSchoolByCountyIdEntity.GradesBean grade = grades.get(options1);
                if (grade != null) {
                    gradeValue = grade.getGrade();
                    gradeInput.setText(grade.getName());
                }
                // The class is cleared because, outside mode 1, class names include the grade, so
                // a class chosen under the old grade would no longer match.
                classInput.setText("");
                classNo = -1;
            }
        })
                .a("年级选择")
                .b(0xFF000000)
                .c(0xFF000000)
                .a(20)
                .setDecorView((ViewGroup) dialog.getWindow().getDecorView())
                .build();

        classPicker = new OptionsPickerView.Builder(context, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3,
                          View v) {
                // The index points into classNos as it was rebuilt when the class picker was last
                // opened.
                ClassNoEntity classNoEntity = classNos.get(options1);
                classNo = classNoEntity.getClassNo();
                classInput.setText(classNoEntity.getClassName());
            }
        })
                .a("班级选择")
                .b(0xFF000000)
                .c(0xFF000000)
                .a(20)
                .setDecorView((ViewGroup) dialog.getWindow().getDecorView())
                .build();
    }

    /**
     * Both show and dismiss check for null, so they do nothing if no dialog exists.
     */
    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Besides switching the row visibility, the mode is read later when class names are built and
     * at submit, so it should be set before the user picks a class.
     */
    public void setMode(int mode) {
        this.mode = mode;
        if (mode == 1) {
            chargeLayout.setVisibility(View.GONE);
            positionLayout.setVisibility(View.GONE);
        } else {
            chargeLayout.setVisibility(View.VISIBLE);
            positionLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Replaces the adapter's items with the host's list.
     */
    public void setPositions(List<HomeworkListSubjectsEntity.SubjectsBean> positions) {
        positionAdapter.setNewData(positions);
    }

    /**
     * A null argument is ignored. With no schools the field becomes editable and takes focus so a
     * name can be typed; otherwise it goes back to picker-only. The school text and id are cleared
     * because they belonged to the previous county, and the grade picker is refilled with this
     * county's grades.
     */
    public void setSchoolData(TeacherLoadSchoolByCountyIdEntity schoolData) {
        if (schoolData != null) {
            schools = schoolData.getSchools();
            if (schools == null || schools.size() == 0) {
                schoolNameInput.setFocusable(true);
                schoolNameInput.setCursorVisible(true);
                schoolNameInput.setFocusableInTouchMode(true);
                schoolNameInput.requestFocus();
            } else {
                schoolNameInput.setCursorVisible(false);
                schoolNameInput.setFocusable(false);
                schoolNameInput.setFocusableInTouchMode(false);
            }
            grades = schoolData.getGrades();
            gradePicker.setPicker(grades);
            schoolNameInput.setText("");
            schoolId = null;
        }
    }

    /**
     * A null school is ignored. Otherwise both the id sent at submit and the visible name are set.
     */
    public void setSchool(TeacherLoadSchoolByCountyIdEntity.SchoolsBean school) {
        if (school != null) {
            this.schoolId = school.getSchoolId();
            schoolNameInput.setText(school.getName());
        }
    }

    public void setListener(OnSubmitListener listener) {
        this.listener = listener;
    }

    /**
     * onCountySelected fires each time a county is picked in the city picker; onSubmit fires only
     * after all checks pass, with the school id null when the name was typed in by hand.
     */
    public interface OnSubmitListener {
        void onCountySelected(int countyId, int mode);

        void onSubmit(int countyId, int mode, String schoolId, String schoolName, int grade, int classNo,
                      String position, boolean isHeadTeacher, String subjectId);
    }
}
