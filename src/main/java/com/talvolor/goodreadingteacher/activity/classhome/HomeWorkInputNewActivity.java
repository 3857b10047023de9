/*
 * Edits one homework assignment: a title, a start and end date, and per-subject lists of items,
 * and then saves it. The "type" extra chooses new entry (0) or editing. loadData fetches the
 * assignment by homeworkId and fills the header views and the adapter. From then on the adapter's
 * list is the working data, and the add dialog, deletions and publishHomework all change it in
 * place. Picking a date rewrites the title. Publishing sends the title, both dates and all
 * subjects with the login token and class id, and closes the screen with RESULT_OK on success.
 */
package com.talvolor.goodreadingteacher.activity.classhome;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.TeacherApplication;
import com.talvolor.goodreadingteacher.adapter.HomeWorkInputCourseAdapter;
import com.talvolor.goodreadingteacher.base.BaseActivity;
import com.talvolor.goodreadingteacher.entity.HomeworkListSubjectsForEditEntity;
import com.talvolor.goodreadingteacher.entity.HomeworkRemoveItemEntity;
import com.talvolor.goodreadingteacher.entity.MemberMobileLoginEntity;
import com.talvolor.goodreadingteacher.request.HomeworkForbidRequest;
import com.talvolor.goodreadingteacher.request.HomeworkRequest;
import com.talvolor.goodreadingteacher.request.HomeworkSaveRequest;
import com.talvolor.goodreadingteacher.ui.HomeworkAddDialog;
import com.talvolor.goodreadingteacher.utils.DateUtils;
import com.talvolor.goodreadingteacher.utils.StringUtils;
import com.talvolor.goodreadingteacher.utils.ToastUtils;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.http.HttpManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class HomeWorkInputNewActivity extends BaseActivity {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.rvCourse)
    RecyclerView rvCourse;
    @BindView(R.id.ivPublish)
    ImageView ivPublish;

    private HomeWorkInputCourseAdapter courseAdapter;
    private EditText titleEdit;
    private TextView specDateView;
    private TextView endDateView;
    private TimePickerView datePicker;
    /**
     * Set by the header date views just before the picker opens; onTimeSelect treats any value
     * other than 1 as the end date.
     */
    private int pickerTarget; // 1-开始日期,2-结束日期
    private HomeworkAddDialog addItemDialog;

    /**
     * Taken from the "homeworkId" extra and sent with both the load request and the save request;
     * it is null when the extra is absent.
     */
    private String homeworkId;
    // 0-录入作业；其他-修改作业
    private int type;

    @Override
    protected void initData() {
        Intent intent = getIntent();
        homeworkId = intent.getStringExtra("homeworkId");
        type = intent.getIntExtra("type", 0);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.act_home_work_input_new);
        ButterKnife.bind(this);

        initTitleBar();
        initRecyclerView();
        initDatePicker();
        initAddItemDialog();

        ivPublish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                publishHomework();
            }
        });
    }

    private void initTitleBar() {
        if (0 == type) {
            tvTitle.setText(R.string.homework_input);
        } else {
            tvTitle.setText(R.string.homework_edit);
        }
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // RESULT_OK is set even when nothing was saved.
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    private void initRecyclerView() {
        rvCourse.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // The adapter starts with no data; rows arrive in subjectsCallback through setNewData.
        courseAdapter = new HomeWorkInputCourseAdapter(R.layout.item_home_work_course, null);
        rvCourse.setAdapter(courseAdapter);
        courseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A click on a child view of a subject row binds the dialog to that row's position
                // and subject name; the dialog later returns the position in onContentSubmitted.
                HomeworkListSubjectsForEditEntity.HomeworksBean groupItem = (HomeworkListSubjectsForEditEntity.HomeworksBean) courseAdapter.getItem(position);
                if (null != groupItem) {
                    addItemDialog.bindTarget(position, groupItem.getSubject());
                    addItemDialog.show();
                }
            }
        });
        courseAdapter.setContentDeleteListener(new HomeWorkInputCourseAdapter.ContentDeleteListener() {
            @Override
            public void onContentDelete(int position, int subPosition) {
                if (0 == type) { // 作业录入，不走接口，直接移除作业
                    removeItem(position, subPosition);
                } else {
                    // The first server call passes delete=false; a forced delete with true happens
                    // only after the confirm dialog.
                    checkAndDeleteItem(position, subPosition, false);
                }
            }
        });
        // The title and date views live in this header and not in the bound layout, so they are
        // looked up here by hand.
        View headerView = LayoutInflater.from(context).inflate(R.layout.head_hom_work_input, rvCourse, false);
        courseAdapter.addHeaderView(headerView);

        titleEdit = (EditText) headerView.findViewById(R.id.etTitle);
        specDateView = (TextView) headerView.findViewById(R.id.tvSpecDate);
        endDateView = (TextView) headerView.findViewById(R.id.tvEndDate);
        specDateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pickerTarget = 1;
                datePicker.show();
            }
        });
        endDateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pickerTarget = 2;
                datePicker.show();
            }
        });
    }

    private void initDatePicker() {
        datePicker = new TimePickerView.Builder(context, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Only year, month and day are taken from the picker; the time is added as a fixed
                // suffix below.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                String dateStr = DateUtils.format(date, sdf);
                if (1 == pickerTarget) {
                    // A start date is pinned to " 00:00" and an end date to " 23:59", so both
                    // views fit the "yyyy-MM-dd HH:mm" pattern used for the day difference.
                    specDateView.setText(new StringBuffer().append(dateStr).append(" 00:00"));
                } else {
                    endDateView.setText(new StringBuffer().append(dateStr).append(" 23:59"));
                }

                // Both texts come from the views, so after one pick the other date is whatever its
                // view held before, either the loaded value or the layout's text.
                String specDateStr = specDateView.getText().toString();
                String endDateStr = endDateView.getText().toString();
                // The last argument is one day in milliseconds (60 × 60 × 24 × 1000 = 86,400,000);
                // a result of 0 is treated as a one-day assignment and gets a title with a single
                // date.
                long diff = DateUtils.dayDifference(specDateStr, endDateStr, new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()), 60 * 60 * 24 * 1000);
                if (0 == diff) {
                    String sd = DateUtils.format(DateUtils.parse(specDateStr, new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())), new SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault()));
                    titleEdit.setText(sd + " 家庭作业");
                } else {
                    // For different days the title becomes "start-end 家庭作业", with both dates in
                    // year/month/day form and only the date part of each view's text used.
                    String sd = DateUtils.format(DateUtils.parse(specDateStr, new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())), new SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault()));
                    String ed = DateUtils.format(DateUtils.parse(endDateStr, new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())), new SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault()));
                    titleEdit.setText(sd + "-" + ed + " 家庭作业");
                }
            }
        }).setLabel("年", "月", "日", "时", "分", "秒")
                .setType(new boolean[]{true, true, true, false, false, false})
                .build();
    }

    private void initAddItemDialog() {
        addItemDialog = new HomeworkAddDialog(context);
        addItemDialog.setListener(new HomeworkAddDialog.HomeworkSubmitListener() {
            @Override
            public void onContentSubmitted(int position, String content) {
                HomeworkListSubjectsForEditEntity.HomeworksBean groupItem = (HomeworkListSubjectsForEditEntity.HomeworksBean) courseAdapter.getItem(position);
                List<HomeworkListSubjectsForEditEntity.HomeworksBean.ItemsBean> subItems = groupItem.getItems();
                // The new item's order number is the list size plus one; for example, a subject
                // with 3 items gives the new item 4.
                subItems.add(new HomeworkListSubjectsForEditEntity.HomeworksBean.ItemsBean(content, subItems.size() + 1));
                // notifyDataSetChanged redraws every row, because the item was added straight into
                // the bean's list.
                courseAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void loadData() {
        loadSubjects();
    }

    /**
     * 按课程分组请求返回的数据,用于展示输入的作业集合
     */
    private HttpOnNextListener subjectsCallback = new HttpOnNextListener<HomeworkListSubjectsForEditEntity>() {
        @Override
        public void onNext(HomeworkListSubjectsForEditEntity entity) {
            if (null != entity) {
                titleEdit.setText(entity.getTitle());
                // The loaded dates get the same " 00:00" and " 23:59" suffixes as picked dates, so
                // the parsing in onTimeSelect and publishHomework reads both kinds alike.
                specDateView.setText(new StringBuffer().append(entity.getSpecDate()).append(" 00:00"));
                endDateView.setText(new StringBuffer().append(entity.getEndDate()).append(" 23:59"));

                // The returned homeworks list becomes the adapter's data, so later edits change
                // these same objects.
                courseAdapter.setNewData(entity.getHomeworks());
            }
        }
    };

    private void loadSubjects() {
        HomeworkRequest request = new HomeworkRequest(subjectsCallback, this);
        MemberMobileLoginEntity user = TeacherApplication.getInstance().getLoginEntity();
        request.setParams(homeworkId, user.getToken(), user.getClassId());
        HttpManager.getInstance().doHttpDeal(request);
    }

    private HttpOnNextListener publishCallback = new HttpOnNextListener<MemberMobileLoginEntity>() {
        @Override
        public void onNext(MemberMobileLoginEntity entity) {
            // The reply entity is not read; any onNext counts as a successful upload.
            ToastUtils.show("上传成功！");
            setResult(RESULT_OK);
            finish();
        }
    };

    private void publishHomework() {
        List<HomeworkListSubjectsForEditEntity.HomeworksBean> homeworks = courseAdapter.getData();
        // Each item's itemId is set from its homeworkItemId before sending, which changes the
        // adapter's objects in place.
        for (int i = 0; i < homeworks.size(); i++) {
            List<HomeworkListSubjectsForEditEntity.HomeworksBean.ItemsBean> items = homeworks.get(i).getItems();
            for (int j = 0; j < items.size(); j++) {
                items.get(j).setItemId(items.get(j).getHomeworkItemId());
            }
        }

        MemberMobileLoginEntity user = TeacherApplication.getInstance().getLoginEntity();
        HomeworkSaveRequest saveRequest = new HomeworkSaveRequest(publishCallback, this);

        String specDateStr = specDateView.getText().toString();
        String endDateStr = endDateView.getText().toString();
        // Turns view text such as "yyyy-MM-dd 00:00" back into a date-only string for the request;
        // the end date is handled the same way.
        String specDate = DateUtils.format(DateUtils.parse(specDateStr, new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())), new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()));
        String endDate = DateUtils.format(DateUtils.parse(endDateStr, new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())), new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()));

        // The adapter's full list is sent, so items added or removed locally are part of the save.
        saveRequest.setParams(titleEdit.getText().toString(), homeworkId, specDate, endDate,
                homeworks, user.getToken(), user.getClassId());
        HttpManager.getInstance().doHttpDeal(saveRequest);
    }

    /**
     * With delete=false the server reports whether the item was deleted. If it was not, a dialog
     * shows how many students already finished it, and confirming calls this method again with
     * delete=true.
     */
    private void checkAndDeleteItem(final int position, final int subPosition, boolean delete) {
        HomeworkListSubjectsForEditEntity.HomeworksBean groupItem = (HomeworkListSubjectsForEditEntity.HomeworksBean) courseAdapter.getItem(position);
        List<HomeworkListSubjectsForEditEntity.HomeworksBean.ItemsBean> items = groupItem.getItems();
        if (StringUtils.isEmpty(items.get(subPosition).getHomeworkItemId())) { // 如果不存在homeworkItemId,说明为前端添加,不需要经过服务器,直接移除即可
            removeItem(position, subPosition);
        } else {
            HttpOnNextListener callback = new HttpOnNextListener<HomeworkRemoveItemEntity>() {
                @Override
                public void onNext(HomeworkRemoveItemEntity entity) {
                    if (null != entity) {
                        if (entity.isDeleted()) { // 已经删除
                            removeItem(position, subPosition);
                        } else {
                            // 弹窗提示已完成作业的学生数
                            showDeleteConfirmDialog(position, subPosition, entity.getExistStudentRecords());
                        }
                    }
                }
            };
            MemberMobileLoginEntity user = TeacherApplication.getInstance().getLoginEntity();
            HomeworkForbidRequest request = new HomeworkForbidRequest(callback, this);
            // The item id is read again from the adapter at send time; it is the same value tested
            // in the check above.
            request.setParams(((HomeworkListSubjectsForEditEntity.HomeworksBean.ItemsBean) ((HomeworkListSubjectsForEditEntity.HomeworksBean) courseAdapter.getItem(position)).getItems().get(subPosition)).getHomeworkItemId(),
                    delete, user.getToken(), user.getClassId());
            HttpManager.getInstance().doHttpDeal(request);
        }
    }

    private void showDeleteConfirmDialog(final int position, final int subPosition, int existStudentRecords) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("温馨提示");
        // The message reads "already N students finished the homework, delete anyway?", with N
        // taken from the server reply.
        builder.setMessage(new StringBuffer().append("已经有").append(existStudentRecords).append("名学生完成作业，确定要删除吗？"));
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                checkAndDeleteItem(position, subPosition, true);
            }
        });
        // A null listener just closes the dialog, and the item stays.
        builder.setNegativeButton("取消", null);
        builder.show();
    }

    /**
     * Removes one item from a subject and renumbers the rest from 1. For example, removing the
     * second of items 1, 2, 3 leaves two items numbered 1 and 2. A null group is ignored.
     */
    private void removeItem(int position, int subPosition) {
        HomeworkListSubjectsForEditEntity.HomeworksBean groupItem = (HomeworkListSubjectsForEditEntity.HomeworksBean) courseAdapter.getItem(position);
        if (null != groupItem) {
            List<HomeworkListSubjectsForEditEntity.HomeworksBean.ItemsBean> subItems = groupItem.getItems();
            subItems.remove(subPosition);
            for (int i = 0; i < subItems.size(); i++) {
                subItems.get(i).setOrderNo(i + 1);
            }
            courseAdapter.notifyDataSetChanged();
        }
    }
}
