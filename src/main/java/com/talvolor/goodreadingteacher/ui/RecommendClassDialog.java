/*
 * Shows a full-screen form for recommending a class. The user picks a county from a three-level
 * region picker, then a school, grade and class, adds an optional remark and submits. Region data
 * is read from the province.json asset during construction. Picking a county calls
 * onCountyChanged, and school and grade choices only become available once setSchoolData supplies
 * data for that county. Choosing a school opens ChooseSchoolActivity, and the choice comes back
 * through setSchool. Sentinel values mark unfilled steps, and the apply button checks them in
 * order before calling onSubmit.
 */
package com.talvolor.goodreadingteacher.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.activity.login.ChooseSchoolActivity;
import com.talvolor.goodreadingteacher.entity.ClassNoEntity;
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
 * 推荐班级
 */

public class RecommendClassDialog {

    private Context context;
    private Dialog dialog;

    /**
     * Three lists kept in parallel: cities.get(p) holds the cities of province p, and
     * counties.get(p).get(c) holds the counties of city c, matching the picker's three option
     * indexes.
     */
    private ArrayList<ProvinceEntity.ProvincesBean> provinces = new ArrayList<>();
    private ArrayList<ArrayList<ProvinceEntity.ProvincesBean.CitiesBean>> cities = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<ProvinceEntity.ProvincesBean.CitiesBean.CountiesBean>>> counties = new ArrayList<>();
    private OnRecommendClassListener listener;
    private com.bigkoo.pickerview.OptionsPickerView countyPicker;
    private com.bigkoo.pickerview.OptionsPickerView gradePicker;
    private com.bigkoo.pickerview.OptionsPickerView classPicker;
    /**
     * -1 means no county has been picked; the school, grade and apply handlers all test for it.
     */
    private int countyId;
    /**
     * Null unless setSchool has supplied an id since the last setSchoolData, for example when the
     * school name was typed by hand.
     */
    private String schoolId;
    /**
     * Defaults to 0; only the value 1 changes how class names are built.
     */
    private int classMode;
    /**
     * -10 means no grade has been picked; a real grade comes from the selected GradesBean.
     */
    private int grade;
    /**
     * -1 means no class has been picked; it is reset whenever a new grade is chosen.
     */
    private int classNo;
    private List<TeacherLoadSchoolByCountyIdEntity.GradesBean> grades;
    private List<TeacherLoadSchoolByCountyIdEntity.SchoolsBean> schools;
    private List<ClassNoEntity> classNos;

    private TextView countyView;
    private EditText schoolNameInput;
    private EditText gradeInput;
    private EditText classInput;
    private EditText remarkInput;

    public RecommendClassDialog(Context context) {
        this.context = context;
        countyId = -1;
        grade = -10;
        classNo = -1;
        View view = LayoutInflater.from(context).inflate(R.layout.dlg_create_recommend_class, null);
        // Window setup comes first because the pickers attach to this dialog's decor view. The
        // region lists must be loaded before initPickers hands them to the county picker.
        setupWindow(view);

        // 加载省市区
        loadProvinces();

        bindViews(view);

        initPickers();
    }

    private void setupWindow(View view) {
        dialog = new Dialog(context, R.style.Translucent_NoTitle);
        dialog.setContentView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = 0;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        dialog.onWindowAttributesChanged(lp);
        dialog.setCanceledOnTouchOutside(false);
    }

    private void loadProvinces() {
        String provinceData = readAsset("province.json");
        Gson gson = new Gson();
        ProvinceEntity entity = gson.fromJson(provinceData, ProvinceEntity.class);
        // Flattens the parsed provinces into the parallel city and county lists, one entry per
        // province and per city, in the original order so the indexes line up.
        provinces = (ArrayList<ProvinceEntity.ProvincesBean>) entity.getProvinces();
        for (int i = 0; i < provinces.size(); i++) {
            ArrayList<ProvinceEntity.ProvincesBean.CitiesBean> tmp = (ArrayList<ProvinceEntity.ProvincesBean.CitiesBean>) provinces.get(i).getCities();
            ArrayList<ArrayList<ProvinceEntity.ProvincesBean.CitiesBean.CountiesBean>> list2 = new ArrayList<>();
            for (int j = 0; j < tmp.size(); j++) {
                ArrayList<ProvinceEntity.ProvincesBean.CitiesBean.CountiesBean> tmp1 = (ArrayList<ProvinceEntity.ProvincesBean.CitiesBean.CountiesBean>) tmp.get(j).getCounties();
                list2.add(tmp1);
            }
            cities.add(tmp);
            counties.add(list2);
        }
    }

