/*
 * Lets a teacher put a scanned book on the class shelf as a recommendation. The ISBN comes from
 * the Intent. loadData requests the book's details, which fill the book card and append grade and
 * category choices to lists the tag adapters already hold. Three tag layouts collect the choice:
 * grades toggle independently, while category and the required/optional type each allow one
 * selection. submitUpShelve checks these choices and sends a catalog request, whose callback
 * closes this screen and asks ActivityStack to finish CaptureActivity.
 */
package com.talvolor.goodreadingteacher.activity.home;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talvolor.goodreadingteacher.ActivityStack;
import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.TeacherApplication;
import com.talvolor.goodreadingteacher.request.IsbnBookRequest;
import com.talvolor.goodreadingteacher.request.BookCatalogRequest;
import com.talvolor.goodreadingteacher.adapter.GradeTagAdapter;
import com.talvolor.goodreadingteacher.adapter.BookTypeTagAdapter;
import com.talvolor.goodreadingteacher.adapter.UpShelveTagAdapter;
import com.talvolor.goodreadingteacher.base.BaseActivity;
import com.talvolor.goodreadingteacher.entity.BookScanBookEntity;
import com.talvolor.goodreadingteacher.entity.BookScanRecommendBookEntity;
import com.talvolor.goodreadingteacher.entity.MemberMobileLoginEntity;
import com.talvolor.goodreadingteacher.utils.ToastUtils;
import com.talvolor.goodreadingteacher.utils.ImageLoader;
import com.talvolor.goodreadingteacher.utils.StringUtils;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.http.HttpManager;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 推荐图书上架页面
 */
