package com.talvolor.goodreadingteacher.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.TeacherApplication;
import com.talvolor.goodreadingteacher.request.ClassTokenRequest5;
import com.talvolor.goodreadingteacher.request.ChooseTimeRequest;
import com.talvolor.goodreadingteacher.activity.home.BookDetailActivity;
import com.talvolor.goodreadingteacher.adapter.LibraryAdapter;
import com.talvolor.goodreadingteacher.adapter.TodayStatisticsAvatarAdapter;
import com.talvolor.goodreadingteacher.adapter.TodayStatisticsParentAvatarAdapter;
import com.talvolor.goodreadingteacher.base.BaseFragment;
import com.talvolor.goodreadingteacher.entity.LibraryBooksEntity;
import com.talvolor.goodreadingteacher.entity.MemberMobileLoginEntity;
import com.talvolor.goodreadingteacher.entity.TeacherTodayStatisticsEntity;
import com.talvolor.goodreadingteacher.entity.TodayStatisticsEntity;
import com.talvolor.goodreadingteacher.utils.DateUtils;
import com.talvolor.goodreadingteacher.utils.DensityUtils;
import com.talvolor.goodreadingteacher.utils.EventBusUtils;
import com.talvolor.goodreadingteacher.utils.SpaceItemDecoration;
import com.talvolor.goodreadingteacher.utils.ToastUtils;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.http.HttpManager;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Statistics tab for one chosen day. It shows a four-column grid of books read that day. A header
 * above the grid lists students who read, students who did not, and parents who read. The day
 * comes from the "chooseTime" argument and is replaced whenever a TodayStatisticsEntity event
 * arrives.
 */