    // 读取本地省市区文件
    private String readAsset(String name) {
        StringBuilder sb = new StringBuilder();
        BufferedReader reader = null;
        try {
            AssetManager am = context.getAssets();
            // Lines are joined without separators, which JSON parsing tolerates. On IOException
            // the trace is printed and whatever was read so far is returned, possibly an empty
            // string.
            reader = new BufferedReader(new InputStreamReader(am.open(name)));
            String text;
            while ((text = reader.readLine()) != null) {
                sb.append(text);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return sb.toString();
    }

    private void bindViews(View view) {
        countyView = (TextView) view.findViewById(R.id.tvCounty);
        schoolNameInput = (EditText) view.findViewById(R.id.etSchoolName);
        gradeInput = (EditText) view.findViewById(R.id.etGrade);
        classInput = (EditText) view.findViewById(R.id.etClass);
        remarkInput = (EditText) view.findViewById(R.id.etRemark);
        view.findViewById(R.id.ivDel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        countyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                countyPicker.show();
            }
        });
        schoolNameInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the school field needs a county first. With no school list it does
                // nothing, because setSchoolData then makes the field editable for typing a name.
                if (countyId == -1) {
                    ToastUtils.show("请选择您所在的城市！");
                    return;
                }
                if (schools == null || schools.size() == 0) {
                    return;
                }

                Intent intent = new Intent(context, ChooseSchoolActivity.class);
                // The chosen school has to come back through the hosting activity's result
                // handling and setSchool, since this dialog receives no result itself.
                intent.putExtra("schools", (Serializable) schools);
                ((Activity) context).startActivityForResult(intent, 102);
            }
        });
        // The field behaves like a button until setSchoolData finds no schools.
        schoolNameInput.setCursorVisible(false);
        schoolNameInput.setFocusable(false);
        schoolNameInput.setFocusableInTouchMode(false);
        gradeInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
                if (grade == -10) {
                    ToastUtils.show("请选择您的年级！");
                    return;
                }
                // Class options are rebuilt on each tap so they follow the current grade and
                // classMode. The list runs from 1 to 99. With classMode 1, i = 3 gives "3班".
                // Otherwise grade 4 with i = 3 gives "403班", and i = 12 gives "412班". The stored
                // number is always i.
                classNos = new ArrayList<>();
                for (int i = 1; i < 100; i++) {
                    String className;
                    if (classMode == 1) {
                        className = String.valueOf(i) + "班";
                    } else {
                        className = String.valueOf(RecommendClassDialog.this.grade);
                        className += (i < 10) ? "0" : "";
                        className += i;
                        className += "班";
                    }
                    classNos.add(new ClassNoEntity(className, i));
                }
                classPicker.setPicker(classNos);
                classPicker.show();
            }
        });
        classInput.setCursorVisible(false);
        classInput.setFocusable(false);
        classInput.setFocusableInTouchMode(false);
        view.findViewById(R.id.ivApply).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String schoolName = schoolNameInput.getText().toString().trim();
                // Checks run in form order, and only the first missing item is reported. The
                // remark is optional and passed untrimmed, while the school name is trimmed.
                if (countyId == -1) {
                    ToastUtils.show("请选择城市！");
                } else if (StringUtils.isEmpty(schoolName)) {
                    ToastUtils.show("请输入您所属的学校名称！");
                } else if (grade == -10) {
                    ToastUtils.show("请选择您的年级！");
                } else if (classNo == -1) {
                    ToastUtils.show("请选择您的班级！");
                } else {
                    // The dialog closes before onSubmit, and submission is skipped silently when
                    // no listener is set.
                    dismiss();
                    if (listener != null) {
                        listener.onSubmit(countyId, classMode, schoolId, schoolName, grade, classNo, remarkInput.getText().toString());
                    }
                }
            }
        });
    }

    /**
     * Builds the three pickers inside this dialog's decor view. Only the county picker gets its
     * data here; grade data comes from setSchoolData, and class data is built on each tap of the
     * class field.
     */
    private void initPickers() {
        // 城市
        countyPicker = new com.bigkoo.pickerview.OptionsPickerView.Builder(context, new com.bigkoo.pickerview.OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // The three indexes select the province, then the city within it, then the county
                // within that city, all from the parallel lists. The label concatenates the three
                // names without separators.
                ProvinceEntity.ProvincesBean province = provinces.get(options1);
                ProvinceEntity.ProvincesBean.CitiesBean city = cities.get(options1).get(options2);
                ProvinceEntity.ProvincesBean.CitiesBean.CountiesBean county = counties.get(options1).get(options2).get(options3);
                countyView.setText(new StringBuffer().append(province.getName())
                        .append(city.getName())
                        .append(county.getName()));
                countyId = county.getId();
                // Reports the new county with the current classMode, so school and grade data for
                // it can be supplied through setSchoolData.
                listener.onCountyChanged(countyId, classMode);
            }
        }).a("城市选择")
                .b(0xFF000000)
                .c(0xFF000000)
                .a(20)
                .setDecorView((ViewGroup) dialog.getWindow().getDecorView())
                .build();
        countyPicker.setPicker(provinces, cities, counties);

        // 年级
        gradePicker = new com.bigkoo.pickerview.OptionsPickerView.Builder(context, new com.bigkoo.pickerview.OptionsPickerView.OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                TeacherLoadSchoolByCountyIdEntity.GradesBean gradesBean = grades.get(options1);
                // Changing grade clears the class text and classNo, so a class chosen under an
                // earlier grade cannot be submitted.
                RecommendClassDialog.this.grade = gradesBean.getGrade();
                gradeInput.setText(gradesBean.getName());
                classInput.setText("");
                classNo = -1;
            }
        }).a("年级选择")
                .b(0xFF000000)
                .c(0xFF000000)
                .a(20)
                .setDecorView((ViewGroup) dialog.getWindow().getDecorView())
                .build();

        // 班级
        classPicker = new com.bigkoo.pickerview.OptionsPickerView.Builder(context, new com.bigkoo.pickerview.OptionsPickerView.OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // classNos is the list built on the last tap of the class field, which is the same
                // list the picker is showing.
                ClassNoEntity classNoEntity = classNos.get(options1);
                classNo = classNoEntity.getClassNo();
                classInput.setText(classNoEntity.getClassName());
            }
        }).a("班级选择")
                .b(0xFF000000)
                .c(0xFF000000)
                .a(20)
                .setDecorView((ViewGroup) dialog.getWindow().getDecorView())
                .build();
    }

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
     * 设置班级类型
     *
     * @param classMode 为1时班级名不带年级前缀
     */
    public void setClassMode(int classMode) {
        this.classMode = classMode;
    }

    /**
     * 设置城市变更后更新学校和年级数据
     */
    public void setSchoolData(TeacherLoadSchoolByCountyIdEntity 城市) {
        // A null argument leaves everything unchanged.
        if (城市 == null) {
            return;
        }
        schools = 城市.getSchools();
        // With no schools, the name field becomes a normal focused text input for typing.
        // Otherwise it stays click-only and opens the school chooser.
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
        grades = 城市.getGrades();
        gradePicker.setPicker(grades);
        // The school name and id are cleared on each call, so a school from a previous county does
        // not carry over.
        schoolNameInput.setText("");
        schoolId = null;
    }

    public void setSchool(TeacherLoadSchoolByCountyIdEntity.SchoolsBean 学校) {
        // A null school is ignored; otherwise its id and name fill the form.
        if (学校 != null) {
            schoolId = 学校.getSchoolId();
            schoolNameInput.setText(学校.getName());
        }
    }

    public interface OnRecommendClassListener {
        void onCountyChanged(int countyId, int classMode);

        void onSubmit(int countyId, int classMode, String schoolId, String schoolName, int grade, int classNo, String recommendReason);
    }

    public void setListener(OnRecommendClassListener listener) {
        this.listener = listener;
    }
}