public class RecommendBookUpShelveActivity extends BaseActivity {


    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.ivIcon)
    ImageView ivIcon;
    @BindView(R.id.tvBookTitle)
    TextView tvBookTitle;
    @BindView(R.id.tvAuthor)
    TextView tvAuthor;
    @BindView(R.id.tvPublisher)
    TextView tvPublisher;
    @BindView(R.id.tvHaveStudentNum)
    TextView tvHaveStudentNum;
    @BindView(R.id.ivPutAway)
    ImageView ivPutAway;
    @BindView(R.id.tflGrade)
    TagFlowLayout tflGrade;
    @BindView(R.id.tflClass)
    TagFlowLayout tflClass;
    @BindView(R.id.tflType)
    TagFlowLayout tflType;
    /**
     * bookId stays null until the ISBN response reaches showBookInfo, and submitUpShelve sends
     * whatever value it holds at that moment.
     */
    private String isbn;
    private String bookId;
    private GradeTagAdapter gradeAdapter;
    private BookTypeTagAdapter classAdapter;
    private UpShelveTagAdapter typeAdapter;
    private List<BookScanRecommendBookEntity.GradesBean> gradeList;
    private List<BookScanRecommendBookEntity.BookTypeListBean> typeList;
    private List<BookScanBookEntity.TagsBean> tagList;

    @Override
    protected void initData() {
        isbn = getIntent().getStringExtra("isbn");
        // The lists are created before initView, so the adapters wrap these same instances.
        // loadData then appends into them and only needs to notify.
        gradeList = new ArrayList<>();
        typeList = new ArrayList<>();
        tagList = new ArrayList<>();
        // Order matters: submitUpShelve reads index 0 as 必读 and index 1 as 非必读 by position.
        tagList.add(new BookScanBookEntity.TagsBean("必读"));
        tagList.add(new BookScanBookEntity.TagsBean("非必读"));
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.act_recommend_book_up_shelve);
        ButterKnife.bind(this);
        initActions();
        // initTagLayouts depends on the lists created in initData, since each adapter is built
        // over them.
        initTagLayouts();
        // The put-away image and the toolbar's right text both trigger the same submitUpShelve.
        ivPutAway.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitUpShelve();
            }
        });
    }

    private void initActions() {
        tvTitle.setText(R.string.book_up_shelve);
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText(R.string.up_shelve);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RecommendBookUpShelveActivity.this.finish();
            }
        });
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitUpShelve();
            }
        });
    }

    private void initTagLayouts() {
        gradeAdapter = new GradeTagAdapter(context, gradeList);
        tflGrade.setAdapter(gradeAdapter);
        // Grade tags toggle individually, so any number of grades can be chosen. The handler flips
        // the bean's flag and redraws the tags.
        tflGrade.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                BookScanRecommendBookEntity.GradesBean gradesBean = gradeAdapter.getItem(position);
                gradesBean.setSelected(!gradesBean.isSelected());
                gradeAdapter.notifyDataChanged();
                return true;
            }
        });

        classAdapter = new BookTypeTagAdapter(context, typeList);
        tflClass.setAdapter(classAdapter);
        tflClass.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Single choice: the tapped category is selected and every other one is cleared.
                // For example, tapping position 2 of 4 leaves only item 2 selected.
                for (int i = 0; i < classAdapter.getCount(); i++) {
                    if (i == position) {
                        classAdapter.getItem(i).setSelected(true);
                    } else {
                        classAdapter.getItem(i).setSelected(false);
                    }
                }
                classAdapter.notifyDataChanged();
                return true;
            }
        });

        typeAdapter = new UpShelveTagAdapter(context, tagList);
        tflType.setAdapter(typeAdapter);
        tflType.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // The same single-choice rule applies to the two fixed type tags.
                for (int i = 0; i < typeAdapter.getCount(); i++) {
                    if (i == position) {
                        typeAdapter.getItem(i).setIsSelected(true);
                    } else {
                        typeAdapter.getItem(i).setIsSelected(false);
                    }
                }
                typeAdapter.notifyDataChanged();
                return true;
            }
        });
    }

    @Override
    protected void loadData() {
        // A null response changes nothing. Otherwise the book card is filled and the grade and
        // category tags appear.
        HttpOnNextListener recommendCallback = new HttpOnNextListener<BookScanRecommendBookEntity>() {
            @Override
            public void onNext(BookScanRecommendBookEntity data) {
                if (data != null) {
                    showBookInfo(data.getBookInformation());
                    gradeList.addAll(data.getGrades());
                    gradeAdapter.notifyDataChanged();
                    typeList.addAll(data.getBookTypeList());
                    classAdapter.notifyDataChanged();
                }
            }
        };
        IsbnBookRequest isbnRequest = new IsbnBookRequest(recommendCallback, this);
        MemberMobileLoginEntity user = TeacherApplication.getInstance().getLoginEntity();
        // Parameters go as token, class id, then the scanned ISBN.
        isbnRequest.setParams(user.getToken(), user.getClassId(), isbn);
        HttpManager.getInstance().doHttpDeal(isbnRequest);
    }

    /**
     * Records bookId for the later submit. A null book-information object leaves both bookId and
     * the card untouched.
     */
    private void showBookInfo(BookScanRecommendBookEntity.BookInformationBean recommendBookEntity) {
        if (recommendBookEntity != null) {
            bookId = recommendBookEntity.getBookId();
            ImageLoader.loadBookCover(context, recommendBookEntity.getIconUrl(), ivIcon);
            tvBookTitle.setText(recommendBookEntity.getTitle());
            tvAuthor.setText(StringUtils.appendSuffix(recommendBookEntity.getAuthor()));
            tvPublisher.setText(recommendBookEntity.getPublisher());
            // The student count is shown with a " 人" suffix, so 12 becomes "12 人".
            tvHaveStudentNum.setText(new StringBuffer().append(recommendBookEntity.getHaveStudentNum()).append(" 人"));
        }
    }

    private void submitUpShelve() {
        // This local list shadows the gradeList field and holds only the grade numbers of selected
        // tags. For example, selecting grades 3 and 5 gives [3, 5].
        List<Integer> gradeList = new ArrayList<>();
        for (int i = 0; i < gradeAdapter.getCount(); i++) {
            BookScanRecommendBookEntity.GradesBean gradesBean = gradeAdapter.getItem(i);
            if (gradesBean.isSelected()) {
                gradeList.add(gradesBean.getGrade());
            }
        }
        BookScanRecommendBookEntity.BookTypeListBean typeBean = null;
        // If several categories were selected, the last one found wins.
        for (int i = 0; i < classAdapter.getCount(); i++) {
            BookScanRecommendBookEntity.BookTypeListBean classBean = classAdapter.getItem(i);
            if (classBean.isSelected()) {
                typeBean = classBean;
            }
        }
        // Checks run in the order grade, category, type, and only the first failing one is
        // reported.
        if (gradeList.size() == 0) {
            ToastUtils.show("请选择推荐年级！");
        } else if (typeBean == null) {
            ToastUtils.show("请选择图书分类！");
        } else if (typeAdapter.getItem(0).isIsSelected() || typeAdapter.getItem(1).isIsSelected()) {
            BookCatalogRequest catalogRequest = new BookCatalogRequest(upShelveCallback, this);
            MemberMobileLoginEntity user = TeacherApplication.getInstance().getLoginEntity();
            catalogRequest.setParams(bookId, user.getToken(), gradeList, user.getClassId(), typeAdapter.getItem(0).isIsSelected(), false, typeBean.getTypeNo());
            HttpManager.getInstance().doHttpDeal(catalogRequest);
        } else {
            ToastUtils.show("请选择图书类型！");
        }
    }

    /**
     * On success this screen finishes, and ActivityStack is asked to finish CaptureActivity by its
     * simple name.
     */
    private HttpOnNextListener upShelveCallback = new HttpOnNextListener<MemberMobileLoginEntity>() {
        @Override
        public void onNext(MemberMobileLoginEntity mData) {
            ToastUtils.show("推荐图书上架成功！");
            finish();
            ActivityStack.getInstance().finishByName(CaptureActivity.class.getSimpleName(), false);
        }
    };
}
