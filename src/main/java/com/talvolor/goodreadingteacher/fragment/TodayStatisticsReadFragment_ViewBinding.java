package com.talvolor.goodreadingteacher.fragment;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvolor.goodreadingteacher.R;

public class TodayStatisticsReadFragment_ViewBinding implements Unbinder {
  private TodayStatisticsReadFragment target;

  @UiThread
  public TodayStatisticsReadFragment_ViewBinding(TodayStatisticsReadFragment target, View source) {
    this.target = target;

    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srlRefresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
    target.rvStatistics = Utils.findRequiredViewAsType(source, R.id.rvStatistics, "field 'rvStatistics'", RecyclerView.class);
    target.llNotify = Utils.findRequiredViewAsType(source, R.id.llNotify, "field 'llNotify'", LinearLayout.class);
    target.tvTodayReadNum = Utils.findRequiredViewAsType(source, R.id.tvTodayReadNum, "field 'tvTodayReadNum'", TextView.class);
    target.tvTodayUnreadNum = Utils.findRequiredViewAsType(source, R.id.tvTodayUnreadNum, "field 'tvTodayUnreadNum'", TextView.class);
    target.ivSendMessage = Utils.findRequiredViewAsType(source, R.id.ivSendMessage, "field 'ivSendMessage'", ImageView.class);
  }

  @Override
  public void unbind() {
    TodayStatisticsReadFragment target = this.target;
    // A second unbind throws. The target reference is dropped before the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srlRefresh = null;
    target.rvStatistics = null;
    target.llNotify = null;
    target.tvTodayReadNum = null;
    target.tvTodayUnreadNum = null;
    target.ivSendMessage = null;
  }
}
