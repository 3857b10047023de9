/*
 * Connects eight views of the reading statistics layout to RecommendReadFragment's fields and
 * releases them again. The constructor finds each id under source and assigns the typed view to
 * the fragment. unbind clears the same fields and the stored target, so each binding can be undone
 * only once.
 */
package com.talvolor.goodreadingteacher.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvolor.goodreadingteacher.R;

public class RecommendReadFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while the views are bound; unbind sets it to null.
   */
  private RecommendReadFragment target;

  @UiThread
  public RecommendReadFragment_ViewBinding(RecommendReadFragment target, View source) {
    this.target = target;

    // Throws IllegalStateException with the quoted field name if the id is absent or names another
    // view type, so each of these ids must exist in the inflated layout.
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srlRefresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
    target.tvStudentsNum = Utils.findRequiredViewAsType(source, R.id.tvStudentsNum, "field 'tvStudentsNum'", TextView.class);
    target.tvTypeNum = Utils.findRequiredViewAsType(source, R.id.tvTypeNum, "field 'tvTypeNum'", TextView.class);
    target.ivTypeUnit = Utils.findRequiredViewAsType(source, R.id.ivTypeUnit, "field 'ivTypeUnit'", ImageView.class);
    target.tvTypeHint = Utils.findRequiredViewAsType(source, R.id.tvTypeHint, "field 'tvTypeHint'", TextView.class);
    target.ivType = Utils.findRequiredViewAsType(source, R.id.ivType, "field 'ivType'", ImageView.class);
    target.rvReadData = Utils.findRequiredViewAsType(source, R.id.rvReadData, "field 'rvReadData'", RecyclerView.class);
    target.rvReadWeekData = Utils.findRequiredViewAsType(source, R.id.rvReadWeekData, "field 'rvReadWeekData'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendReadFragment target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srlRefresh = null;
    target.tvStudentsNum = null;
    target.tvTypeNum = null;
    target.ivTypeUnit = null;
    target.tvTypeHint = null;
    target.ivType = null;
    target.rvReadData = null;
    target.rvReadWeekData = null;
  }
}
