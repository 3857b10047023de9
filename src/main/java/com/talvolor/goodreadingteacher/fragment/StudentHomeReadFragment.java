/*
 * Shows a student's reading page in one vertical RecyclerView. Its adapter lists reading records,
 * under a header that holds summary figures and the records title, and above a footer that holds
 * two 3-column grids: books being read and books already read. initView builds the list, header
 * and footer once, and setData then fills them from a StudentHomePageEntity. Each section's title
 * row and divider are hidden when its list is null or empty. The grids are padded with placeholder
 * items whose bookId is "empty" so the last row is full, and taps on placeholders are ignored. The
 * student id saved by setData gates the two "more" links.
 */
package com.talvolor.goodreadingteacher.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.activity.classhome.ReadedBookActivity;
import com.talvolor.goodreadingteacher.activity.classhome.ReadingBookActivity;
import com.talvolor.goodreadingteacher.activity.home.BookDetailActivity;
import com.talvolor.goodreadingteacher.adapter.ReadedBookAdapter;
import com.talvolor.goodreadingteacher.adapter.StudentHomeReadDynamicAdapter;
import com.talvolor.goodreadingteacher.adapter.StudentHomeReadingBookAdapter;
import com.talvolor.goodreadingteacher.base.BaseFragment;
import com.talvolor.goodreadingteacher.entity.StudentHomePageEntity;
import com.talvolor.goodreadingteacher.entity.StudentReadListBookEntity;

import java.util.List;

public class StudentHomeReadFragment extends BaseFragment {

    public final static String TAG = StudentHomeReadFragment.class.getSimpleName();

    @BindView(R.id.rvStudentHomeRead)
    RecyclerView rvStudentHomeRead;

    private TextView tvClassReadRatio;//班级阅读占比
    private TextView tvConfirmRatio;
    private TextView tvAverageDayMinutes;//平均每日阅读分钟
    private TextView tvAvgDayReadWord;//平均每日读字

    /**
     * These are the records section's title row, count title, more link and divider, all found in
     * the header. The more link gets no listener in this class.
     */
    private LinearLayout llReadDynamicTitle;
    private TextView tvReadDynamicTitle;
    private TextView tvReadDynamicMore;
    private TextView tvReadDynamicStall;

    /**
     * The reading-books section's views, found in the footer by initFooter.
     */
    private LinearLayout llReadingBookTitle;
    private TextView tvReadingBookStall;
    private TextView tvReadingTitle;
    private TextView tvReadingMore;
    private RecyclerView rvReadingBook;

    /**
     * The read-books section's views, also found in the footer.
     */
    private TextView tvReadedTitle;
    private TextView tvReadedMore;
    private LinearLayout llReadedBookTitle;
    private TextView tvReadedBookStall;
    private RecyclerView rvReadedBook;
    /**
     * dynamicAdapter drives the outer list and owns the header and footer. The other two adapters
     * feed the grids nested inside the footer.
     */
    private StudentHomeReadDynamicAdapter dynamicAdapter;
    private StudentHomeReadingBookAdapter readingBookAdapter;
    private ReadedBookAdapter readedBookAdapter;

    /**
     * Stays null until setData runs. While it is null, both "more" links do nothing.
     */
    private String studentId;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Binding here assigns rvStudentHomeRead, which setupRecyclerView needs before it can
        // attach anything.
        View view = inflater.inflate(R.layout.frag_student_home_read, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        // This must run first, because initHeader and initFooter add their views to the
        // dynamicAdapter it creates.
        setupRecyclerView();

        initHeader();

        initFooter();
    }

    private void setupRecyclerView() {
        rvStudentHomeRead.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // Starts with null data; bindReadDynamic later supplies the reading records.
        dynamicAdapter = new StudentHomeReadDynamicAdapter(R.layout.item_reading_book, null);
        rvStudentHomeRead.setAdapter(dynamicAdapter);
        rvStudentHomeRead.setNestedScrollingEnabled(false);
    }