public class TodayStatisticsReadFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
	@BindView(R.id.srlRefresh)
	SwipeRefreshLayout srlRefresh;
	@BindView(R.id.rvStatistics)
	RecyclerView rvStatistics;
	@BindView(R.id.llNotify)
	LinearLayout llNotify;
	@BindView(R.id.tvTodayReadNum)
	TextView tvTodayReadNum;
	@BindView(R.id.tvTodayUnreadNum)
	TextView tvTodayUnreadNum;
	@BindView(R.id.ivSendMessage)
	ImageView ivSendMessage;

	/**
	 * Day being shown, as a yyyy-MM-dd string. It stays null if the fragment was created without
	 * arguments and no date event has arrived yet.
	 */
	private String chooseTime;

	private LibraryAdapter bookAdapter;
	private LinearLayout studentsLayout;
	private TextView studentsTitle;
	private TodayStatisticsAvatarAdapter studentAvatarAdapter;
	private LinearLayout unreadStudentsLayout;
	private TextView unreadStudentsTitle;
	private TodayStatisticsAvatarAdapter unreadAvatarAdapter;
	private LinearLayout parentsLayout;
	private TextView parentsTitle;
	private TodayStatisticsParentAvatarAdapter parentAvatarAdapter;
	private LinearLayout booksLayout;
	private TextView booksTitle;

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.frag_today_statistics_read, container, false);
		ButterKnife.bind(this, rootView);
		return rootView;
	}

	@Override
	protected void initData() {
		Bundle arguments = getArguments();
		if (arguments != null) {
			chooseTime = arguments.getString("chooseTime");
		}
	}

	@Override
	protected void initView(Bundle savedInstanceState) {
		// Unregistered only in onDestroy, so date changes reach this fragment for its whole
		// lifetime.
		EventBusUtils.register(this);

		updateNotifyVisibility();
		setupRecyclerViews();
		srlRefresh.setOnRefreshListener(this);
		startRefreshing();
	}

	/**
	 * The notify bar is visible only when the chosen day is today (distance 0). Yesterday, the day
	 * before and every other distance hide it.
	 */
	private void updateNotifyVisibility() {
		// 86400000 ms is one day (24 × 3600 × 1000), the unit handed to daysBetween.
		long dateDistance = DateUtils.daysBetween(chooseTime, new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()), 86400000);
		switch ((int) dateDistance) {
			case 0:
				llNotify.setVisibility(View.VISIBLE);
				break;
			case 1:
				llNotify.setVisibility(View.GONE);
				break;
			case 2:
				llNotify.setVisibility(View.GONE);
				break;
			default:
				llNotify.setVisibility(View.GONE);
				break;
		}
	}

	// 设置图书列表
	private void setupRecyclerViews() {
		// Four columns. showStatistics pads the book list to a multiple of 4, so change both
		// together.
		rvStatistics.setLayoutManager(new GridLayoutManager(activity, 4));
		bookAdapter = new LibraryAdapter(R.layout.item_library, null);
		rvStatistics.setAdapter(bookAdapter);
		SpaceItemDecoration itemDecoration = new SpaceItemDecoration(0, DensityUtils.dpToPx(20.0F), 0, 0);
		rvStatistics.addItemDecoration(itemDecoration);
		bookAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				String bookId = bookAdapter.getItem(position).getBookId();
				// Padding entries added in showStatistics carry the id "empty" and must not open a
				// detail page.
				if (bookId != null && !bookId.equals("empty")) {
					Intent intent = new Intent(activity, BookDetailActivity.class);
					intent.putExtra("bookId", bookId);
					startActivity(intent);
				}
			}
		});

		// The header lives inside rvStatistics, so the student and parent sections scroll together
		// with the books.
		View headView = LayoutInflater.from(activity).inflate(R.layout.head_today_statistics, rvStatistics, false);
		bookAdapter.addHeaderView(headView);
		bindHeaderViews(headView);
	}

	/**
	 * Caches the header views. Every section starts hidden and is shown only when showStatistics
	 * sees a positive count.
	 */
	private void bindHeaderViews(View headView) {
		studentsLayout = (LinearLayout) headView.findViewById(R.id.llTodayStudents);
		studentsLayout.setVisibility(View.GONE);
		studentsTitle = (TextView) headView.findViewById(R.id.tvTodayStudents);
		RecyclerView rvStudents = (RecyclerView) headView.findViewById(R.id.rvTodayStudents);
		unreadStudentsLayout = (LinearLayout) headView.findViewById(R.id.llTodayUnReadStudents);
		unreadStudentsLayout.setVisibility(View.GONE);
		unreadStudentsTitle = (TextView) headView.findViewById(R.id.tvTodayUnReadStudents);
		RecyclerView rvUnreadStudents = (RecyclerView) headView.findViewById(R.id.rvTodayUnReadStudents);
		parentsLayout = (LinearLayout) headView.findViewById(R.id.llTodayParents);
		parentsLayout.setVisibility(View.GONE);
		parentsTitle = (TextView) headView.findViewById(R.id.tvTodayParents);
		RecyclerView rvParents = (RecyclerView) headView.findViewById(R.id.rvTodayParents);
		booksLayout = (LinearLayout) headView.findViewById(R.id.llTodayBooks);
		booksTitle = (TextView) headView.findViewById(R.id.tvTodayBooks);
		booksLayout.setVisibility(View.GONE);

		//学生列表
		rvStudents.setLayoutManager(new GridLayoutManager(activity, 8));
		// Same adapter class as the unread list. Only the last argument differs: 1 here, 2 there.
		studentAvatarAdapter = new TodayStatisticsAvatarAdapter(R.layout.item_today_statistics_avatar, null, 1);
		rvStudents.setAdapter(studentAvatarAdapter);
		//未读学生列表
		rvUnreadStudents.setLayoutManager(new GridLayoutManager(activity, 8));
		unreadAvatarAdapter = new TodayStatisticsAvatarAdapter(R.layout.item_today_statistics_avatar, null, 2);
		rvUnreadStudents.setAdapter(unreadAvatarAdapter);
		//家长列表
		rvParents.setLayoutManager(new GridLayoutManager(activity, 8));
		parentAvatarAdapter = new TodayStatisticsParentAvatarAdapter(R.layout.item_today_statistics_avatar, null);
		rvParents.setAdapter(parentAvatarAdapter);
	}

	@Override
	protected void loadData() {

	}

	// 开始刷新
	private void startRefreshing() {
		// Posted so that setRefreshing(true) runs after the view is laid out. onRefresh is called
		// by hand because setRefreshing does not notify the listener.
		srlRefresh.post(new Runnable() {
			@Override
			public void run() {
				srlRefresh.setRefreshing(true);
				onRefresh();
			}
		});
	}

	// 开始刷新数据
	@Override
	public void onRefresh() {
		loadStatistics();
	}

	private void loadStatistics() {
		// Both overrides of a stop the spinner. The entity override returns early on null, which
		// leaves the last shown data in place.
		HttpOnNextListener<TeacherTodayStatisticsEntity> subscriber = new HttpOnNextListener<TeacherTodayStatisticsEntity>() {
			@Override
			public void onNext(TeacherTodayStatisticsEntity entity) {
				if (srlRefresh.isRefreshing()) {
					srlRefresh.setRefreshing(false);
				}
				if (entity == null) {
					return;
				}
				showStatistics(entity);
			}

			@Override
			public void onError(Throwable e) {
				super.onError(e);
				if (srlRefresh.isRefreshing()) {
					srlRefresh.setRefreshing(false);
				}
			}
		};
		MemberMobileLoginEntity user = TeacherApplication.getInstance().getLoginEntity();
		// The host activity must be an RxAppCompatActivity, or this cast throws
		// ClassCastException.
		ChooseTimeRequest chooseTimeRequest = new ChooseTimeRequest(subscriber, (RxAppCompatActivity) activity);
		chooseTimeRequest.setParams(user.getToken(), user.getClassId(), chooseTime);
		HttpManager.getInstance().doHttpDeal(chooseTimeRequest);

	}

	private void showStatistics(final TeacherTodayStatisticsEntity entity) {
		// 0, 1 and 2 choose the today, yesterday and day-before wording in every title. Any other
		// distance prefixes chooseTime itself. For example, today with 12 students gives
		// "今日学生参与阅读(12)".
		long dateDistance = DateUtils.daysBetween(chooseTime, new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()), 86400000);
		//今日参与阅读
		int todayStudentNum = entity.getTodayStudentNum();
		if (todayStudentNum > 0) {
			studentsLayout.setVisibility(View.VISIBLE);
			switch ((int) dateDistance) {
				case 0:
					studentsTitle.setText("今日学生参与阅读" + "(" + todayStudentNum + ")");
					break;
				case 1:
					studentsTitle.setText("昨日学生参与阅读" + "(" + todayStudentNum + ")");
					break;
				case 2:
					studentsTitle.setText("前日学生参与阅读" + "(" + todayStudentNum + ")");
					break;
				default:
					studentsTitle.setText(chooseTime + "学生参与阅读" + "(" + todayStudentNum + ")");
					break;
			}
			// When the count is 0, only visibility changes. The adapter keeps whatever data it
			// last received.
			studentAvatarAdapter.setNewData(entity.getTodayStudents());
		} else {
			studentsLayout.setVisibility(View.GONE);
		}

		//今日未参与阅读
		int todayUnReadStudentNum = entity.getTodayUnReadStudentNum();
		if (todayUnReadStudentNum > 0) {
			unreadStudentsLayout.setVisibility(View.VISIBLE);
			switch ((int) dateDistance) {
				case 0:
					unreadStudentsTitle.setText("今日学生未参与阅读" + "(" + todayUnReadStudentNum + ")");
					break;
				case 1:
					unreadStudentsTitle.setText("昨日学生未参与阅读" + "(" + todayUnReadStudentNum + ")");
					break;
				case 2:
					unreadStudentsTitle.setText("前日学生未参与阅读" + "(" + todayUnReadStudentNum + ")");
					break;
				default:
					unreadStudentsTitle.setText(chooseTime + "学生未参与阅读" + "(" + todayUnReadStudentNum + ")");
					break;
			}
			unreadAvatarAdapter.setNewData(entity.getTodayUnReadStudents());
		} else {
			unreadStudentsLayout.setVisibility(View.GONE);
		}

		//今日家长参与阅读
		int todayParentNum = entity.getTodayParentNum();
		if (todayParentNum > 0) {
			parentsLayout.setVisibility(View.VISIBLE);
			switch ((int) dateDistance) {
				case 0:
					parentsTitle.setText("今日家长参与阅读" + "(" + todayParentNum + ")");
					break;
				case 1:
					parentsTitle.setText("昨日家长参与阅读" + "(" + todayParentNum + ")");
					break;
				case 2:
					parentsTitle.setText("前日家长参与阅读" + "(" + todayParentNum + ")");
					break;
				default:
					parentsTitle.setText(chooseTime + "家长参与阅读" + "(" + todayParentNum + ")");
					break;
			}
			parentAvatarAdapter.setNewData(entity.getTodayParents());
		} else {
			parentsLayout.setVisibility(View.GONE);
		}

		//今日阅读图书
		int todayBookNum = entity.getTodayBookNum();
		// This count controls only the title row. The book grid below is filled whatever the count
		// is.
		if (todayBookNum > 0) {
			booksLayout.setVisibility(View.VISIBLE);
			switch ((int) dateDistance) {
				case 0:
					booksTitle.setText("今日阅读图书" + "(" + todayBookNum + ")");
					break;
				case 1:
					booksTitle.setText("昨日阅读图书" + "(" + todayBookNum + ")");
					break;
				case 2:
					booksTitle.setText("前日阅读图书" + "(" + todayBookNum + ")");
					break;
				default:
					booksTitle.setText(chooseTime + "阅读图书" + "(" + todayBookNum + ")");
					break;
			}
		} else {
			booksLayout.setVisibility(View.GONE);
		}
		//今日阅读图书，不足一行时用空项补齐
		List<LibraryBooksEntity.BooksBean> todayBooks = entity.getTodayBooks();
		// Appends "empty" entries to the entity's own list so the last grid row is full. For
		// example, 6 books gives 6 % 4 = 2, so 2 blanks are added to make 8. A null or empty list
		// is passed on unchanged.
		if (todayBooks != null && todayBooks.size() != 0) {
			int mod = todayBooks.size() % 4;
			if (mod != 0) {
				int n = 4 - mod;
				for (int i = 0; i < n; i++) {
					LibraryBooksEntity.BooksBean emptyBook = new LibraryBooksEntity.BooksBean();
					emptyBook.setBookId("empty");
					todayBooks.add(emptyBook);
				}
			}
		}
		bookAdapter.setNewData(todayBooks);

		tvTodayReadNum.setText(new StringBuffer().append("今日已读：").append(entity.getTodayReadNum()));
		final int unreadNum = entity.getTodayUnreadNum();
		tvTodayUnreadNum.setText(new StringBuffer().append("今日未读：").append(unreadNum));
		// The listener is replaced on every load, and unreadNum is captured from this response.
		// The button therefore acts on the last loaded count: 0 shows only a toast.
		ivSendMessage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (unreadNum == 0){
					ToastUtils.show("今日所有的同学都已读书！");
				}else {
					notifyUnreadStudents();
				}
			}
		});
	}

	/**
	 * Sends only token and class id, so the notification does not depend on chooseTime.
	 */
	private void notifyUnreadStudents() {
		HttpOnNextListener<Object> subscriber = new HttpOnNextListener<Object>() {

			@Override
			public void onNext(Object entity) {
				ToastUtils.show("已通知今日没有读书的学生！");
			}
		};
		ClassTokenRequest5 notifyRequest = new ClassTokenRequest5(subscriber, (RxAppCompatActivity) activity);
		MemberMobileLoginEntity user = TeacherApplication.getInstance().getLoginEntity();
		notifyRequest.setParams(user.getToken(), user.getClassId());
		HttpManager.getInstance().doHttpDeal(notifyRequest);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBusUtils.unregister(this);
	}

	/**
	 * Runs on the main thread because it touches views. Re-evaluates the notify bar for the new
	 * day, then reloads.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onDateChange(TodayStatisticsEntity entity) {
		this.chooseTime = entity.getChooseTime();
		updateNotifyVisibility();
		startRefreshing();
	}
}
