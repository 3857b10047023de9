/*
 * Lets the teacher edit one student of the class, or remove that student from it. The student
 * arrives as a serializable extra, and fillStudentInfo copies its fields into the form. The save
 * button validates the name and number before sending an update request. The title bar's right
 * action asks for confirmation before sending a remove request. Both requests use the token and
 * class id of the stored login, and each success listener shows a toast and closes the screen.
 */
package com.talvolor.goodreadingteacher.activity.classhome;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.TeacherApplication;
import com.talvolor.goodreadingteacher.base.BaseActivity;
import com.talvolor.goodreadingteacher.entity.MemberMobileLoginEntity;
import com.talvolor.goodreadingteacher.entity.TeacherStudentsEntity;
import com.talvolor.goodreadingteacher.request.StudentInfoRequest;
import com.talvolor.goodreadingteacher.request.StudentInfoUpdateRequest;
import com.talvolor.goodreadingteacher.utils.ImageLoader;
import com.talvolor.goodreadingteacher.utils.StringUtils;
import com.talvolor.goodreadingteacher.utils.ToastUtils;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.http.HttpManager;

/**
 * Description :  修改学生信息
 */

public class UpdateStudentInfoActivity extends BaseActivity {
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.ivAvatar)
    ImageView ivAvatar;
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.etNickName)
    EditText etNickName;
    @BindView(R.id.etStudentNumber)
    EditText etStudentNumber;
    @BindView(R.id.tvSex)
    TextView tvSex;
    @BindView(R.id.ivSave)
    ImageView ivSave;
    /**
     * Null when the extra is absent; the form then stays empty and removal sends nothing.
     */
    private TeacherStudentsEntity.StudentsBean student;

    @Override
    protected void initData() {
        student = (TeacherStudentsEntity.StudentsBean) getIntent().getSerializableExtra("studentBean");
    }

    @Override
    protected void initView(Bundle bundle) {
        setContentView(R.layout.act_update_student_info);
        ButterKnife.bind(this);
        initTitleBar();
        fillStudentInfo();
        ivSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitUpdate();
            }
        });
    }

    private void initTitleBar() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTitle.setText(R.string.update_message);
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText(R.string.remove_from_class);
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRemoveDialog();
            }
        });
    }

    /**
     * Removal runs only from the positive button; the negative button has no listener and just
     * dismisses the dialog.
     */
    private void showRemoveDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("温馨提示");
        builder.setMessage("确定从该班级移出此学生吗?");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                removeStudent();
            }
        });
        builder.setNegativeButton("取消", null);
        builder.show();
    }

    /**
     * Each setSelection puts the cursor after the prefilled text and is skipped for empty values.
     */
    private void fillStudentInfo() {
        if (student != null) {
            ImageLoader.loadPersonImage(context, student.getAvatar(), ivAvatar);
            String studentName = student.getName();
            etName.setText(studentName);
            if (!StringUtils.isEmpty(studentName)) {
                etName.setSelection(studentName.length());
            }
            String nickName = student.getNickName();
            etNickName.setText(nickName);
            if (!StringUtils.isEmpty(nickName)) {
                etNickName.setSelection(nickName.length());
            }
            String number = String.valueOf(student.getStudentNo());
            etStudentNumber.setText(number);
            if (!StringUtils.isEmpty(number)) {
                etStudentNumber.setSelection(number.length());
            }
            tvSex.setText(student.getGender());
        }
    }

    /**
     * Validates in two steps: name and number must both be non-empty after trimming, then the
     * number must parse to a non-zero int. For example, " 12 " becomes 12 and is sent, while "0"
     * and "abc" both end at the format toast.
     */
    private void submitUpdate() {
        String studentNumber = etStudentNumber.getText().toString().trim();
        String studentName = etName.getText().toString().trim();
        if (StringUtils.isEmpty(studentNumber) || StringUtils.isEmpty(studentName)) {
            ToastUtils.show("请完善学生信息!");
        } else {
            int number;
            try {
                number = Integer.parseInt(etStudentNumber.getText().toString().trim());
            } catch (NumberFormatException e) {
                // Unparsable input is reported like an invalid number
                number = 0;
            }
            if (number == 0) {
                ToastUtils.show("学生学号格式不正确!");
            } else {
                StudentInfoUpdateRequest updateRequest = new StudentInfoUpdateRequest(updateListener, this);
                MemberMobileLoginEntity user = TeacherApplication.getInstance().getLoginEntity();
                // The nickname is sent untrimmed and may be empty, unlike the name and number.
                updateRequest.setParams(studentName, etNickName.getText().toString(), number, student.getStudentId(), user.getToken(), user.getClassId());
                HttpManager.getInstance().doHttpDeal(updateRequest);
            }
        }
    }

    /**
     * The response body is not read; any reply reaching onNext counts as saved and closes the
     * screen.
     */
    private HttpOnNextListener updateListener = new HttpOnNextListener<MemberMobileLoginEntity>() {
        @Override
        public void onNext(MemberMobileLoginEntity memberMobileLoginEntity) {
            ToastUtils.show("信息修改成功!");
            finish();
        }
    };

    /**
     * Does nothing without a student, so a missing extra never sends a remove request.
     */
    private void removeStudent() {
        if (student != null) {
            StudentInfoRequest request = new StudentInfoRequest(removeListener, this);
            MemberMobileLoginEntity user = TeacherApplication.getInstance().getLoginEntity();
            request.setParams(student.getStudentId(), user.getToken(), user.getClassId());
            HttpManager.getInstance().doHttpDeal(request);
        }
    }

    private HttpOnNextListener removeListener = new HttpOnNextListener<MemberMobileLoginEntity>() {
        @Override
        public void onNext(MemberMobileLoginEntity memberMobileLoginEntity) {
            ToastUtils.show("移除学生成功!");
            finish();
        }
    };

    /**
     * Nothing is fetched on load; the screen works only from the student passed in the intent.
     */
    @Override
    protected void loadData() {

    }
}
