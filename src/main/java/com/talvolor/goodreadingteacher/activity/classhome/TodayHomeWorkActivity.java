/*
 * Shows one homework set for the logged-in teacher's class: title, start and end dates, completion
 * rate, message count and a list of items grouped by subject. initData reads an optional
 * homeworkId from the intent and initView wires the views and the list adapter. The request sent
 * from loadData has a listener that fills the screen and stores the returned id in
 * currentHomeworkId. The message, edit and create handlers all read that stored id. Returning from
 * the editor with RESULT_OK reloads the data. Without a homeworkId the screen also offers the
 * history link and the edit button.
 */
package com.talvolor.goodreadingteacher.activity.classhome;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.TeacherApplication;
import com.talvolor.goodreadingteacher.adapter.TodayHomeWorkAdapter;
import com.talvolor.goodreadingteacher.base.BaseActivity;
import com.talvolor.goodreadingteacher.entity.HomeworkLoadByDateEntity;
import com.talvolor.goodreadingteacher.request.HomeworkDetailRequest;
import com.talvolor.goodreadingteacher.utils.StringUtils;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.http.HttpManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Description :  老师端作业查看页面
 */

public class TodayHomeWorkActivity extends BaseActivity {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.llNoHomeWork)
    LinearLayout llNoHomeWork;
    @BindView(R.id.tvDisplayMessage)
    TextView tvDisplayMessage;
    @BindView(R.id.llHasHomeWork)
    LinearLayout llHasHomeWork;
    @BindView(R.id.tvHomeWorkTitle)
    TextView tvHomeWorkTitle;
    @BindView(R.id.tvSpecDate)
    TextView tvSpecDate;
    @BindView(R.id.tvEndDate)
    TextView tvEndDate;
    @BindView(R.id.tvFinishRadio)
    TextView tvFinishRadio;
    @BindView(R.id.llMessageNum)
    LinearLayout llMessageNum;
    @BindView(R.id.tvMessageNum)
    TextView tvMessageNum;
    @BindView(R.id.rvHomeWork)
    RecyclerView rvHomeWork;
    @BindView(R.id.ivEdit)
    ImageView ivEdit;
    /**
     * Optional id from the intent. When it is empty or absent, the history link and the edit
     * button can appear.
     */
    private String homeworkId;
    private TodayHomeWorkAdapter adapter;

    @Override
    protected void initData() {
        homeworkId = getIntent().getStringExtra("homeworkId");
    }

    @Override
    protected void initView(Bundle bundle) {
        setContentView(R.layout.act_today_homework);
        ButterKnife.bind(this);
        initTitleBar();
        // Opens the message list for the homework last loaded; the id comes from the response, not
        // from the intent.
        llMessageNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, LeaveMessageActivity.class);
                intent.putExtra("homeworkId", currentHomeworkId);
                startActivity(intent);
            }
        });
        // Both content panels and the edit button start hidden, so nothing shows until the first
        // response picks the empty or the filled layout.
        llNoHomeWork.setVisibility(View.GONE);
        llHasHomeWork.setVisibility(View.GONE);
        ivEdit.setVisibility(View.GONE);
        ivEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, HomeWorkInputNewActivity.class);
                //type 0新增，1修改
                intent.putExtra("homeworkId", currentHomeworkId);
                intent.putExtra("type", 1);
                // Request code 1 is the one onActivityResult reloads on, so a saved edit refreshes
                // this screen.
                startActivityForResult(intent, 1);
            }
        });
        llNoHomeWork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, HomeWorkInputNewActivity.class);
                //type 0新增，1修改
                if (currentHomeworkId.equals("00000000-0000-0000-0000-000000000000")) {
                    intent.putExtra("homeworkId", "");
                    intent.putExtra("type", 0);
                } else {
                    intent.putExtra("homeworkId", currentHomeworkId);
                    intent.putExtra("type", 1);
                }
                startActivityForResult(intent, 1);
            }
        });
        rvHomeWork.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // Starts with no data; the listener later supplies a flat list of section headers and
        // items through setNewData.
        adapter = new TodayHomeWorkAdapter(R.layout.item_today_homework, R.layout.item_today_homework_head, null);
        rvHomeWork.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped entry's homework item id is passed to the statistics screen; nothing
                // opens when the entry or its id is null.
                HomeworkLoadByDateEntity.HomeworksBean.SectionTodayHomeWorkBean sectionBean = (HomeworkLoadByDateEntity.HomeworksBean.SectionTodayHomeWorkBean) TodayHomeWorkActivity.this.adapter.getItem(position);
                if (sectionBean != null) {
                    HomeworkLoadByDateEntity.HomeworksBean.ItemsBean itemsBean = sectionBean.t;
                    String id = itemsBean.getHomeworkItemId();
                    if (id != null) {
                        Intent intent = new Intent(context, HomeworkStatisticsActivity.class);
                        intent.putExtra("homeworkItemId", id);
                        startActivity(intent);
                    }
                }

            }
        });
    }

    private void initTitleBar() {
        tvTitle.setText(R.string.look_homework);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The history link is shown only when no specific homework id was passed in.
        if (StringUtils.isEmpty(homeworkId)) {
            tvRight.setVisibility(View.VISIBLE);
        } else {
            tvRight.setVisibility(View.GONE);
        }
        tvRight.setText(R.string.homework_history);
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, HomeWorkHistoryActivity.class));
            }
        });
    }

    @Override
    protected void loadData() {
        loadHomework();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return with request code 1, used by both editor launches, triggers a
        // reload; other results leave the screen unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1:
                    loadHomework();
                    break;
                default:
                    break;
            }
        }
    }

    private void loadHomework() {
        HomeworkDetailRequest request = new HomeworkDetailRequest(homeworkListener, this);
        // Token and class id come from the stored login; homeworkId is passed unchanged, including
        // when null or empty.
        request.setParams(TeacherApplication.getInstance().getLoginEntity().getToken(), TeacherApplication.getInstance().getLoginEntity().getClassId(), homeworkId);
        HttpManager.getInstance().doHttpDeal(request);
    }

    /**
     * Id from the latest response, not from the intent; it is null until the first response
     * arrives.
     */
    private String currentHomeworkId;
    /**
     * Fills the header fields on every response, then picks one of two layouts depending on
     * whether the response has any subject groups.
     */
    private HttpOnNextListener homeworkListener = new HttpOnNextListener<HomeworkLoadByDateEntity>() {
        @Override
        public void onNext(HomeworkLoadByDateEntity loadByDateEntity) {
            if (loadByDateEntity != null) {
                currentHomeworkId = loadByDateEntity.getHomeworkId();
                tvHomeWorkTitle.setText(loadByDateEntity.getTitle());
                tvSpecDate.setText(new StringBuffer().append("开始时间：").append(loadByDateEntity.getSpecDate()));
                tvEndDate.setText(new StringBuffer().append("截止时间：").append(loadByDateEntity.getEndDate()));
                tvFinishRadio.setText(new StringBuffer().append(loadByDateEntity.getCompletionRate()).append("%"));
                tvMessageNum.setText(String.valueOf(loadByDateEntity.getMessageNum()));
                List<HomeworkLoadByDateEntity.HomeworksBean> homeworksBeanList = loadByDateEntity.getHomeworks();
                List<HomeworkLoadByDateEntity.HomeworksBean.SectionTodayHomeWorkBean> list = new ArrayList<>();
                // With no groups, the server's display message is shown, the edit button is hidden
                // and the list is cleared.
                if (homeworksBeanList == null || homeworksBeanList.size() == 0) {
                    tvDisplayMessage.setText(loadByDateEntity.getDisplayMessage());
                    llNoHomeWork.setVisibility(View.VISIBLE);
                    llHasHomeWork.setVisibility(View.GONE);
                    ivEdit.setVisibility(View.GONE);
                    adapter.setNewData(null);
                } else {
                    llNoHomeWork.setVisibility(View.GONE);
                    llHasHomeWork.setVisibility(View.VISIBLE);
                    // Edit is offered only when the screen was opened without a specific homework
                    // id.
                    if (StringUtils.isEmpty(homeworkId)) {
                        ivEdit.setVisibility(View.VISIBLE);
                    } else {
                        ivEdit.setVisibility(View.GONE);
                    }
                    // Each subject adds one header entry followed by its items. The item flag is
                    // true only for the last item of a group that is not the final group. For
                    // example, groups A (a1, a2) and B (b1) give: header A, a1 false, a2 true,
                    // header B, b1 false.
                    for (int i = 0; i < homeworksBeanList.size(); i++) {
                        HomeworkLoadByDateEntity.HomeworksBean homeworksBean = homeworksBeanList.get(i);
                        list.add(new HomeworkLoadByDateEntity.HomeworksBean.SectionTodayHomeWorkBean(true, homeworksBean.getSubject()));
                        List<HomeworkLoadByDateEntity.HomeworksBean.ItemsBean> itemsBeanList = homeworksBean.getItems();
                        // A group with no items still contributes its header.
                        if (itemsBeanList != null && itemsBeanList.size() != 0) {
                            for (int m = 0; m < itemsBeanList.size(); m++) {
                                HomeworkLoadByDateEntity.HomeworksBean.ItemsBean itemsBean = itemsBeanList.get(m);
                                if (i == homeworksBeanList.size() - 1) {
                                    list.add(new HomeworkLoadByDateEntity.HomeworksBean.SectionTodayHomeWorkBean(itemsBean, false));
                                } else {
                                    if (m == itemsBeanList.size() - 1) {
                                        list.add(new HomeworkLoadByDateEntity.HomeworksBean.SectionTodayHomeWorkBean(itemsBean, true));
                                    } else {
                                        list.add(new HomeworkLoadByDateEntity.HomeworksBean.SectionTodayHomeWorkBean(itemsBean, false));
                                    }
                                }
                            }
                        }
                    }
                    adapter.setNewData(list);
                }
            }
        }
    };
}
