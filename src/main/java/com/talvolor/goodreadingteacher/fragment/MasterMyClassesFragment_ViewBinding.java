/*
 * ButterKnife view binding for MasterMyClassesFragment: the constructor looks up the refresh
 * layout and the list by id and stores them in the fragment's fields, and unbind clears them.
 */
package com.talvolor.goodreadingteacher.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;

import com.talvolor.goodreadingteacher.R;

public class MasterMyClassesFragment_ViewBinding implements Unbinder {
  private MasterMyClassesFragment target;

  @UiThread
  public MasterMyClassesFragment_ViewBinding(MasterMyClassesFragment target, View source) {
    this.target = target;

    target.srlMyClass = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.srlMyClass, "field 'srlMyClass'", SwipeRefreshLayout.class);
    target.rvMyClass = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rvMyClass, "field 'rvMyClass'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MasterMyClassesFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields stops it from holding on to views after unbinding.
    target.srlMyClass = null;
    target.rvMyClass = null;
  }
}
