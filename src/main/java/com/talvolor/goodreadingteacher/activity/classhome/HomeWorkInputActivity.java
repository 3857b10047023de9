/*
 * Lets a teacher type the day's homework text, fill the box from a sample text or the previous
 * assignment, and send it for a server-side preview. The sample and previous texts come from the
 * launching Intent's extras. Every edit is written to the "config" shared preferences under a key
 * built from the member id, and that draft is put back into the box when the screen opens, so
 * unsent text is kept across visits. The preview button sends the box text with the login token
 * and class id through ContentRequest. A non-null reply opens HomeWorkPreviewActivity with the
 * same text and the returned entity.
 */
package com.talvolor.goodreadingteacher.activity.classhome;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.TeacherApplication;
import com.talvolor.goodreadingteacher.base.BaseActivity;
import com.talvolor.goodreadingteacher.entity.HomeworkPreviewEntity;
import com.talvolor.goodreadingteacher.entity.MemberMobileLoginEntity;
import com.talvolor.goodreadingteacher.request.ContentRequest;
import com.talvolor.goodreadingteacher.utils.DateUtils;
import com.talvolor.goodreadingteacher.utils.SharedPrefsUtils;
import com.talvolor.goodreadingteacher.utils.StringUtils;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.http.HttpManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class HomeWorkInputActivity extends BaseActivity {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvCheckintime)
    TextView tvCheckintime;
    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.tvDemo)
    TextView tvDemo;
    @BindView(R.id.tvClear)
    TextView tvClear;
    @BindView(R.id.tvLastWork)
    TextView tvLastWork;
    @BindView(R.id.ivPreview)
    ImageView ivPreview;

    /**
     * Read from the "demoContent" extra and null when that extra is absent; the demo button then
     * just empties the box.
     */
    private String demoContent;
    /**
     * Read from the "lastContent" extra; like demoContent it may be null, so both fill buttons
     * check for emptiness before moving the cursor.
     */
    private String lastContent;

    @Override
    protected void initData() {
        Intent intent = getIntent();
        demoContent = intent.getStringExtra("demoContent");
        lastContent = intent.getStringExtra("lastContent");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.act_home_work_input);
        ButterKnife.bind(this);
        initTitleBar();

        // Today's date in Chinese year/month/day form, followed by the weekday name in the device
        // locale.
        String dateStr = DateUtils.format(new Date(), new SimpleDateFormat("yyyy年MM月dd日 E", Locale.getDefault()));
        tvCheckintime.setText(dateStr);

        tvDemo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                etContent.setText(demoContent);
                // The check keeps a null text away from length(); with text present, the cursor
                // goes to its end.
                if (!StringUtils.isEmpty(demoContent)) {
                    etContent.setSelection(demoContent.length());
                }
            }
        });

        tvClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The watcher below stores this empty text too, so a cleared box leaves an empty
                // draft, and the restore step skips it next time.
                etContent.setText("");
            }
        });

        tvLastWork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                etContent.setText(lastContent);
                if (!StringUtils.isEmpty(lastContent)) {
                    etContent.setSelection(lastContent.length());
                }
            }
        });

        ivPreview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitHomework();
            }
        });

        // Read once and captured by the watcher, so drafts saved under this prefix belong to the
        // teacher who was logged in when the screen opened.
        final String userId = TeacherApplication.getInstance().getLoginEntity().getMemberId();

        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Saves the whole text after each change, so the stored draft always equals the
                // box content.
                SharedPrefsUtils.getInstance("config").putString2(userId + "homeworkContent", etContent.getText().toString());
            }
        });
        // The watcher is already attached here, so restoring the draft with setText also triggers
        // one write of the same value back.
        String homeWorkContent = SharedPrefsUtils.getInstance("config").getString(userId + "homeworkContent");
        if (!StringUtils.isEmpty(homeWorkContent)) {
            etContent.setText(homeWorkContent);
            etContent.setSelection(homeWorkContent.length());
        }
    }

    /**
     * Back only finishes the screen; the draft stays in preferences and is restored on the next
     * visit.
     */
    private void initTitleBar() {
        tvTitle.setText(R.string.today_homework);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void loadData() {

    }

    /**
     * Sends the live box text rather than the stored draft; the reply goes to submitCallback.
     */
    private void submitHomework() {
        ContentRequest request = new ContentRequest(submitCallback, this);
        MemberMobileLoginEntity loginEntity = TeacherApplication.getInstance().getLoginEntity();
        request.setParams(loginEntity.getToken(), loginEntity.getClassId(), etContent.getText().toString());
        HttpManager.getInstance().doHttpDeal(request);
    }

    /**
     * A null reply does nothing. The text is read from the box again when the reply arrives, so
     * the preview screen gets whatever the box holds at that moment.
     */
    private HttpOnNextListener submitCallback = new HttpOnNextListener<HomeworkPreviewEntity>() {
        @Override
        public void onNext(HomeworkPreviewEntity homeworkPreviewEntity) {
            if (null != homeworkPreviewEntity) {
                Intent intent = new Intent(context, HomeWorkPreviewActivity.class);
                intent.putExtra("content", etContent.getText().toString());
                intent.putExtra("homework", homeworkPreviewEntity);
                startActivity(intent);
            }
        }
    };
}
