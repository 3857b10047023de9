/*
 * Fills MasterVideoClassFragment's refresh layout and video list from its inflated view, and
 * clears them on unbind. Both views must exist in the layout with these types, or the lookup
 * throws. Unbind nulls the target, so a second call throws.
 */
package com.talvolor.goodreadingteacher.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvolor.goodreadingteacher.R;

public class MasterVideoClassFragment_ViewBinding implements Unbinder {
  private MasterVideoClassFragment target;

  @UiThread
  public MasterVideoClassFragment_ViewBinding(MasterVideoClassFragment target, View source) {
    this.target = target;

    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srlRefresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
    target.rvVideo = Utils.findRequiredViewAsType(source, R.id.rvVideo, "field 'rvVideo'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MasterVideoClassFragment target = this.target;
    // Clearing the target first makes a repeated unbind throw instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srlRefresh = null;
    target.rvVideo = null;
  }
}
