/*
 * Binds the views of a HomeReadDataFragment's layout into that fragment's fields, and later clears
 * them. The constructor looks up each view id in the given root view, casts it to the field's type
 * and assigns it directly onto the target. unbind nulls the same fields and drops its reference to
 * the target. The constructor must run first, and unbind may run only once, because a second call
 * finds no target and throws. Both steps write only to the target's fields, so the fragment and
 * this object share those fields for as long as the binding lives.
 */
package com.talvolor.goodreadingteacher.fragment;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvolor.goodreadingteacher.R;

/**
 * The only state is the target reference, which is held from construction until unbind.
 */
public class HomeReadDataFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. It is set in the constructor and nulled by unbind, and
   * that null is how a repeated unbind is detected.
   */
  private HomeReadDataFragment target;

  /**
   * Fills each bound field from source, in the order written. findRequiredViewAsType throws when
   * an id is absent or its view has another type, so the layout passed in must contain all 27 ids
   * listed here with matching widget types.
   */
  @UiThread
  public HomeReadDataFragment_ViewBinding(HomeReadDataFragment target, View source) {
    this.target = target;

    // Lookups run top to bottom, so a failure on any id stops binding there and leaves every later
    // field unset.
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srlRefresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
    target.tvParticipateReading = Utils.findRequiredViewAsType(source, R.id.tvParticipateReading, "field 'tvParticipateReading'", TextView.class);
    target.tvParentsParticipate = Utils.findRequiredViewAsType(source, R.id.tvParentsParticipate, "field 'tvParentsParticipate'", TextView.class);
    target.tvTodayReadBook = Utils.findRequiredViewAsType(source, R.id.tvTodayReadBook, "field 'tvTodayReadBook'", TextView.class);
    target.tvTodayAverageReadTime = Utils.findRequiredViewAsType(source, R.id.tvTodayAverageReadTime, "field 'tvTodayAverageReadTime'", TextView.class);
    target.tvClassicBookReadRate = Utils.findRequiredViewAsType(source, R.id.tvClassicBookReadRate, "field 'tvClassicBookReadRate'", TextView.class);
    target.tvParentsParticipateRate = Utils.findRequiredViewAsType(source, R.id.tvParentsParticipateRate, "field 'tvParentsParticipateRate'", TextView.class);
    target.tvAverageReadBook = Utils.findRequiredViewAsType(source, R.id.tvAverageReadBook, "field 'tvAverageReadBook'", TextView.class);
    target.tvClassHighestRead = Utils.findRequiredViewAsType(source, R.id.tvClassHighestRead, "field 'tvClassHighestRead'", TextView.class);
    target.tvBookReadRate = Utils.findRequiredViewAsType(source, R.id.tvBookReadRate, "field 'tvBookReadRate'", TextView.class);
    target.tvStudentReadRate = Utils.findRequiredViewAsType(source, R.id.tvStudentReadRate, "field 'tvStudentReadRate'", TextView.class);
    target.tvBooksCount = Utils.findRequiredViewAsType(source, R.id.tvBooksCount, "field 'tvBooksCount'", TextView.class);
    target.tvAverageReadTime = Utils.findRequiredViewAsType(source, R.id.tvAverageReadTime, "field 'tvAverageReadTime'", TextView.class);
    target.ivReportForms = Utils.findRequiredViewAsType(source, R.id.ivReportForms, "field 'ivReportForms'", ImageView.class);
    // Below the tab bar come three sections: week, month and total. Each has the same four parts,
    // in order: a LinearLayout container, a title TextView, a unit RecyclerView and a data
    // RecyclerView.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.llWeekReadData = Utils.findRequiredViewAsType(source, R.id.llWeekReadData, "field 'llWeekReadData'", LinearLayout.class);
    target.tvWeekReadData = Utils.findRequiredViewAsType(source, R.id.tvWeekReadData, "field 'tvWeekReadData'", TextView.class);
    target.rvWeekReadUnit = Utils.findRequiredViewAsType(source, R.id.rvWeekReadUnit, "field 'rvWeekReadUnit'", RecyclerView.class);
    target.rvWeekReadData = Utils.findRequiredViewAsType(source, R.id.rvWeekReadData, "field 'rvWeekReadData'", RecyclerView.class);
    target.llMonthReadData = Utils.findRequiredViewAsType(source, R.id.llMonthReadData, "field 'llMonthReadData'", LinearLayout.class);
    target.tvMonthReadData = Utils.findRequiredViewAsType(source, R.id.tvMonthReadData, "field 'tvMonthReadData'", TextView.class);
    target.rvMonthReadUnit = Utils.findRequiredViewAsType(source, R.id.rvMonthReadUnit, "field 'rvMonthReadUnit'", RecyclerView.class);
    target.rvMonthReadData = Utils.findRequiredViewAsType(source, R.id.rvMonthReadData, "field 'rvMonthReadData'", RecyclerView.class);
    target.llTotalReadData = Utils.findRequiredViewAsType(source, R.id.llTotalReadData, "field 'llTotalReadData'", LinearLayout.class);
    target.tvTotalReadData = Utils.findRequiredViewAsType(source, R.id.tvTotalReadData, "field 'tvTotalReadData'", TextView.class);
    target.rvTotalReadUnit = Utils.findRequiredViewAsType(source, R.id.rvTotalReadUnit, "field 'rvTotalReadUnit'", RecyclerView.class);
    target.rvTotalReadData = Utils.findRequiredViewAsType(source, R.id.rvTotalReadData, "field 'rvTotalReadData'", RecyclerView.class);
  }

  /**
   * The target is copied to a local before the member is nulled. This lets the fields still be
   * cleared, while any later call sees the null member.
   */
  @Override
  public void unbind() {
    HomeReadDataFragment target = this.target;
    // A null target means unbind already ran, so the double call is reported rather than silently
    // ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields keeps the fragment from holding the old views once they are
    // released. This list mirrors the constructor's one to one, so a field added there must also
    // be added here.
    target.srlRefresh = null;
    target.tvParticipateReading = null;
    target.tvParentsParticipate = null;
    target.tvTodayReadBook = null;
    target.tvTodayAverageReadTime = null;
    target.tvClassicBookReadRate = null;
    target.tvParentsParticipateRate = null;
    target.tvAverageReadBook = null;
    target.tvClassHighestRead = null;
    target.tvBookReadRate = null;
    target.tvStudentReadRate = null;
    target.tvBooksCount = null;
    target.tvAverageReadTime = null;
    target.ivReportForms = null;
    target.tabLayout = null;
    target.llWeekReadData = null;
    target.tvWeekReadData = null;
    target.rvWeekReadUnit = null;
    target.rvWeekReadData = null;
    target.llMonthReadData = null;
    target.tvMonthReadData = null;
    target.rvMonthReadUnit = null;
    target.rvMonthReadData = null;
    target.llTotalReadData = null;
    target.tvTotalReadData = null;
    target.rvTotalReadUnit = null;
    target.rvTotalReadData = null;
  }
}
