package com.talvolor.goodreadingteacher.fragment;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvolor.goodreadingteacher.R;

/**
 * Binds srlRefresh and rvVoice only. The footer views are looked up by hand in bindFooterViews.
 */
public class TodayStatisticsVoiceFragment_ViewBinding implements Unbinder {
  private TodayStatisticsVoiceFragment target;

  @UiThread
  public TodayStatisticsVoiceFragment_ViewBinding(TodayStatisticsVoiceFragment target,
      View source) {
    this.target = target;

    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srlRefresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
    target.rvVoice = Utils.findRequiredViewAsType(source, R.id.rvVoice, "field 'rvVoice'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TodayStatisticsVoiceFragment target = this.target;
    // A second unbind throws. The target is dropped before its fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srlRefresh = null;
    target.rvVoice = null;
  }
}
