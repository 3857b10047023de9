/*
 * Shows one book from the unified textbook set for the current class, identified by the
 * "unifiedBookId" extra. initView builds a horizontal list of students, whose taps open
 * UnifiedBookPhaseActivity for that book and student, and a three-tab pager whose fragments each
 * get the book id as an argument. loadData fetches the book's details once and fills the header,
 * the reading counts and the student list from the answer. The book id read in initData must be
 * set before initView, since newPage copies it into the fragments' arguments.
 */
package com.talvolor.goodreadingteacher.activity.studyhome;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.TeacherApplication;
import com.talvolor.goodreadingteacher.adapter.UnifiedBookDetailAdapter;
import com.talvolor.goodreadingteacher.base.BaseActivity;
import com.talvolor.goodreadingteacher.base.CatalogPagerAdapter;
import com.talvolor.goodreadingteacher.entity.MemberMobileLoginEntity;
import com.talvolor.goodreadingteacher.entity.UnifiedBookDetailEntity;
import com.talvolor.goodreadingteacher.fragment.UnifiedCourseManagerFragment;
import com.talvolor.goodreadingteacher.fragment.UnifiedNotesManagerFragment;
import com.talvolor.goodreadingteacher.fragment.UnifiedPhaseManagerFragment;
import com.talvolor.goodreadingteacher.request.UnifiedBookClassRequest;
import com.talvolor.goodreadingteacher.utils.ImageLoader;
import com.talvolor.goodreadingteacher.utils.StringUtils;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.http.HttpManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 统编教材图书自主管理：图书信息、学生阅读进度，以及课程概要、阶段管理、读书笔记三个标签页
 */
public class UnifiedBookDetailActivity extends BaseActivity {
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivBookIcon)
    ImageView ivBookIcon;
    @BindView(R.id.tvBookName)
    TextView tvBookName;
    @BindView(R.id.tvBookAuthor)
    TextView tvBookAuthor;
    @BindView(R.id.tvBookPublisher)
    TextView tvBookPublisher;
    @BindView(R.id.tvReadInfo)
    TextView tvReadInfo;
    @BindView(R.id.rvStudent)
    RecyclerView rvStudent;
    @BindView(R.id.tlManager)
    TabLayout tlManager;
    @BindView(R.id.vpManager)
    ViewPager vpManager;

    /**
     * Set in initData and copied into the fragments' arguments and the phase screen's intent; null
     * when the extra is missing.
     */
    private String unifiedBookId;
    private UnifiedBookDetailAdapter studentAdapter;

    @Override
    protected void initData() {
        unifiedBookId = getIntent().getStringExtra("unifiedBookId");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.act_unified_book_detail);
        ButterKnife.bind(this);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTitle.setText(R.string.book_detail);

        // Horizontal, so the students scroll sideways in one row.
        rvStudent.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // Starts with no data; BaseQuickAdapter treats null as an empty list until setNewData
        // fills it.
        studentAdapter = new UnifiedBookDetailAdapter(R.layout.item_unified_book_detail, null);
        rvStudent.setAdapter(studentAdapter);
        studentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // getItem returns null for a position outside the data, which the check below
                // skips.
                UnifiedBookDetailEntity.StudentReadingInfosBean student = studentAdapter.getItem(position);
                if (student != null) {
                    Intent intent = new Intent(context, UnifiedBookPhaseActivity.class);
                    intent.putExtra("unifiedBookId", unifiedBookId);
                    intent.putExtra("studentId", student.getStudentId());
                    startActivity(intent);
                }
            }
        });

        // Each manager page reads the book from its "unifiedBookId" argument.
        List<Fragment> fragments = new ArrayList<>();
        // The titles below are listed in the same order as these pages.
        fragments.add(newPage(new UnifiedCourseManagerFragment()));
        fragments.add(newPage(new UnifiedPhaseManagerFragment()));
        fragments.add(newPage(new UnifiedNotesManagerFragment()));
        List<String> titles = new ArrayList<>();
        titles.add("课程概要");
        titles.add("阶段管理");
        titles.add("读书笔记");
        // A limit of 3 keeps all three pages alive, so switching tabs does not recreate their
        // views or repeat their loads.
        vpManager.setOffscreenPageLimit(fragments.size());
        vpManager.setAdapter(new CatalogPagerAdapter(getSupportFragmentManager(), fragments, titles));
        // Tabs are built from the pager adapter's page titles.
        tlManager.setupWithViewPager(vpManager);
    }

    /**
     * Must run after initData, as it copies the current unifiedBookId; each page gets its own
     * Bundle.
     */
    private Fragment newPage(Fragment fragment) {
        Bundle args = new Bundle();
        args.putString("unifiedBookId", unifiedBookId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void loadData() {
        HttpOnNextListener detailCallback = new HttpOnNextListener<UnifiedBookDetailEntity>() {
            @Override
            public void onNext(UnifiedBookDetailEntity data) {
                // A null answer leaves the book_detail title and the empty views as they are.
                if (data != null) {
                    // For a book titled 草房子 the header becomes 《草房子》自主管理, replacing the
                    // book_detail title.
                    tvTitle.setText(new StringBuffer().append("《").append(data.getTitle()).append("》").append("自主管理"));
                    ImageLoader.loadBookCover(context, data.getIconUrl(), ivBookIcon);
                    tvBookName.setText(data.getTitle());
                    tvBookAuthor.setText(StringUtils.appendSuffix(data.getAuthor()));
                    tvBookPublisher.setText(data.getPublisher());
                    // For example: 已读 12  在读 20  未读 8  完成率 30%
                    tvReadInfo.setText(new StringBuffer()
                            .append("已读 ").append(data.getReadNum())
                            .append("  在读 ").append(data.getReadingNum())
                            .append("  未读 ").append(data.getUnReadNum())
                            .append("  完成率 ").append(data.getCompletionRate()).append("%"));
                    // Replaces the student list; each item later supplies the studentId for the
                    // phase screen.
                    studentAdapter.setNewData(data.getStudentReadingInfos());
                }
            }
        };
        UnifiedBookClassRequest request = new UnifiedBookClassRequest(detailCallback, this);
        MemberMobileLoginEntity user = TeacherApplication.getInstance().getLoginEntity();
        // The request names the class and the book; the teacher is identified by the token.
        request.setParams(user.getToken(), user.getClassId(), unifiedBookId);
        HttpManager.getInstance().doHttpDeal(request);
    }
}
