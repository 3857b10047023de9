/*
 * Connects the fourteen annotated view fields of TodayHomeWorkActivity to its inflated layout
 * through ButterKnife lookups, and releases them on unbind. The constructor resolves each field by
 * id from the given root. Each lookup throws if the view is missing or has another class, so the
 * layout must contain all fourteen ids with matching types. unbind clears the same fields and
 * drops the reference to the activity.
 */
package com.talvolor.goodreadingteacher.activity.classhome;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvolor.goodreadingteacher.R;

public class TodayHomeWorkActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity only until unbind; a null value marks the binding as already released.
   */
  private TodayHomeWorkActivity target;

  @UiThread
  public TodayHomeWorkActivity_ViewBinding(TodayHomeWorkActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.llNoHomeWork = Utils.findRequiredViewAsType(source, R.id.llNoHomeWork, "field 'llNoHomeWork'", LinearLayout.class);
    target.tvDisplayMessage = Utils.findRequiredViewAsType(source, R.id.tvDisplayMessage, "field 'tvDisplayMessage'", TextView.class);
    target.llHasHomeWork = Utils.findRequiredViewAsType(source, R.id.llHasHomeWork, "field 'llHasHomeWork'", LinearLayout.class);
    target.tvHomeWorkTitle = Utils.findRequiredViewAsType(source, R.id.tvHomeWorkTitle, "field 'tvHomeWorkTitle'", TextView.class);
    target.tvSpecDate = Utils.findRequiredViewAsType(source, R.id.tvSpecDate, "field 'tvSpecDate'", TextView.class);
    target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tvEndDate, "field 'tvEndDate'", TextView.class);
    target.tvFinishRadio = Utils.findRequiredViewAsType(source, R.id.tvFinishRadio, "field 'tvFinishRadio'", TextView.class);
    target.llMessageNum = Utils.findRequiredViewAsType(source, R.id.llMessageNum, "field 'llMessageNum'", LinearLayout.class);
    target.tvMessageNum = Utils.findRequiredViewAsType(source, R.id.tvMessageNum, "field 'tvMessageNum'", TextView.class);
    target.rvHomeWork = Utils.findRequiredViewAsType(source, R.id.rvHomeWork, "field 'rvHomeWork'", RecyclerView.class);
    target.ivEdit = Utils.findRequiredViewAsType(source, R.id.ivEdit, "field 'ivEdit'", ImageView.class);
  }

  @Override
  public void unbind() {
    TodayHomeWorkActivity target = this.target;
    // Calling unbind a second time throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's view fields are null, so activity code must not touch them once
    // unbind has run.
    target.tvTitle = null;
    target.ivBack = null;
    target.tvRight = null;
    target.llNoHomeWork = null;
    target.tvDisplayMessage = null;
    target.llHasHomeWork = null;
    target.tvHomeWorkTitle = null;
    target.tvSpecDate = null;
    target.tvEndDate = null;
    target.tvFinishRadio = null;
    target.llMessageNum = null;
    target.tvMessageNum = null;
    target.rvHomeWork = null;
    target.ivEdit = null;
  }
}