    private void initHeader() {
        // The header views are kept in fields so that bindStudent and bindReadDynamic can update
        // them later.
        View header = LayoutInflater.from(context).inflate(R.layout.head_student_home_read, null);
        dynamicAdapter.addHeaderView(header);

        tvClassReadRatio = (TextView) header.findViewById(R.id.tvClassReadRatio);
        tvConfirmRatio = (TextView) header.findViewById(R.id.tvConfirmRatio);
        tvAverageDayMinutes = (TextView) header.findViewById(R.id.tvAverageDayMinutes);
        tvAvgDayReadWord = (TextView) header.findViewById(R.id.tvAvgDayReadWord);

        llReadDynamicTitle = (LinearLayout) header.findViewById(R.id.llReadDynamicTitle);
        tvReadDynamicTitle = (TextView) header.findViewById(R.id.tvReadDynamicTitle);
        tvReadDynamicMore = (TextView) header.findViewById(R.id.tvReadDynamicMore);
        tvReadDynamicStall = (TextView) header.findViewById(R.id.tvReadDynamicStall);

        // Hidden until bindReadDynamic finds at least one record.
        llReadDynamicTitle.setVisibility(View.GONE);
        tvReadDynamicStall.setVisibility(View.GONE);
    }


    /**
     * Builds two parallel footer sections, each with a hidden title and divider, a 3-column grid,
     * an item click that opens book details, and a "more" link keyed by studentId.
     */
    private void initFooter() {
        View footer = LayoutInflater.from(context).inflate(R.layout.foot_student_home_read, null);
        dynamicAdapter.addFooterView(footer);

        llReadingBookTitle = (LinearLayout) footer.findViewById(R.id.llReadingBookTitle);
        tvReadingBookStall = (TextView) footer.findViewById(R.id.tvReadingBookStall);

        // Hidden until bindReadingBooks finds at least one book.
        llReadingBookTitle.setVisibility(View.GONE);
        tvReadingBookStall.setVisibility(View.GONE);

        tvReadingTitle = (TextView) footer.findViewById(R.id.tvReadingTitle);
        tvReadingMore = (TextView) footer.findViewById(R.id.tvReadingMore);
        rvReadingBook = (RecyclerView) footer.findViewById(R.id.rvReadingBook);

        // The 3 columns match the modulo 3 used when bindReadingBooks pads the list.
        rvReadingBook.setLayoutManager(new GridLayoutManager(context, 3));
        readingBookAdapter = new StudentHomeReadingBookAdapter(R.layout.item_student_home_read_readingbook, null);
        rvReadingBook.setAdapter(readingBookAdapter);
        readingBookAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                StudentHomePageEntity.ReadingBooksBean data = readingBookAdapter.getItem(position);
                // This skips placeholder items (bookId "empty") and items with no id, so only real
                // books open the detail screen.
                if (data != null && data.getBookId() != null &&!data.getBookId().equals("empty")) {
                    Intent intent = new Intent(context, BookDetailActivity.class);
                    intent.putExtra("bookId", data.getBookId());
                    startActivity(intent);
                }
            }
        });

        tvReadingMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (studentId != null) {
                    Intent intent = new Intent(context, ReadingBookActivity.class);
                    intent.putExtra("studentId", studentId);
                    startActivity(intent);
                }
            }
        });

        //已读书
        llReadedBookTitle = (LinearLayout) footer.findViewById(R.id.llReadedBookTitle);
        tvReadedBookStall = (TextView) footer.findViewById(R.id.tvReadedBookStall);

        // Hidden until bindReadBooks finds at least one book.
        llReadedBookTitle.setVisibility(View.GONE);
        tvReadedBookStall.setVisibility(View.GONE);

        tvReadedTitle = (TextView) footer.findViewById(R.id.tvReadedTitle);
        tvReadedMore = (TextView) footer.findViewById(R.id.tvReadedMore);
        rvReadedBook = (RecyclerView) footer.findViewById(R.id.rvReadedBook);

        // Three columns again, matching the padding done in bindReadBooks.
        rvReadedBook.setLayoutManager(new GridLayoutManager(context, 3));
        readedBookAdapter = new ReadedBookAdapter(R.layout.item_readed_book, null, 1);
        rvReadedBook.setAdapter(readedBookAdapter);

        readedBookAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                StudentReadListBookEntity.ReadBooksBean data = readedBookAdapter.getItem(position);
                // The same placeholder check as the reading grid; padded cells open nothing.
                if (data != null && data.getBookId() != null && !data.getBookId().equals("empty")) {
                    Intent intent = new Intent(context, BookDetailActivity.class);
                    intent.putExtra("bookId", data.getBookId());
                    startActivity(intent);
                }
            }
        });

        tvReadedMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before setData has run, tapping this link does nothing.
                if (studentId != null) {
                    Intent intent = new Intent(context, ReadedBookActivity.class);
                    intent.putExtra("studentId", studentId);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * initView must have run first, since every bind step writes to header or footer views, and
     * entity must not be null. The sections are refreshed first and the id is stored last. Calling
     * this again replaces each section's data.
     */
    public void setData(StudentHomePageEntity entity, String studentId) {
        bindStudent(entity);
        bindReadDynamic(entity);
        bindReadingBooks(entity);
        bindReadBooks(entity);
        this.studentId = studentId;
    }


    /**
     * If there is no student, the four figures keep whatever text they showed before.
     */
    private void bindStudent(StudentHomePageEntity entity) {
        StudentHomePageEntity.StudentBean student = entity.getStudent();
        if (student != null) {
            tvClassReadRatio.setText(String.valueOf(student.getClassicRatio()));
            tvConfirmRatio.setText(String.valueOf(student.getConfirmRatio()));
            tvAverageDayMinutes.setText(String.valueOf(student.getAverageDayMinutes()));
            tvAvgDayReadWord.setText(String.valueOf(student.getAvgDayReadWord()));
        }
    }

    /**
     * A null or empty list hides the title and divider and clears the outer list with null.
     * Otherwise the list itself becomes the adapter's data. For example, 4 records give a title of
     * "阅读动态(4)".
     */
    private void bindReadDynamic(StudentHomePageEntity entity) {
        List<StudentHomePageEntity.ReadingRecordsBean> readingRecords = entity.getReadingRecords();
        if (readingRecords == null || readingRecords.size() == 0) {
            llReadDynamicTitle.setVisibility(View.GONE);
            tvReadDynamicStall.setVisibility(View.GONE);
            dynamicAdapter.setNewData(null);
        } else {
            llReadDynamicTitle.setVisibility(View.VISIBLE);
            tvReadDynamicStall.setVisibility(View.VISIBLE);
            // The count comes from the list size here, whereas the two book sections take their
            // counts from the entity.
            tvReadDynamicTitle.setText("阅读动态" + "(" + readingRecords.size() + ")");
            dynamicAdapter.setNewData(readingRecords);
        }
    }


    /**
     * Hides the section and clears the grid when there are no books. Otherwise it sets the title
     * and shows the list padded to a multiple of 3.
     */
    private void bindReadingBooks(StudentHomePageEntity entity) {
        List<StudentHomePageEntity.ReadingBooksBean> readingBooks = entity.getReadingBooks();
        if (readingBooks == null || readingBooks.size() == 0) {
            llReadingBookTitle.setVisibility(View.GONE);
            tvReadingBookStall.setVisibility(View.GONE);
            readingBookAdapter.setNewData(null);
        } else {
            llReadingBookTitle.setVisibility(View.VISIBLE);
            tvReadingBookStall.setVisibility(View.VISIBLE);
            // The count comes from getReadingNum, so the placeholders added below never raise the
            // number shown.
            tvReadingTitle.setText("在读的书" + "(" + entity.getReadingNum() + ")");

            // pad the last grid row with placeholder items
            int restSize = readingBooks.size() % 3;
            if (restSize != 0) {
                int spaceSize = 3 - restSize;
                for (int i = 0; i < spaceSize; i++) {
                    StudentHomePageEntity.ReadingBooksBean child = new StudentHomePageEntity.ReadingBooksBean();
                    child.setBookId("empty");
                    readingBooks.add(child);
                }
            }
            readingBookAdapter.setNewData(readingBooks);
        }
    }

    /**
     * The same steps as bindReadingBooks, applied to the read-books grid and its
     * readedBookAdapter.
     */
    private void bindReadBooks(StudentHomePageEntity entity) {
        List<StudentReadListBookEntity.ReadBooksBean> readBooks = entity.getReadBooks();
        if (readBooks == null || readBooks.size() == 0) {
            llReadedBookTitle.setVisibility(View.GONE);
            tvReadedBookStall.setVisibility(View.GONE);
            readedBookAdapter.setNewData(null);
        } else {
            llReadedBookTitle.setVisibility(View.VISIBLE);
            tvReadedBookStall.setVisibility(View.VISIBLE);
            // The count comes from getReadNum rather than the list size, so placeholders do not
            // change it.
            tvReadedTitle.setText("已读的书" + "(" + entity.getReadNum() + ")");

            // pad the last grid row with placeholder items
            int restSize = readBooks.size() % 3;
            if (restSize != 0) {
                int spaceSize = 3 - restSize;
                for (int i = 0; i < spaceSize; i++) {
                    StudentReadListBookEntity.ReadBooksBean child = new StudentReadListBookEntity.ReadBooksBean();
                    child.setBookId("empty");
                    readBooks.add(child);
                }
            }
            readedBookAdapter.setNewData(readBooks);
        }
    }

    /**
     * Left empty, so the page gets content only through setData.
     */
    @Override
    protected void loadData() {

    }
}
