/*
 * Shows the class contact book: parents fill the main list and teachers fill a second list nested
 * in a header view of the parents adapter, and tapping an entry that has a mobile number opens the
 * phone dialer with it. loadContacts sends the current searchKeyword with the logged-in user's
 * token and class id, and contactsCallback refills both lists from one response and shows each
 * section title only when that section has entries. The search box sets the keyword on the
 * keyboard's search action, and the cancel button clears it, and both then reload. initParentList
 * must run before initTeacherList, because the header, the teacher list and both titles are
 * attached to parentsAdapter.
 */
package com.talvolor.goodreadingteacher.activity.classhome;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.TeacherApplication;
import com.talvolor.goodreadingteacher.request.KeywordClassRequest;
import com.talvolor.goodreadingteacher.adapter.ContactsAdapter;
import com.talvolor.goodreadingteacher.base.BaseActivity;
import com.talvolor.goodreadingteacher.entity.ContactsIndexEntity;
import com.talvolor.goodreadingteacher.entity.MemberMobileLoginEntity;
import com.talvolor.goodreadingteacher.utils.ToastUtils;
import com.talvolor.goodreadingteacher.utils.EdgeSpacingDecoration;
import com.talvolor.goodreadingteacher.utils.DensityUtils;
import com.talvolor.goodreadingteacher.utils.StringUtils;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.http.HttpManager;

import java.util.List;

/**
 * description : 家校通讯录首页
 */
public class ContactsIndexActivity extends BaseActivity {
    /**
     * Bound by ButterKnife.bind in initView; rvParent takes the view whose id is rvContacts.
     */
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.rvContacts)
    RecyclerView rvParent;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.tvCancel)
    TextView tvCancel;

    private ContactsAdapter parentsAdapter;
    private ContactsAdapter teachersAdapter;
    /**
     * Sent with every request; it starts empty, only a non-empty search replaces it, and cancel
     * resets it to empty.
     */
    private String searchKeyword = "";
    /**
     * The teacher list and both section titles live inside the header view made in
     * initTeacherList, so they stay null until that runs.
     */
    private RecyclerView teacherList;
    private TextView   parentTitle;
    private TextView   teacherTitle;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind, which looks up the annotated views in
        // it.
        setContentView(R.layout.act_contacts_index);
        ButterKnife.bind(this);
        initTitleBar();
        // Creates parentsAdapter, which initTeacherList then uses to attach its header.
        initParentList();
        initTeacherList();
        initSearch();
    }

    private void initTitleBar() {
        tvTitle.setText(R.string.parents_contacts);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initParentList() {
        rvParent.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // Starts with no data; rows arrive through setNewData in showParents.
        parentsAdapter = new ContactsAdapter(R.layout.item_contacts, null, 1);
        parentsAdapter.bindToRecyclerView(rvParent);
        rvParent.addItemDecoration(new EdgeSpacingDecoration(DensityUtils.dpToPx(10.0F), 1, 1));
        parentsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A missing item or a missing number ends the tap without starting anything.
                ContactsIndexEntity.ParentsBean item = parentsAdapter.getItem(position);
                if (item == null) {
                    return;
                }
                String mobile = item.getMobile();
                if (mobile == null) {
                    return;
                }
                // ACTION_DIAL only opens the dialer with the number filled in and places no call,
                // so the number "123" becomes the URI "tel:123".
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mobile));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
    }

    private void initTeacherList() {
        // Inflated with rvParent only for its layout params and not attached (false);
        // addHeaderView then puts it above the parent rows, so it scrolls with them.
        View        view     = LayoutInflater.from(context).inflate(R.layout.head_contacts, rvParent, false);
        parentsAdapter.addHeaderView(view);
        parentTitle = (TextView) view.findViewById(R.id.tvParentTitle);
        teacherTitle = (TextView) view.findViewById(R.id.tvTeacherTitle);
        // Both titles stay hidden until a response shows that their section has entries.
        parentTitle.setVisibility(View.GONE);
        teacherTitle.setVisibility(View.GONE);

        teacherList = (RecyclerView) view.findViewById(R.id.rvTeacher);
        teacherList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // Uses the same row layout and the same dial-on-tap handling as the parents list.
        teachersAdapter = new ContactsAdapter(R.layout.item_contacts, null, 1);
        teacherList.setAdapter(teachersAdapter);
        teachersAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ContactsIndexEntity.ParentsBean item = teachersAdapter.getItem(position);
                if (item == null) {
                    return;
                }
                String mobile = item.getMobile();
                if (mobile == null) {
                    return;
                }
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mobile));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
    }


    private void initSearch() {
        etSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Gaining focus shows the cancel button and forces the soft keyboard open; losing
                // focus hides both again.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (hasFocus) {
                    tvCancel.setVisibility(View.VISIBLE);
                    imm.showSoftInput(v, InputMethodManager.SHOW_FORCED);
                } else {
                    tvCancel.setVisibility(View.GONE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing focus runs the focus listener above, which hides the cancel button and
                // the keyboard.
                etSearch.clearFocus();
                // The keyword is reset before the reload, so the request no longer carries the old
                // search term.
                searchKeyword = "";
                etSearch.setText(searchKeyword);
                loadContacts();
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled, but every action returns true and so is
                // consumed; an empty entry shows a toast and leaves searchKeyword and both lists
                // unchanged.
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEARCH:
                        String keyword = v.getText().toString();
                        if (StringUtils.isEmpty(keyword)) {
                            ToastUtils.show("请输入关键字搜索");
                            return true;
                        }
                        searchKeyword = keyword;
                        loadContacts();
                        break;
                }
                return true;
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void loadData() {
        // The screen's load hook fetches contacts using the current keyword, which is empty at
        // first.
        loadContacts();
    }

    private void loadContacts() {
        KeywordClassRequest keywordClassRequest = new KeywordClassRequest(contactsCallback, this);
        // Token and class id come from the stored login entity, so a logged-in user must be
        // present here.
        MemberMobileLoginEntity user            = TeacherApplication.getInstance().getLoginEntity();
        keywordClassRequest.setParams(searchKeyword, user.getToken(), user.getClassId());
        HttpManager.getInstance().doHttpDeal(keywordClassRequest);
    }

    /**
     * A null response is ignored and both lists keep what they showed before; otherwise both
     * sections are refreshed from the same entity.
     */
    private HttpOnNextListener contactsCallback = new HttpOnNextListener<ContactsIndexEntity>() {
        @Override
        public void onNext(ContactsIndexEntity entity) {
            if (entity != null) {
                showParents(entity);
                showTeachers(entity);
            }
        }
    };

    /**
     * The title is visible only for a non-empty list, so 0 parents hides it while 3 shows it; the
     * list is handed to the adapter even when it is null.
     */
    private void showParents(ContactsIndexEntity entity) {
        List<ContactsIndexEntity.ParentsBean> parents = entity.getParents();
        if (parents == null || parents.size() == 0) {
            parentTitle.setVisibility(View.GONE);
        } else {
            parentTitle.setVisibility(View.VISIBLE);
        }
        parentsAdapter.setNewData(parents);
    }

    /**
     * Mirrors showParents for the teacher section and its nested list.
     */
    private void showTeachers(ContactsIndexEntity entity) {
        List<ContactsIndexEntity.ParentsBean> teachers = entity.getTeachers();
        if (teachers == null || teachers.size() == 0) {
            teacherTitle.setVisibility(View.GONE);
        } else {
            teacherTitle.setVisibility(View.VISIBLE);
        }
        teachersAdapter.setNewData(teachers);
    }
}
