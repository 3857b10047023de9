/*
 * Presents a full-screen choice between one or two enrollment years, each offered as a radio
 * button, with the selected year's detail list shown below. The constructor copies the year list,
 * builds the dialog, creates the list adapter and then sets up the radio buttons, whose selection
 * swaps which year's details the adapter shows. The confirm button marks the chosen bean checked
 * and the others unchecked, reports its year and graduation year through ChooseYearListener, and
 * dismisses. Callers get the Dialog back from setListener in order to show it.
 */
package com.talvolor.goodreadingteacher.ui;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.adapter.CreateClassChooseYearAdapter;
import com.talvolor.goodreadingteacher.entity.TeacherLoadadMissionYearByGradeEntity;

import java.util.ArrayList;
import java.util.List;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;

public class ChooseYearDialog {
    private Context context;
    private Dialog dialog;
    private RadioButton yearOneButton;
    private RadioButton yearTwoButton;
    private LinearLayout yearOneLayout;
    private LinearLayout yearTwoLayout;
    private RecyclerView yearList;
    private CreateClassChooseYearAdapter yearAdapter;
    private CustomRadioGroup yearGroup;
    private List<TeacherLoadadMissionYearByGradeEntity.EnrollmentYearListBean> years;

    private ChooseYearListener listener;

    public ChooseYearDialog(Context context, List<TeacherLoadadMissionYearByGradeEntity.EnrollmentYearListBean> years) {
        // The list is a new ArrayList, but the beans in it are the caller's own objects, so the
        // setCheck calls on confirm also change the caller's beans.
        this.years = new ArrayList<>();
        this.context = context;
        this.years.clear();
        this.years.addAll(years);
        View v = LayoutInflater.from(context).inflate(R.layout.dlg_create_class_choose_year, null);
        initDialog(v);
        // initYearList must run before initYearViews, because initYearViews loads data into
        // yearAdapter, which initYearList creates.
        initYearList(v);
        initYearViews(v);

        v.findViewById(R.id.ivDel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        v.findViewById(R.id.ivRequire).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TeacherLoadadMissionYearByGradeEntity.EnrollmentYearListBean checkedYear = null;
                // Index 0 if the first button is checked, otherwise 1. With a single year only the
                // first button is visible and it starts checked, so pos is 0.
                int pos = yearOneButton.isChecked() ? 0 : 1;
                for (int i = 0; i < ChooseYearDialog.this.years.size(); i++) {
                    TeacherLoadadMissionYearByGradeEntity.EnrollmentYearListBean year = ChooseYearDialog.this.years.get(i);
                    if (i == pos) {
                        year.setCheck(true);
                        checkedYear = year;
                    } else {
                        year.setCheck(false);
                    }
                }
                // checkedYear stays null when pos is outside the list, for example pos 1 with a
                // single year. In that case no callback is made, but the dialog still closes.
                if (listener != null && checkedYear != null) {
                    listener.onYearChosen(checkedYear.getYear(), checkedYear.getGradYear());
                }
                ChooseYearDialog.this.dismiss();
            }
        });
    }

    private void initDialog(View v) {
        dialog = new Dialog(context, R.style.Translucent_NoTitle);
        dialog.setContentView(v, new ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT));
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.x = 0;
        lp.y = 0;
        lp.width = MATCH_PARENT;
        lp.height = MATCH_PARENT;
        dialog.onWindowAttributesChanged(lp);
        dialog.setCanceledOnTouchOutside(false);
    }

    private void initYearViews(View v) {
        yearGroup = v.findViewById(R.id.rgYears);
        yearOneButton = v.findViewById(R.id.rbYearOne);
        yearTwoButton = v.findViewById(R.id.rbYearTwo);
        yearOneLayout = v.findViewById(R.id.llYearOne);
        yearTwoLayout = v.findViewById(R.id.llYearTwo);

        // With exactly one year, only the first button is shown, checked, along with that year's
        // details. Any other size reads indexes 0 and 1, so an empty list throws
        // IndexOutOfBoundsException at get(0), and years past the second never appear.
        if (years.size() == 1) {
            yearAdapter.setNewData(years.get(0).getEnrollmentYearInfos());
            yearOneButton.setText(String.valueOf(years.get(0).getYear()));
            yearOneButton.setChecked(true);
            yearOneLayout.setVisibility(View.VISIBLE);
            yearTwoLayout.setVisibility(View.GONE);
        } else {
            yearOneButton.setText(String.valueOf(years.get(0).getYear()));
            yearTwoButton.setText(String.valueOf(years.get(1).getYear()));
            yearOneLayout.setVisibility(View.VISIBLE);
            yearTwoLayout.setVisibility(View.VISIBLE);
            // Preselects the second year whenever the first bean is not flagged checked, whatever
            // the second bean's flag says.
            if (years.get(0).isCheck()) {
                yearOneButton.setChecked(true);
                yearAdapter.setNewData(years.get(0).getEnrollmentYearInfos());
            } else {
                yearTwoButton.setChecked(true);
                yearAdapter.setNewData(years.get(1).getEnrollmentYearInfos());
            }
        }
        // This listener is attached after the initial setChecked calls, so those preselections
        // cannot reach it; their data is loaded directly above instead.
        yearGroup.setOnCheckedChangeListener(new CustomRadioGroup.CheckedChangeListener() {
            @Override
            public void onCheckedChanged(CustomRadioGroup mainTab, int checkedNum) {
                switch (checkedNum) {
                    case R.id.rbYearOne:
                        yearAdapter.setNewData(ChooseYearDialog.this.years.get(0).getEnrollmentYearInfos());
                        break;
                    case R.id.rbYearTwo:
                        yearAdapter.setNewData(ChooseYearDialog.this.years.get(1).getEnrollmentYearInfos());
                        break;
                }
            }
        });
    }

    private void initYearList(View v) {
        yearList = v.findViewById(R.id.rvGrades);
        yearList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        yearAdapter = new CreateClassChooseYearAdapter(R.layout.item_create_class_choose_year, null);
        yearList.setAdapter(yearAdapter);
        yearList.setNestedScrollingEnabled(false);
    }

    public void dismiss() {
        if (dialog != null) dialog.dismiss();
    }


    /**
     * Returns the underlying Dialog because the class has no show method of its own, so this
     * return value is how callers display it.
     */
    public Dialog setListener(ChooseYearListener listener) {
        this.listener = listener;
        return dialog;
    }

    public interface ChooseYearListener {
        void onYearChosen(int year, int gradYear);
    }
}
