/*
 * Shows the class book library as scrollable tabs, one page per catalog. Each time the fragment
 * resumes, it requests the tag data for the logged-in user's token and class. The response reports
 * three book counts to the host LibraryActivity and, when catalogs are present, builds one
 * LibraryFragment per catalog, titled with its name and book count. The host must be a
 * LibraryActivity that is also an RxAppCompatActivity, because both casts are applied to it.
 */
package com.talvolor.goodreadingteacher.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.TeacherApplication;
import com.talvolor.goodreadingteacher.request.MemberInfoRequest;
import com.talvolor.goodreadingteacher.activity.home.LibraryActivity;
import com.talvolor.goodreadingteacher.base.BaseFragment;
import com.talvolor.goodreadingteacher.base.CatalogPagerAdapter;
import com.talvolor.goodreadingteacher.entity.LibraryTagsEntity;
import com.talvolor.goodreadingteacher.entity.MemberMobileLoginEntity;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.http.HttpManager;

import java.util.ArrayList;
import java.util.List;

public class LibraryClassFragment extends BaseFragment {

    public static final String TAG = LibraryClassFragment.class.getSimpleName();
    @BindView(R.id.tabClassTags)
    TabLayout tabClassTags;
    @BindView(R.id.vpClassBook)
    ViewPager vpClassBook;
    /**
     * Never changed in this class, so both the request and every page receive the empty key.
     */
    private String searchKey="";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.frag_library_class_book, container, false);
        ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so the counts and tabs are rebuilt whenever the fragment comes
        // back to the foreground.
        loadTags();
    }

    private void loadTags() {
        MemberMobileLoginEntity user = TeacherApplication.getInstance().getLoginEntity();
        MemberInfoRequest tagsRequest = new MemberInfoRequest(tagsCallback, (RxAppCompatActivity) activity);
        // Requires a logged-in user, since the token and class id are read from the login entity
        // without a check.
        tagsRequest.setParams(1, searchKey, user.getToken(), user.getClassId());
        HttpManager.getInstance().doHttpDeal(tagsRequest);
    }

    /**
     * Created with the fragment, so the listener exists before loadTags first runs.
     */
    private HttpOnNextListener tagsCallback = new HttpOnNextListener<LibraryTagsEntity>() {

        @Override
        public void onNext(LibraryTagsEntity entity) {
            // A null reply changes nothing; the host counts and the existing tabs stay as they
            // were.
            if (entity != null) {
                LibraryActivity parent = (LibraryActivity) activity;
                parent.setClassBookCount(entity.getClassBookNum());
                parent.setClassmateBookCount(entity.getClassmateBookNum());
                parent.setMyBookCount(entity.getTeacherBookNum());

                List<LibraryTagsEntity.CatalogsBean> catalogs = entity.getCatalogs();
                // An empty or missing catalog list keeps the previous pages and tabs.
                if (catalogs != null && catalogs.size() > 0) {
                    ArrayList<Fragment> fragments = new ArrayList<Fragment>();
                    ArrayList<String> titles = new ArrayList<>();
                    for (int i = 0; i < catalogs.size(); i++) {
                        fragments.add(LibraryFragment.newInstance(catalogs.get(i).getTagId(), 1, searchKey));
                        // The title joins the name and count in parentheses, for example a catalog
                        // named Novels with 12 books gives "Novels(12)".
                        titles.add(new StringBuffer().append(catalogs.get(i).getName()).append("(").append(catalogs.get(i).getBooksNum()).append(")").toString());
                    }
                    // Each reply installs a new adapter that replaces all pages; the child
                    // fragment manager holds the pages because they live inside this fragment.
                    vpClassBook.setAdapter(new CatalogPagerAdapter(getChildFragmentManager(), fragments, titles));
                    tabClassTags.setTabMode(TabLayout.MODE_SCROLLABLE);
                    // Runs after the adapter is set, so the tabs are created from that adapter's
                    // titles.
                    tabClassTags.setupWithViewPager(vpClassBook);
                }
            }

        }
    };
}
