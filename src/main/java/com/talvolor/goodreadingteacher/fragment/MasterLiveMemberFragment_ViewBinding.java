/*
 * Assigns the title, swipe-refresh layout and list views of the member layout into a
 * MasterLiveMemberFragment and clears them on unbind. The constructor must run first, and unbind
 * may run only once.
 */
package com.talvolor.goodreadingteacher.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvolor.goodreadingteacher.R;

public class MasterLiveMemberFragment_ViewBinding implements Unbinder {
  private MasterLiveMemberFragment target;

  @UiThread
  public MasterLiveMemberFragment_ViewBinding(MasterLiveMemberFragment target, View source) {
    this.target = target;

    // Throws, naming the field, if the id is missing from source or the view has another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.srlMember = Utils.findRequiredViewAsType(source, R.id.srlMember, "field 'srlMember'", SwipeRefreshLayout.class);
    target.rvMember = Utils.findRequiredViewAsType(source, R.id.rvMember, "field 'rvMember'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MasterLiveMemberFragment target = this.target;
    // A repeated unbind is refused with an exception rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.srlMember = null;
    target.rvMember = null;
  }
}
