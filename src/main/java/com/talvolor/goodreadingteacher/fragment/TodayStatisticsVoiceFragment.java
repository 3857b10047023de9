package com.talvolor.goodreadingteacher.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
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

import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.TeacherApplication;
import com.talvolor.goodreadingteacher.request.ChooseTimeDetailRequest;
import com.talvolor.goodreadingteacher.adapter.TodayStatisticsAvatarAdapter;
import com.talvolor.goodreadingteacher.adapter.TodayStatisticsVoiceAdapter;
import com.talvolor.goodreadingteacher.base.BaseFragment;
import com.talvolor.goodreadingteacher.entity.MemberMobileLoginEntity;
import com.talvolor.goodreadingteacher.entity.TeacherVoiceStatisticsEntity;
import com.talvolor.goodreadingteacher.entity.TodayStatisticsEntity;
import com.talvolor.goodreadingteacher.utils.EventBusUtils;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.http.HttpManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Reading-aloud tab for the chosen day. It shows a list of voice entries with a footer listing
 * students who did not read aloud. It handles chooseTime and date events like
 * TodayStatisticsReadFragment, but has no notify bar.
 */
public class TodayStatisticsVoiceFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
	@BindView(R.id.srlRefresh)
	SwipeRefreshLayout srlRefresh;
	@BindView(R.id.rvVoice)
	RecyclerView rvVoice;

	private String chooseTime;

	private TodayStatisticsVoiceAdapter voiceAdapter;
	private LinearLayout unreadLayout;
	private TextView unreadTitle;
	private TodayStatisticsAvatarAdapter unreadAvatarAdapter;

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.frag_today_statistics_voice, container, false);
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
		EventBusUtils.register(this);

		setupVoiceList();
		srlRefresh.setOnRefreshListener(this);
		startRefreshing();
	}

	// 设置朗读列表
	private void setupVoiceList() {
		rvVoice.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
		voiceAdapter = new TodayStatisticsVoiceAdapter(R.layout.item_statistics_voice, null);
		// bindToRecyclerView attaches the adapter to rvVoice, so no separate setAdapter call is
		// made.
		voiceAdapter.bindToRecyclerView(rvVoice);
		// A footer rather than a header, so the unread avatars come after the last voice entry.
		View footView = LayoutInflater.from(activity).inflate(R.layout.foot_today_voice_statistics, rvVoice, false);
		voiceAdapter.addFooterView(footView);
		bindFooterViews(footView);
	}

	/**
	 * The parameter is the footer view. Its layout reuses the ids of the read tab's unread
	 * section.
	 */
	private void bindFooterViews(View headView) {
		unreadLayout = (LinearLayout) headView.findViewById(R.id.llTodayUnReadStudents);
		unreadLayout.setVisibility(View.GONE);
		unreadTitle = (TextView) headView.findViewById(R.id.tvTodayUnReadStudents);
		RecyclerView rvUnreadStudents = (RecyclerView) headView.findViewById(R.id.rvTodayUnReadStudents);

		//未读学生列表
		rvUnreadStudents.setLayoutManager(new GridLayoutManager(activity, 8));
		// 2 matches the last argument the read tab passes for its unread list.
		unreadAvatarAdapter = new TodayStatisticsAvatarAdapter(R.layout.item_today_statistics_avatar, null, 2);
		rvUnreadStudents.setAdapter(unreadAvatarAdapter);
	}

	@Override
	protected void loadData() {

	}

	// 开始刷新
	private void startRefreshing() {
		// Posted so the spinner is set after layout. onRefresh is called directly because
		// setRefreshing does not notify the listener.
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
		loadVoiceStatistics();
	}

	private void loadVoiceStatistics() {
		HttpOnNextListener<TeacherVoiceStatisticsEntity> subscriber = new HttpOnNextListener<TeacherVoiceStatisticsEntity>() {
			@Override
			public void onNext(TeacherVoiceStatisticsEntity entity) {
				if (srlRefresh.isRefreshing()) {
					srlRefresh.setRefreshing(false);
				}
				if (entity == null) {
					return;
				}

				// The list is replaced before the footer is updated. A null entity returns earlier
				// and leaves both unchanged.
				voiceAdapter.setNewData(entity.getVoiceBooks());
				showVoiceStatistics(entity);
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
		ChooseTimeDetailRequest chooseTimeDetailRequest = new ChooseTimeDetailRequest(subscriber, (RxAppCompatActivity) activity);
		chooseTimeDetailRequest.setParams(user.getToken(), user.getClassId(), chooseTime);
		HttpManager.getInstance().doHttpDeal(chooseTimeDetailRequest);

	}

	private void showVoiceStatistics(final TeacherVoiceStatisticsEntity entity) {
		//未朗读学生
		int todayUnVoiceStudentNum = entity.getTodayUnVoiceStudentNum();
		if (todayUnVoiceStudentNum > 0) {
			unreadLayout.setVisibility(View.VISIBLE);
			// No day wording here, unlike the read tab. For example, 3 students gives "未参与朗读(3)".
			unreadTitle.setText("未参与朗读" + "(" + todayUnVoiceStudentNum + ")");
			unreadAvatarAdapter.setNewData(entity.getTodayUnVoiceStudents());
		} else {
			unreadLayout.setVisibility(View.GONE);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBusUtils.unregister(this);
	}

	/**
	 * Only reloads, since this tab has no notify bar to re-evaluate.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onDateChange(TodayStatisticsEntity entity) {
		this.chooseTime = entity.getChooseTime();
		startRefreshing();
	}
}
