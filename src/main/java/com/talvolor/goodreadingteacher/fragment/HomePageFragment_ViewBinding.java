/*
 * Fills six view fields of the home page fragment from the inflated layout by id, checking each
 * view's type, and sets them back to null on unbind so the fragment stops holding its old views.
 * The target is cleared before the fields, so a repeated unbind throws instead of touching the
 * fragment again.
 */
package com.talvolor.goodreadingteacher.fragment;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvolor.goodreadingteacher.R;

public class HomePageFragment_ViewBinding implements Unbinder {
  private HomePageFragment target;

  @UiThread
  public HomePageFragment_ViewBinding(HomePageFragment target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing or the view has
    // another type, so a renamed id or a changed view class in the layout must be matched here.
    target.ivLeftMenu = Utils.findRequiredViewAsType(source, R.id.ivLeftMenu, "field 'ivLeftMenu'", ImageView.class);
    target.ivMessage = Utils.findRequiredViewAsType(source, R.id.ivMessage, "field 'ivMessage'", ImageView.class);
    target.llSimulate = Utils.findRequiredViewAsType(source, R.id.llSimulate, "field 'llSimulate'", LinearLayout.class);
    target.ivSimulate = Utils.findRequiredViewAsType(source, R.id.ivSimulate, "field 'ivSimulate'", ImageView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srlRefresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
    target.rvReadingDynamic = Utils.findRequiredViewAsType(source, R.id.rvReadingDynamic, "field 'rvReadingDynamic'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HomePageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeftMenu = null;
    target.ivMessage = null;
    target.llSimulate = null;
    target.ivSimulate = null;
    target.srlRefresh = null;
    target.rvReadingDynamic = null;
  }
}
