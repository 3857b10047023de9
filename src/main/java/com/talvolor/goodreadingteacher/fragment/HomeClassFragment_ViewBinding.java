/*
 * Looks up the class-menu recycler view in the inflated layout, stores it on the fragment, and
 * nulls it in unbind; a second unbind throws IllegalStateException because the target reference is
 * cleared first.
 */
package com.talvolor.goodreadingteacher.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvolor.goodreadingteacher.R;

public class HomeClassFragment_ViewBinding implements Unbinder {
  private HomeClassFragment target;

  @UiThread
  public HomeClassFragment_ViewBinding(HomeClassFragment target, View source) {
    this.target = target;

    target.rvHomeClass = Utils.findRequiredViewAsType(source, R.id.rvHomeClass, "field 'rvHomeClass'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HomeClassFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvHomeClass = null;
  }
}
