/*
 * Lets the teacher browse books by class or by a single classmate. A horizontal strip of students
 * at the top picks the source, and tabs below show one LibraryFragment per catalog. loadData
 * fetches the students into the strip with the first entry preselected. onResume and every click
 * in the strip fetch catalogs using the current type and memberId. The catalog reply updates the
 * three counts on LibraryActivity and rebuilds the pager, so each page fragment is created with
 * the selection that is current when the reply arrives.
 */
package com.talvolor.goodreadingteacher.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.TeacherApplication;
import com.talvolor.goodreadingteacher.request.ClassInfoRequest2;
import com.talvolor.goodreadingteacher.request.MemberInfoRequest;
import com.talvolor.goodreadingteacher.activity.home.LibraryActivity;
import com.talvolor.goodreadingteacher.adapter.StudentChooseAdapter;
import com.talvolor.goodreadingteacher.base.BaseFragment;
import com.talvolor.goodreadingteacher.base.CatalogPagerAdapter;
import com.talvolor.goodreadingteacher.entity.LibraryStudentListEntity;
import com.talvolor.goodreadingteacher.entity.LibraryTagsEntity;
import com.talvolor.goodreadingteacher.entity.MemberMobileLoginEntity;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;

import java.util.ArrayList;
import java.util.List;

public class LibraryStudentFragment extends BaseFragment {

    public static final String TAG = LibraryStudentFragment.class.getSimpleName();

    @BindView(R.id.rvStudentChoose)
    RecyclerView rvStudentChoose;
    @BindView(R.id.tabStudentTags)
    TabLayout tabStudentTags;
    @BindView(R.id.vpStudentBook)
    ViewPager vpStudentBook;

    private StudentChooseAdapter studentAdapter;
    private int type = 2;    // 班级书籍 type:2, 同学书籍 type:3
    /**
     * Member id of the chosen student. It stays empty until an entry other than the first is
     * clicked.
     */
    private String memberId = "";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_library_student_book, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // A horizontal strip. The adapter is set directly because this list has no load-more.
        rvStudentChoose.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        studentAdapter = new StudentChooseAdapter(R.layout.item_student_choose, null);
        rvStudentChoose.setAdapter(studentAdapter);
        studentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<LibraryStudentListEntity.StudentsBean> studentsData = studentAdapter.getData();
                // Checks only the clicked entry and unchecks all others, so exactly one stays
                // highlighted.
                for (int i = 0; i < studentsData.size(); i++) {
                    LibraryStudentListEntity.StudentsBean student = studentsData.get(i);
                    if (i == position) {
                        student.setCheck(true);
                        // Position 0 selects class books. Any other position selects that
                        // student's books and records the student's memberId.
                        if (position == 0) {
                            type = 2;
                        } else {
                            type = 3;
                            memberId = studentAdapter.getItem(position).getMemberId();
                        }
                    } else {
                        student.setCheck(false);
                    }
                }
                // Redraws every row, since any check flag may have changed, and then fetches
                // catalogs for the new selection.
                studentAdapter.notifyDataSetChanged();
                loadTags();
            }
        });
    }

    @Override
    protected void loadData() {
        // Only the students are fetched here; catalogs are fetched in onResume and on each click.
        loadStudents();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetches catalogs again on each resume, using whatever type and memberId the strip last
        // set.
        loadTags();
    }

    /**
     * 班级成员网络请求回调
     */
    private HttpOnNextListener<LibraryStudentListEntity> studentsCallback = new HttpOnNextListener<LibraryStudentListEntity>() {
        @Override
        public void onNext(LibraryStudentListEntity libraryStudentListEntity) {
            if (libraryStudentListEntity != null) {
                List<LibraryStudentListEntity.StudentsBean> students = libraryStudentListEntity.getStudents();
                // With no students the strip is hidden, but the adapter still receives the list,
                // whether it is null or empty.
                if (students == null || students.size() == 0) {
                    rvStudentChoose.setVisibility(View.GONE);
                } else {
                    rvStudentChoose.setVisibility(View.VISIBLE);
                    // Preselects the first entry, which matches the initial type of 2, so the
                    // highlighted entry and the books shown agree.
                    LibraryStudentListEntity.StudentsBean student = students.get(0);
                    if (student != null)
                        student.setCheck(true);
                }
                studentAdapter.setNewData(students);
            }
        }
    };

    /**
     * 加载班级成员
     */
    private void loadStudents() {
        ClassInfoRequest2 classInfoRequest2 = new ClassInfoRequest2(studentsCallback, (RxAppCompatActivity) activity);
        MemberMobileLoginEntity user = TeacherApplication.getInstance().getLoginEntity();
        classInfoRequest2.setParams(user.getToken(), user.getClassId());
        com.wzgiceman.rxretrofitlibrary.retrofit_rx.http.HttpManager.getInstance().doHttpDeal(classInfoRequest2);
    }

    private HttpOnNextListener<LibraryTagsEntity> tagsCallback = new HttpOnNextListener<LibraryTagsEntity>() {
        @Override
        public void onNext(LibraryTagsEntity libraryTagsEntity) {
            if (libraryTagsEntity != null) {
                // The cast requires the host to be LibraryActivity.
                LibraryActivity libraryActivity = (LibraryActivity) activity;
                libraryActivity.setClassBookCount(libraryTagsEntity.getClassBookNum());
                libraryActivity.setClassmateBookCount(libraryTagsEntity.getClassmateBookNum());
                libraryActivity.setMyBookCount(libraryTagsEntity.getTeacherBookNum());
                List<LibraryTagsEntity.CatalogsBean> catalogs = libraryTagsEntity.getCatalogs();
                // An empty catalog list leaves the current pages as they are.
                if (catalogs != null && catalogs.size() > 0) {
                    ArrayList<Fragment> fragments = new ArrayList<>();
                    ArrayList<String> titles = new ArrayList<>();
                    for (int i = 0; i < catalogs.size(); i++) {
                        // type and memberId are read when the reply arrives, not when the request
                        // was sent.
                        fragments.add(LibraryFragment.newInstance(catalogs.get(i).getTagId(), type, memberId));
                        StringBuffer buffer = new StringBuffer();
                        // Titles read like Poems(7): the catalog name followed by its book count.
                        String title = buffer.append(catalogs.get(i).getName()).append("(").append(catalogs.get(i).getBooksNum()).append(")").toString();
                        titles.add(title);
                    }
                    // The child fragment manager is used because the pages are nested in this
                    // fragment. Each reply swaps in a new adapter, which replaces the pages built
                    // for an earlier selection.
                    CatalogPagerAdapter pageAdapter = new CatalogPagerAdapter(getChildFragmentManager(), fragments, titles);
                    vpStudentBook.setAdapter(pageAdapter);
                    tabStudentTags.setTabMode(TabLayout.MODE_SCROLLABLE);
                    tabStudentTags.setupWithViewPager(vpStudentBook);
                }
            }
        }
    };

    /**
     * 网络请求加载目录
     */
    private void loadTags() {
        MemberMobileLoginEntity user = TeacherApplication.getInstance().getLoginEntity();
        MemberInfoRequest memberInfoRequest = new MemberInfoRequest(tagsCallback, (RxAppCompatActivity) activity);
        // Sends the current type and memberId; tagsCallback reads both fields again when the reply
        // comes back.
        memberInfoRequest.setParams(type, memberId, user.getToken(), user.getClassId());
        com.wzgiceman.rxretrofitlibrary.retrofit_rx.http.HttpManager.getInstance().doHttpDeal(memberInfoRequest);
    }
}
