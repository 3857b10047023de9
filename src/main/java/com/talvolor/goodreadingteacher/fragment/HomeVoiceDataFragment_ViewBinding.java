/*
 * Connects each view field of HomeVoiceDataFragment to the view with the matching id in its
 * inflated layout, and clears them again on unbind. ButterKnife.bind builds this object with the
 * fragment and its root view. unbind may be called only once.
 */
package com.talvolor.goodreadingteacher.fragment;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.ui.CircleScaleView;

public class HomeVoiceDataFragment_ViewBinding implements Unbinder {
  private HomeVoiceDataFragment target;

  @UiThread
  public HomeVoiceDataFragment_ViewBinding(HomeVoiceDataFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given class; the quoted
    // field name appears in that error.
    target.srlRefresh = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.srlRefresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
    target.tvTodayVoiceNum = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvTodayVoiceNum, "field 'tvTodayVoiceNum'", TextView.class);
    target.tvTodayBookVoiceNum = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvTodayBookVoiceNum, "field 'tvTodayBookVoiceNum'", TextView.class);
    target.tvYesterdayVoicePlayNum = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvYesterdayVoicePlayNum, "field 'tvYesterdayVoicePlayNum'", TextView.class);
    target.tvTotalVoicePlayNum = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvTotalVoicePlayNum, "field 'tvTotalVoicePlayNum'", TextView.class);
    target.llWeekVoice = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.llWeekVoice, "field 'llWeekVoice'", LinearLayout.class);
    target.rvWeekVoiceUnit = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rvWeekVoiceUnit, "field 'rvWeekVoiceUnit'", RecyclerView.class);
    target.rvWeekVoiceData = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rvWeekVoiceData, "field 'rvWeekVoiceData'", RecyclerView.class);
    target.csvType = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.csvType, "field 'csvType'", CircleScaleView.class);
    target.llVoice = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.llVoice, "field 'llVoice'", LinearLayout.class);
    target.rvVoice = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rvVoice, "field 'rvVoice'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HomeVoiceDataFragment target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views, so the fragment must not touch them after unbind.
    target.srlRefresh = null;
    target.tvTodayVoiceNum = null;
    target.tvTodayBookVoiceNum = null;
    target.tvYesterdayVoicePlayNum = null;
    target.tvTotalVoicePlayNum = null;
    target.llWeekVoice = null;
    target.rvWeekVoiceUnit = null;
    target.rvWeekVoiceData = null;
    target.csvType = null;
    target.llVoice = null;
    target.rvVoice = null;
  }
}
