/*
 * Fills HomeResourcesFragment's title-bar views and resource list from its layout, and unbind
 * clears those four fields once. Views in the separately inflated header are not assigned by this
 * binding.
 */
package com.talvolor.goodreadingteacher.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvolor.goodreadingteacher.R;

public class HomeResourcesFragment_ViewBinding implements Unbinder {
  private HomeResourcesFragment target;

  /**
   * Each lookup throws if its id is missing or the view has another type, so any fields after a
   * failing one remain null.
   */
  @UiThread
  public HomeResourcesFragment_ViewBinding(HomeResourcesFragment target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.rvHomeResources = Utils.findRequiredViewAsType(source, R.id.rvHomeResources, "field 'rvHomeResources'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HomeResourcesFragment target = this.target;
    // Throws on a second call, because target is cleared before the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.rvHomeResources = null;
  }
}
