/*
 * Shows the teacher's own library as tabs, one per catalog, where each tab is a LibraryFragment
 * filtered by that catalog's tag. Each onResume sends a catalog request with type 4. The reply
 * updates the three book counts on the hosting LibraryActivity and rebuilds the pager and the tab
 * strip. Each tab title includes its catalog's book count.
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

import java.util.ArrayList;
import java.util.List;

public class LibraryMyFragment extends BaseFragment {

    public static final String TAG = LibraryMyFragment.class.getSimpleName();

    @BindView(R.id.tabClassTags)
    TabLayout tabClassTags;
    @BindView(R.id.vpClassBook)
    ViewPager vpClassBook;

    /**
     * Never changed in this class. It is passed to the catalog request and to every page fragment.
     */
    private String memberId = "";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_library_class_book, container, false);
        ButterKnife.bind(this, view);
        return view;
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
        // Runs on each resume, so the counts and tabs are fetched again every time the fragment
        // comes back to the foreground.
        loadTags();
    }

    private HttpOnNextListener<LibraryTagsEntity> catalogCallback = new HttpOnNextListener<LibraryTagsEntity>() {
        @Override
        public void onNext(LibraryTagsEntity libraryTagsEntity) {
            if (libraryTagsEntity != null) {
                // The cast requires this fragment to be hosted by LibraryActivity; any other host
                // throws ClassCastException.
                LibraryActivity libraryActivity = (LibraryActivity) activity;
                libraryActivity.setClassBookCount(libraryTagsEntity.getClassBookNum());
                libraryActivity.setClassmateBookCount(libraryTagsEntity.getClassmateBookNum());
                libraryActivity.setMyBookCount(libraryTagsEntity.getTeacherBookNum());
                List<LibraryTagsEntity.CatalogsBean> catalogs = libraryTagsEntity.getCatalogs();
                // When there are no catalogs, the pager keeps whatever adapter it already had.
                if (catalogs != null && catalogs.size() > 0) {
                    ArrayList<Fragment> fragments = new ArrayList<>();
                    ArrayList<String> titles = new ArrayList<>();
                    for (int i = 0; i < catalogs.size(); i++) {
                        // Each page gets the same type 4 and memberId that the catalog request
                        // used, plus the tag id of its own catalog.
                        fragments.add(LibraryFragment.newInstance(catalogs.get(i).getTagId(), 4, memberId));
                        StringBuffer buffer = new StringBuffer();
                        // The title is the name followed by the count in parentheses; for example,
                        // a catalog named Poems with 7 books shows Poems(7).
                        String title = buffer.append(catalogs.get(i).getName()).append("(").append(catalogs.get(i).getBooksNum()).append(")").toString();
                        titles.add(title);
                    }
                    // The child fragment manager is used because the pages are nested inside this
                    // fragment. Each reply installs a new adapter, replacing the earlier pages.
                    CatalogPagerAdapter pageAdapter = new CatalogPagerAdapter(getChildFragmentManager(), fragments, titles);
                    vpClassBook.setAdapter(pageAdapter);
                    tabClassTags.setTabMode(TabLayout.MODE_SCROLLABLE);
                    // Called after setAdapter so the tabs are built from the titles of the adapter
                    // just set.
                    tabClassTags.setupWithViewPager(vpClassBook);
                }
            }
        }
    };

    /**
     * 网络请求加载目录
     */
    private void loadTags() {
        MemberMobileLoginEntity user = TeacherApplication.getInstance().getLoginEntity();
        MemberInfoRequest memberInfoRequest = new MemberInfoRequest(catalogCallback, (RxAppCompatActivity) activity);
        memberInfoRequest.setParams(4, memberId, user.getToken(), user.getClassId());
        com.wzgiceman.rxretrofitlibrary.retrofit_rx.http.HttpManager.getInstance().doHttpDeal(memberInfoRequest);
    }

}
