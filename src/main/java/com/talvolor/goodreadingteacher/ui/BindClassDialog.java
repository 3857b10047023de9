/*
 * Collects what a teacher needs to join a class: a class code and, unless type is 1, whether they
 * are head teacher and which subject position they hold. The owner calls setType and setPositions
 * to configure the dialog, then show. Tapping a position card leaves only that item checked in the
 * adapter. The confirm button reads those checked flags, validates the position and code,
 * dismisses, and reports through BindClassListener, while the close button dismisses without a
 * callback.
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
import android.widget.EditText;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.adapter.PerfectInfoPositionAdapter;
import com.talvolor.goodreadingteacher.entity.HomeworkListSubjectsEntity;
import com.talvolor.goodreadingteacher.utils.StringUtils;
import com.talvolor.goodreadingteacher.utils.ToastUtils;

import java.util.List;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

public class BindClassDialog {
    private Context context;
    private Dialog dialog;

    private LinearLayout chargeLayout;
    private CustomRadioGroup chargeGroup;
    /**
     * Starts true and is changed only by the charge radio group, so it stays true if the user
     * never touches the group.
     */
    private boolean isHeadTeacher;
    private LinearLayout positionLayout;
    private RecyclerView positionList;
    private EditText activeCodeEdit;
    private PerfectInfoPositionAdapter positionAdapter;
    /**
     * Never reset once set, so a subject picked on one confirm tap still counts on a later tap
     * even if nothing is checked then.
     */
    private HomeworkListSubjectsEntity.SubjectsBean selectedSubject;

    // type 1 hides the charge and position choices
    private int type;
    private BindClassListener listener;

    public BindClassDialog(Context context) {
        this.context = context;
        isHeadTeacher = true;
        View v = LayoutInflater.from(context).inflate(R.layout.dlg_bind_class, null);
        dialog = new Dialog(context, R.style.Translucent_NoTitle);
        dialog.setContentView(v, new ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT));
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.x = 0;
        lp.y = 0;
        lp.width = MATCH_PARENT;
        lp.height = WRAP_CONTENT;
        dialog.onWindowAttributesChanged(lp);
        dialog.setCanceledOnTouchOutside(false);
        // initViews looks up the views and builds the position adapter that setType and
        // setPositions later use.
        initViews(v);
    }

    private void initViews(View v) {
        chargeLayout = v.findViewById(R.id.llIsCharge);
        chargeGroup = v.findViewById(R.id.rgIsCharge);
        positionLayout = v.findViewById(R.id.llPosition);
        positionList = v.findViewById(R.id.rvPosition);
        initPositionList();
        activeCodeEdit = v.findViewById(R.id.etActiveCode);

        chargeGroup.setOnCheckedChangeListener(new CustomRadioGroup.CheckedChangeListener() {
            @Override
            public void onCheckedChanged(CustomRadioGroup mainTab, int checkedNum) {
                switch (checkedNum) {
                    case R.id.rbHeadTeacher:
                        isHeadTeacher = true;
                        break;
                    case R.id.rbChineseTeacher:
                        isHeadTeacher = false;
                        break;
                }
            }
        });
        v.findViewById(R.id.ivDel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        v.findViewById(R.id.ivSure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String code = activeCodeEdit.getText().toString().trim();
                if (type == 1) {
                    // Type 1 hides the position list, so a fresh bean carrying only a fixed name
                    // becomes the selected subject, and its id is whatever the bean holds by
                    // default.
                    selectedSubject = new HomeworkListSubjectsEntity.SubjectsBean();
                    selectedSubject.setName("班主任");
                } else {
                    // Scans every item and keeps the last checked one. The item click handler
                    // leaves at most one checked, so normally this is that item. If none is
                    // checked, selectedSubject keeps its earlier value or stays null.
                    for (int i = 0; i < positionAdapter.getItemCount(); i++) {
                        HomeworkListSubjectsEntity.SubjectsBean info = positionAdapter.getItem(i);
                        if (info != null && info.isChecked()) {
                            selectedSubject = info;
                        }
                    }
                }
                // The position check runs before the code check, so when both are missing only the
                // position toast appears.
                if (selectedSubject == null) {
                    ToastUtils.show("请选择您的职位！");
                    return;
                }
                if (StringUtils.isEmpty(code)) {
                    ToastUtils.show("请输入班级码哦!");
                    return;
                }
                // The dialog is dismissed before the callback, and the callback is skipped when no
                // listener is set. The code was trimmed above, so input made only of spaces has
                // already been rejected as empty.
                dismiss();
                if (listener != null)
                    listener.onBindClass(
                            type, isHeadTeacher, selectedSubject.getSubjectId(),
                            selectedSubject.getName(), code);
            }
        });
    }

    private void initPositionList() {
        positionList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        positionAdapter = new PerfectInfoPositionAdapter(R.layout.item_position, null);
        positionList.setAdapter(positionAdapter);
        positionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rewrites the checked flag on every item so only the tapped one stays checked,
                // then redraws the whole list.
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

    public void show() {
        if (dialog != null) dialog.show();
    }

    public void dismiss() {
        if (dialog != null) dialog.dismiss();
    }

    public void setType(int type) {
        this.type = type;
        // Besides toggling visibility, stores the value for the confirm handler, which skips the
        // position scan when it is 1.
        if (type == 1) {
            chargeLayout.setVisibility(View.GONE);
            positionLayout.setVisibility(View.GONE);
        } else {
            chargeLayout.setVisibility(View.VISIBLE);
            positionLayout.setVisibility(View.VISIBLE);
        }
    }

    public void setPositions(List<HomeworkListSubjectsEntity.SubjectsBean> subjects) {
        // Replaces the adapter's data. Checked flags already set on these beans decide what
        // confirm picks if the user taps no card.
        positionAdapter.setNewData(subjects);
    }

    public void setListener(BindClassListener listener) {
        this.listener = listener;
    }

    public interface BindClassListener {
        void onBindClass(int type, boolean isHeadTeacher, String subjectId, String subject, String code);
    }
}
