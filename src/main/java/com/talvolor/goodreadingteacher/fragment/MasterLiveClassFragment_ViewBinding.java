/*
 * Fills MasterLiveClassFragment's refresh layout and recycler fields from its inflated layout,
 * failing at bind time if either id is missing or has another type, and nulls both fields on
 * unbind.
 */
package com.talvolor.goodreadingteacher.fragment;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvolor.goodreadingteacher.R;

public class MasterLiveClassFragment_ViewBinding implements Unbinder {
    private MasterLiveClassFragment target;

    @UiThread
    public MasterLiveClassFragment_ViewBinding(MasterLiveClassFragment target, View source) {
        this.target = target;

        target.srlLive = Utils.findRequiredViewAsType(source, R.id.srlLive, "field 'srlLive'", SwipeRefreshLayout.class);
        target.rvLiveClass = Utils.findRequiredViewAsType(source, R.id.rvLiveClass, "field 'rvLiveClass'", RecyclerView.class);
    }

  @Override
  public void unbind() {
    MasterLiveClassFragment target = this.target;
    // The stored target is cleared first, so only the first unbind call succeeds and later ones
    // throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srlLive = null;
    target.rvLiveClass = null;
  }
}
