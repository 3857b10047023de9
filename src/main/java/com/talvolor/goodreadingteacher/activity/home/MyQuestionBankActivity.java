/*
 * Shows the question bank as tabs of MyQuestionBankFragment pages, each filtered by a status code,
 * under a title bar whose search box and scan button depend on the caller's user type. initData
 * reads the launch extras into fields that setupTitleBar and setupTabs then read, so initData must
 * have run before initView. Submitting or cancelling a search stores the term in keyword and posts
 * a MyQuestionBankRefreshEntity through EventBusUtils. getKeyword exposes that term to other code.
 */
package com.talvolor.goodreadingteacher.activity.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.base.BaseActivity;
import com.talvolor.goodreadingteacher.base.CatalogPagerAdapter;
import com.talvolor.goodreadingteacher.entity.MyQuestionBankRefreshEntity;
import com.talvolor.goodreadingteacher.fragment.MyQuestionBankFragment;
import com.talvolor.goodreadingteacher.utils.EventBusUtils;
import com.talvolor.goodreadingteacher.utils.StringUtils;
import com.talvolor.goodreadingteacher.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class MyQuestionBankActivity extends BaseActivity {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.flSearch)
    FrameLayout flSearch;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.tvCancel)
    TextView tvCancel;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.vpQuestion)
    ViewPager vpQuestion;

    /**
     * Current search term; initData sets it to an empty string, and only a non-empty search or a
     * cancel changes it.
     */
    private String keyword;
    /**
     * User type from the launch intent; 6 and 8 change the title bar, and it is also passed to
     * every tab fragment.
     */
    private int userType;
    /**
     * When true the pager gets a fourth tab.
     */
    private boolean auditQuestion;

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra yields false and so three tabs.
            auditQuestion = intent.getBooleanExtra("isAuditQuestion", false);
            // A missing extra yields 0, which leaves the title unchanged and the search box and
            // scan button hidden.
            userType = intent.getIntExtra("studentOrTeacherType", 0);
        }
        keyword = "";
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.act_my_question_bank);
        ButterKnife.bind(this);
        setupTitleBar();
        setupSearch();
        setupTabs();
    }

    @Override
    protected void loadData() {

    }

    private void setupTitleBar() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The scan icon is drawn to the left of tvRight's text.
        Drawable drawable = getResources().getDrawable(R.drawable.scan_code_icon);
        tvRight.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the scanner with type 2.
                Intent intent = new Intent(context, CaptureActivity.class);
                intent.putExtra("type", 2);
                startActivity(intent);
            }
        });

        // Both start hidden so that any type except 6 ends without search box or scan button; case
        // 8 sets the same state again.
        flSearch.setVisibility(View.GONE);
        tvRight.setVisibility(View.GONE);
        switch (userType) {
            case 0:
                break;
            case 6:
                tvTitle.setText(R.string.my_question);
                flSearch.setVisibility(View.VISIBLE);
                tvRight.setVisibility(View.VISIBLE);
                break;
            case 8:
                tvTitle.setText(R.string.student_input_question);
                flSearch.setVisibility(View.GONE);
                tvRight.setVisibility(View.GONE);
                break;
        }
    }

    private void setupSearch() {
        etSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // On gaining focus, the cancel button and the soft keyboard appear, and on losing
                // focus both are hidden.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (hasFocus) {
                    //获取焦点时
                    tvCancel.setVisibility(View.VISIBLE);
                    imm.showSoftInput(v,InputMethodManager.SHOW_FORCED );
                } else {
                    //失去焦点时
                    tvCancel.setVisibility(View.GONE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0); // 隐藏键盘
                }
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the box had focus, clearing it runs the focus listener above, which hides the
                // cancel button and the keyboard.
                etSearch.clearFocus();
                // The keyword is reset before the event is posted, so any refresh that reads
                // getKeyword sees an empty term.
                keyword = "";
                etSearch.setText(keyword);
                EventBusUtils.post(new MyQuestionBankRefreshEntity(true));
            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled, yet true is returned for every action, so
                // none reaches default handling.
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEARCH:
                        String input = v.getText().toString();
                        // Empty input only shows a toast and keeps the previous keyword, so no
                        // refresh is posted.
                        if (StringUtils.isEmpty(input)) {
                            ToastUtils.show("请输入关键字搜索");
                        } else {
                            keyword = input;
                            EventBusUtils.post(new MyQuestionBankRefreshEntity(true));
                        }
                        break;
                }
                return true;
            }
        });
    }

    private void setupTabs() {
        int tabCount;
        String catalogName;
        int status;

        // The fourth tab exists only for audit mode.
        if (auditQuestion) {
            tabCount = 4;
        } else {
            tabCount = 3;
        }

        List<Fragment> fragmentList = new ArrayList<>();
        List<String> titleList = new ArrayList<>();
        // Index i maps to a title and a status code: 0 is 审核中 with 1, 1 is 已通过 with 2, 2 is 未通过
        // with 4 and 3 is 审核区 with 10. For example, with auditQuestion false the pages get
        // statuses 1, 2 and 4.
        for (int i = 0; i < tabCount; i++) {
            switch (i) {
                case 0:
                    catalogName = "审核中";
                    status = 1;
                    break;
                case 1:
                    catalogName = "已通过";
                    status = 2;
                    break;
                case 2:
                    catalogName = "未通过";
                    status = 4;
                    break;
                case 3:
                    catalogName = "审核区";
                    status = 10;
                    break;
                default:
                    catalogName = "审核中";
                    status = 1;
                    break;
            }

            // Each fragment receives its tab's status and the shared userType.
            Fragment fragment = MyQuestionBankFragment.newInstance(status, userType);
            fragmentList.add(fragment);
            titleList.add(catalogName);
        }
        // The fragment and title lists are filled in the same loop, so index i of each describes
        // the same tab.
        CatalogPagerAdapter pagerAdapter = new CatalogPagerAdapter(getSupportFragmentManager(), fragmentList, titleList);
        vpQuestion.setAdapter(pagerAdapter);
        // Fixed mode spreads the three or four tabs across the full width rather than scrolling
        // them.
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setupWithViewPager(vpQuestion);
    }

    /**
     * Returns an empty string before any search and after a cancel.
     */
    public String getKeyword() {
        return keyword;
    }
}
