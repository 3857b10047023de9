/*
 * Shows the server's preview of the homework text, grouped by subject, and lets the teacher submit
 * it. The Intent carries the preview entity, which feeds the list adapter, and the raw text, which
 * is kept only to be sent again through ContentSubmitRequest. On success it shows a toast and
 * passes HomePageActivity's simple name and true to ActivityStack.finishByName. Both back controls
 * only finish this screen, which returns to the input screen.
 */
package com.talvolor.goodreadingteacher.activity.classhome;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.ActivityStack;
import com.talvolor.goodreadingteacher.TeacherApplication;
import com.talvolor.goodreadingteacher.activity.HomePageActivity;
import com.talvolor.goodreadingteacher.adapter.HomeWorkPreviewSubjectAdapter;
import com.talvolor.goodreadingteacher.base.BaseActivity;
import com.talvolor.goodreadingteacher.entity.HomeworkPreviewEntity;
import com.talvolor.goodreadingteacher.entity.MemberMobileLoginEntity;
import com.talvolor.goodreadingteacher.request.ContentSubmitRequest;
import com.talvolor.goodreadingteacher.utils.DateUtils;
import com.talvolor.goodreadingteacher.utils.ToastUtils;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.http.HttpManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class HomeWorkPreviewActivity extends BaseActivity {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvCheckintime)
    TextView tvCheckintime;
    @BindView(R.id.rvHomeWork)
    RecyclerView rvHomeWork;
    @BindView(R.id.ivHomeWorkBack)
    ImageView ivHomeWorkBack;
    @BindView(R.id.ivSubmit)
    ImageView ivSubmit;

    private String content;
    private HomeworkPreviewEntity homework;
    private HomeWorkPreviewSubjectAdapter previewAdapter;

    @Override
    protected void initData() {
        Intent intent = getIntent();
        content = intent.getStringExtra("content");
        // getSerializableExtra means the entity travels as a Serializable; the input screen puts
        // it under "homework" only after a non-null reply.
        homework = (HomeworkPreviewEntity) intent.getSerializableExtra("homework");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.act_home_work_preview);
        ButterKnife.bind(this);
        initTitleBar();

        // The same date line as on the input screen, using today's date rather than anything in
        // the preview entity.
        String dateStr = DateUtils.format(new Date(), new SimpleDateFormat("yyyy年MM月dd日 E", Locale.getDefault()));
        tvCheckintime.setText(dateStr);

        initRecyclerView();

        ivHomeWorkBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        ivSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitHomework();
            }
        });
    }

    private void initTitleBar() {
        tvTitle.setText(R.string.today_homework);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void initRecyclerView() {
        rvHomeWork.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // The adapter gets the entity's homeworks list directly, so homework must not be null when
        // this runs.
        previewAdapter = new HomeWorkPreviewSubjectAdapter(R.layout.item_preview_subject, homework.getHomeworks());
        rvHomeWork.setAdapter(previewAdapter);
    }

    @Override
    protected void loadData() {

    }

    private void submitHomework() {
        ContentSubmitRequest request = new ContentSubmitRequest(submitCallback, this);
        MemberMobileLoginEntity loginEntity = TeacherApplication.getInstance().getLoginEntity();
        // The original text is sent, not the preview entity; the server receives the same content
        // it previewed.
        request.setParams(loginEntity.getToken(), loginEntity.getClassId(), content);
        HttpManager.getInstance().doHttpDeal(request);
    }

    private HttpOnNextListener submitCallback = new HttpOnNextListener<MemberMobileLoginEntity>() {

        @Override
        public void onNext(MemberMobileLoginEntity o) {
            // The reply is not read; any onNext counts as a successful submission.
            ToastUtils.show("提交作业成功！");
            ActivityStack.getInstance().finishByName(HomePageActivity.class.getSimpleName(), true);
        }
    };
}
