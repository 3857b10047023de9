/*
 * Connects the five views CompositionDetailActivity marks with BindView to their ids in the
 * inflated layout, and clears them again on unbind. The constructor fails if a required id is
 * missing or has another type.
 */
package com.talvolor.goodreadingteacher.activity.studyhome;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvolor.goodreadingteacher.R;

public class CompositionDetailActivity_ViewBinding implements Unbinder {
  private CompositionDetailActivity target;

  @UiThread
  public CompositionDetailActivity_ViewBinding(CompositionDetailActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.srlComment = Utils.findRequiredViewAsType(source, R.id.srlComment, "field 'srlComment'", SwipeRefreshLayout.class);
    target.rvComment = Utils.findRequiredViewAsType(source, R.id.rvComment, "field 'rvComment'", RecyclerView.class);
    target.etComment = Utils.findRequiredViewAsType(source, R.id.etComment, "field 'etComment'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompositionDetailActivity target = this.target;
    // A second unbind throws instead of clearing the fields again. target is nulled before the
    // fields so any later call sees the cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivBack = null;
    target.srlComment = null;
    target.rvComment = null;
    target.etComment = null;
  }
}
