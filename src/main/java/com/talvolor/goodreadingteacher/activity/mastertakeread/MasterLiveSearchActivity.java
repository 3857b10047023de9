/*
 * Runs a keyword search screen. While the field is empty it shows two tag clouds of past searches,
 * loaded from the server in loadData. Once text is typed it swaps them for a list of quick-search
 * suggestions, fetched on each change. Submitting from the keyboard or the search text, or tapping
 * a history tag, opens MasterSearchResultActivity with the keyword. Tapping a suggestion records
 * the click on the server and opens MasterClassDetailActivity for that suggestion's course and
 * lesson. The keyword field is shared state: the text watcher and submit handlers write it, every
 * request sends it, and the quick-search callback compares against it to drop stale responses.
 */
package com.talvolor.goodreadingteacher.activity.mastertakeread;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.TeacherApplication;
import com.talvolor.goodreadingteacher.request.KeywordSearchRequest;
import com.talvolor.goodreadingteacher.request.KeywordSearchRequest2;
import com.talvolor.goodreadingteacher.request.ClassRequest;
import com.talvolor.goodreadingteacher.request.ClassInfoRequest;
import com.talvolor.goodreadingteacher.adapter.MasterQuickSearchWordAdapter;
import com.talvolor.goodreadingteacher.adapter.SearchHistoryTagAdapter;
import com.talvolor.goodreadingteacher.base.BaseActivity;
import com.talvolor.goodreadingteacher.entity.FollowReadingQuickSearchEntity;
import com.talvolor.goodreadingteacher.entity.FollowReadingSearchHistoryEntity;
import com.talvolor.goodreadingteacher.entity.MemberMobileLoginEntity;
import com.talvolor.goodreadingteacher.utils.ToastUtils;
import com.talvolor.goodreadingteacher.utils.StringUtils;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.http.HttpManager;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class MasterLiveSearchActivity extends BaseActivity {

    @BindView(R.id.etMasterLiveSearch)
    EditText etMasterLiveSearch;
    @BindView(R.id.ivDel)
    ImageView ivDel;
    @BindView(R.id.tvSearch)
    TextView tvSearch;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.svSeachHistoryAndTag)
    ScrollView svSeachHistoryAndTag;
    @BindView(R.id.llHistorySearch)
    LinearLayout llHistorySearch;
    @BindView(R.id.tflHistorySearch)
    TagFlowLayout tflHistorySearch;
    @BindView(R.id.ivRemoveHistory)
    ImageView ivRemoveHistory;
    @BindView(R.id.llOtherSearch)
    LinearLayout llOtherSearch;
    @BindView(R.id.tflOtherSearch)
    TagFlowLayout tflOtherSearch;
    @BindView(R.id.rvQuickSearchWord)
    RecyclerView rvQuickSearchWord;

    /**
     * These backing lists are handed to the tag adapters in initTagViews. loadSearchHistory clears
     * and refills these same instances instead of replacing them, then notifies the adapters that
     * were built with them.
     */
    private List<FollowReadingSearchHistoryEntity.SearchHistoriesBean> historyList;
    private List<FollowReadingSearchHistoryEntity.SearchHistoriesBean> otherHistoryList;
    private SearchHistoryTagAdapter historyAdapter;
    private SearchHistoryTagAdapter otherHistoryAdapter;
    /**
     * Holds the latest keyword typed or submitted, and starts empty. loadQuickSearchWords and
     * recordSearchClick send it. A quick-search response is kept only while this still equals the
     * keyword that response was requested for.
     */
    private String keyword = "";
    private MasterQuickSearchWordAdapter quickSearchAdapter;

    @Override
    protected void initData() {
        historyList = new ArrayList<>();
        otherHistoryList = new ArrayList<>();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.act_master_live_search);
        // Binding must come before the helpers below, because each of them dereferences the
        // annotated view fields.
        ButterKnife.bind(this);
        initTagViews();
        initQuickSearch();
        initSearchListeners();
    }

    /**
     * Both tag panels start hidden, and only loadSearchHistory shows them, when its list is
     * non-empty. A tap on either panel's tag opens the results screen with that tag's keyword
     * under "keywords". Returning true marks the tap as handled, and a null item at the tapped
     * position is ignored.
     */
    private void initTagViews() {
        llHistorySearch.setVisibility(View.GONE);
        historyAdapter = new SearchHistoryTagAdapter(historyList, context);
        tflHistorySearch.setAdapter(historyAdapter);
        tflHistorySearch.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                FollowReadingSearchHistoryEntity.SearchHistoriesBean t = historyAdapter.getItem(position);
                if (t != null) {
                    Intent intent = new Intent(context, MasterSearchResultActivity.class);
                    intent.putExtra("keywords", t.getKeyword());
                    startActivity(intent);
                }
                return true;
            }
        });
        ivRemoveHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearSearchHistory();
            }
        });

        llOtherSearch.setVisibility(View.GONE);
        otherHistoryAdapter = new SearchHistoryTagAdapter(otherHistoryList, context);
        tflOtherSearch.setAdapter(otherHistoryAdapter);
        tflOtherSearch.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                FollowReadingSearchHistoryEntity.SearchHistoriesBean t = otherHistoryAdapter.getItem(position);
                if (t != null) {
                    Intent intent = new Intent(context, MasterSearchResultActivity.class);
                    intent.putExtra("keywords", t.getKeyword());
                    startActivity(intent);
                }
                return true;
            }
        });
    }

    private void initQuickSearch() {
        rvQuickSearchWord.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // The adapter starts with no data; rows arrive only through setNewData in
        // loadQuickSearchWords.
        quickSearchAdapter = new MasterQuickSearchWordAdapter(R.layout.item_master_search_hot_word, null);
        rvQuickSearchWord.setAdapter(quickSearchAdapter);
        quickSearchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                FollowReadingQuickSearchEntity.SearchQuicksBean quicksBean = quickSearchAdapter.getItem(position);
                if (quicksBean != null) {
                    // The click is recorded with the current keyword, which is the text that
                    // produced this suggestion list, before the detail screen opens. The record
                    // request's response is not used.
                    recordSearchClick();
                    Intent intent = new Intent(context, MasterClassDetailActivity.class);
                    intent.putExtra("courseId", quicksBean.getCourseId());
                    intent.putExtra("lessonId", quicksBean.getLessonId());
                    startActivity(intent);
                }
            }
        });
    }

    private void initSearchListeners() {
        etMasterLiveSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The keyboard follows focus: it is forced open when the field gains focus and
                // hidden through the field's window token when focus is lost.
                InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (hasFocus) {
                    inputMethodManager.showSoftInput(v, InputMethodManager.SHOW_FORCED);
                } else {
                    inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
        });

        etMasterLiveSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(final CharSequence s, int start, int before, int count) {
                // Every non-empty change sends its own quick-search request. Only the response
                // whose keyword still matches the current keyword fills the list.
                if (!StringUtils.isEmpty(s)) {
                    keyword = s.toString();
                    // A non-empty change hides the history panels and shows the suggestion list.
                    // For example, typing "ab" one letter at a time sends a request for "a" and
                    // then one for "ab".
                    svSeachHistoryAndTag.setVisibility(View.GONE);
                    rvQuickSearchWord.setVisibility(View.VISIBLE);
                    loadQuickSearchWords();
                    ivDel.setVisibility(View.VISIBLE);
                    // The clear listener is set again on every non-empty change. It empties
                    // keyword and the field, which calls this method again with empty text and
                    // restores the history panels.
                    ivDel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            keyword = "";
                            etMasterLiveSearch.setText(keyword);
                        }
                    });
                } else {
                    // An empty field hides the clear button and brings the history panels back.
                    // When text is deleted by hand, keyword keeps its last non-empty value.
                    ivDel.setVisibility(View.GONE);
                    svSeachHistoryAndTag.setVisibility(View.VISIBLE);
                    rvQuickSearchWord.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etMasterLiveSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(final TextView v, int actionId, KeyEvent event) {
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEARCH:
                        String searchStr = etMasterLiveSearch.getText().toString();
                        if (StringUtils.isEmpty(searchStr)) {
                            ToastUtils.show("请输入关键字搜索");
                        } else {
                            keyword = searchStr;
                            Intent intent = new Intent(context, MasterSearchResultActivity.class);
                            intent.putExtra("keywords", keyword);
                            startActivity(intent);
                        }
                        break;
                    default:
                        return true;
                }
                return true;
            }
        });
        // Tapping the search text submits the field's current text. Empty text only shows a prompt
        // toast; otherwise keyword is updated and the results screen opens with it.
        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String searchStr = etMasterLiveSearch.getText().toString();
                if (StringUtils.isEmpty(searchStr)) {
                    ToastUtils.show("请输入关键字搜索");
                } else {
                    keyword = searchStr;
                    Intent intent = new Intent(context, MasterSearchResultActivity.class);
                    intent.putExtra("keywords", keyword);
                    startActivity(intent);
                }
            }
        });
        // Replaces the editor action listener set above.
        etMasterLiveSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(final TextView v, int actionId, KeyEvent event) {
                // The search action reads the text from the view that fired it. Other action ids
                // also return true without doing anything, so every editor action is consumed
                // here.
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEARCH:
                        String searchStr = v.getText().toString();
                        if (StringUtils.isEmpty(searchStr)) {
                            ToastUtils.show("请输入关键字搜索!");
                        } else {
                            keyword = searchStr;
                            Intent intent = new Intent(context, MasterSearchResultActivity.class);
                            intent.putExtra("keywords", keyword);
                            startActivity(intent);
                        }
                        break;
                    default:
                        return true;
                }
                return true;
            }
        });

        // Back closes the screen, then drops focus and empties the field. Losing focus runs the
        // focus listener, which hides the keyboard, and emptying the text runs the watcher's empty
        // branch.
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                etMasterLiveSearch.clearFocus();
                keyword = "";
                etMasterLiveSearch.setText(keyword);
            }
        });
    }

    @Override
    protected void loadData() {
        loadSearchHistory();
    }

    /**
     * One ClassInfoRequest fetches both history lists. The callback treats each list the same way:
     * its panel is visible only when the list has items, the backing list is cleared and refilled
     * (left empty when the list is null), and then its tag adapter is notified. A null entity
     * leaves the screen as it was.
     */
    private void loadSearchHistory() {
        HttpOnNextListener<FollowReadingSearchHistoryEntity> historyCallback = new HttpOnNextListener<FollowReadingSearchHistoryEntity>() {
            @Override
            public void onNext(FollowReadingSearchHistoryEntity entity) {
                if (entity != null) {
                    List<FollowReadingSearchHistoryEntity.SearchHistoriesBean> searchHistories = entity.getSearchHistories();
                    if (searchHistories != null && searchHistories.size() > 0) {
                        llHistorySearch.setVisibility(View.VISIBLE);
                    } else {
                        llHistorySearch.setVisibility(View.GONE);
                    }
                    historyList.clear();
                    if (searchHistories != null) {
                        historyList.addAll(searchHistories);
                    }
                    historyAdapter.notifyDataChanged();
                    List<FollowReadingSearchHistoryEntity.SearchHistoriesBean> otherSearchHistories = entity.getOtherSearchHistories();
                    if (otherSearchHistories != null && otherSearchHistories.size() > 0) {
                        llOtherSearch.setVisibility(View.VISIBLE);
                    } else {
                        llOtherSearch.setVisibility(View.GONE);
                    }
                    otherHistoryList.clear();
                    if (otherSearchHistories != null) {
                        otherHistoryList.addAll(otherSearchHistories);
                    }
                    otherHistoryAdapter.notifyDataChanged();
                }
            }
        };
        ClassInfoRequest classInfoRequest = new ClassInfoRequest(historyCallback, this);
        // The class id and token come from the login entity held by TeacherApplication.
        // HttpManager then sends the request and delivers the parsed response to historyCallback.
        MemberMobileLoginEntity user = TeacherApplication.getInstance().getLoginEntity();
        classInfoRequest.setParams(user.getClassId(), user.getToken());
        HttpManager.getInstance().doHttpDeal(classInfoRequest);
    }

    /**
     * Sends a ClassRequest with the user's class id and token. On a response it hides the history
     * panel and notifies the other-history adapter; the response body is not read.
     */
    private void clearSearchHistory() {
        HttpOnNextListener<MemberMobileLoginEntity> removeCallback = new HttpOnNextListener<MemberMobileLoginEntity>() {
            @Override
            public void onNext(MemberMobileLoginEntity entity) {
                llHistorySearch.setVisibility(View.GONE);
                otherHistoryAdapter.notifyDataChanged();
            }
        };
        ClassRequest removeRequest = new ClassRequest(removeCallback, this);
        MemberMobileLoginEntity user = TeacherApplication.getInstance().getLoginEntity();
        removeRequest.setParams(user.getClassId(), user.getToken());
        HttpManager.getInstance().doHttpDeal(removeRequest);
    }

    private void loadQuickSearchWords() {
        // The keyword is captured at send time so the callback can tell whether the user has typed
        // on since. Example: requests for "a" and "ab" are both in flight. If the "a" response
        // arrives after "ab" was typed, "a".equals("ab") is false and that response is dropped, so
        // only the "ab" suggestions are shown.
        final String requestKeyword = keyword;
        HttpOnNextListener<FollowReadingQuickSearchEntity> quickSearchCallback = new HttpOnNextListener<FollowReadingQuickSearchEntity>() {
            @Override
            public void onNext(FollowReadingQuickSearchEntity entity) {
                if (entity != null && requestKeyword.equals(keyword)) {
                    List<FollowReadingQuickSearchEntity.SearchQuicksBean> searchQuicks = entity.getSearchQuicks();
                    // setNewData replaces the whole suggestion list with the list exactly as
                    // received, which may be null.
                    quickSearchAdapter.setNewData(searchQuicks);
                }
            }
        };
        KeywordSearchRequest2 quickSearchRequest = new KeywordSearchRequest2(quickSearchCallback, this);
        MemberMobileLoginEntity user = TeacherApplication.getInstance().getLoginEntity();
        quickSearchRequest.setParams(keyword, user.getClassId(), user.getToken());
        HttpManager.getInstance().doHttpDeal(quickSearchRequest);
    }

    /**
     * Reports the current keyword, class id and token, in that order, through
     * KeywordSearchRequest. The callback body is empty, so nothing on screen changes when the
     * server answers.
     */
    private void recordSearchClick() {
        HttpOnNextListener<MemberMobileLoginEntity> callback = new HttpOnNextListener<MemberMobileLoginEntity>() {
            @Override
            public void onNext(MemberMobileLoginEntity entity) {
            }
        };
        KeywordSearchRequest searchRequest = new KeywordSearchRequest(callback, this);
        MemberMobileLoginEntity user = TeacherApplication.getInstance().getLoginEntity();
        searchRequest.setValues(keyword, user.getClassId(), user.getToken());
        HttpManager.getInstance().doHttpDeal(searchRequest);
    }

}
