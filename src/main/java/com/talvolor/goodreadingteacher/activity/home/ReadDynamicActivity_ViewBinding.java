/*
 * Wires the views of ReadDynamicActivity into its fields and clears them again. The constructor
 * looks up each required view by id inside the given root view and stores it on the target, and
 * unbind nulls those same four fields. unbind may run only once per binding, because it drops the
 * target reference before clearing.
 */
package com.talvolor.goodreadingteacher.activity.home;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvolor.goodreadingteacher.R;

public class ReadDynamicActivity_ViewBinding implements Unbinder {
  private ReadDynamicActivity target;

  @UiThread
  public ReadDynamicActivity_ViewBinding(ReadDynamicActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so the layout must
    // contain all four views.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srlRefresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
    target.rvReadingDynamic = Utils.findRequiredViewAsType(source, R.id.rvReadingDynamic, "field 'rvReadingDynamic'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ReadDynamicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.srlRefresh = null;
    target.rvReadingDynamic = null;
  }
}
