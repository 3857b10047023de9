/*
 * Binds UnifiedReadThroughFragment's swipe-refresh layout and recycler view from the inflated view
 * by id, and findRequiredViewAsType throws if either view is missing or has the wrong type. unbind
 * clears both fields and the stored target, so a second call throws IllegalStateException.
 */
package com.talvolor.goodreadingteacher.fragment;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvolor.goodreadingteacher.R;

public class UnifiedReadThroughFragment_ViewBinding implements Unbinder {
  private UnifiedReadThroughFragment target;

  @UiThread
  public UnifiedReadThroughFragment_ViewBinding(UnifiedReadThroughFragment target, View source) {
    this.target = target;

    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srlRefresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
    target.rvReadThrough = Utils.findRequiredViewAsType(source, R.id.rvReadThrough, "field 'rvReadThrough'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    UnifiedReadThroughFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so the null check above catches any later unbind.
    this.target = null;

    target.srlRefresh = null;
    target.rvReadThrough = null;
  }
}
