/*
 * Binds HomeStudyFragment's banner image and task grid from its layout, and clears both in unbind.
 * unbind may run only once, because it nulls its target reference before the fields.
 */
package com.talvolor.goodreadingteacher.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvolor.goodreadingteacher.R;

public class HomeStudyFragment_ViewBinding implements Unbinder {
  private HomeStudyFragment target;

  /**
   * Both ids must be present with matching view types, or findRequiredViewAsType throws.
   */
  @UiThread
  public HomeStudyFragment_ViewBinding(HomeStudyFragment target, View source) {
    this.target = target;

    target.ivBanner = Utils.findRequiredViewAsType(source, R.id.ivBanner, "field 'ivBanner'", ImageView.class);
    target.rvHomeStudy = Utils.findRequiredViewAsType(source, R.id.rvHomeStudy, "field 'rvHomeStudy'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HomeStudyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBanner = null;
    target.rvHomeStudy = null;
  }
}
