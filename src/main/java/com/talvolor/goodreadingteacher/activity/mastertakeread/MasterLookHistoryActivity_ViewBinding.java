/*
 * Connects MasterLookHistoryActivity's four annotated view fields to the views found by id under
 * the source view, and nulls them again on unbind. A missing id or a wrong view type makes
 * findRequiredViewAsType fail with a message naming the field. A second unbind throws, because
 * target is already null.
 */
package com.talvolor.goodreadingteacher.activity.mastertakeread;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvolor.goodreadingteacher.R;

public class MasterLookHistoryActivity_ViewBinding implements Unbinder {
  private MasterLookHistoryActivity target;

  @UiThread
  public MasterLookHistoryActivity_ViewBinding(MasterLookHistoryActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.srlLookHistory = Utils.findRequiredViewAsType(source, R.id.srlLookHistory, "field 'srlLookHistory'", SwipeRefreshLayout.class);
    target.rvLookHistory = Utils.findRequiredViewAsType(source, R.id.rvLookHistory, "field 'rvLookHistory'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MasterLookHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these fields releases the activity's hold on its views.
    target.tvTitle = null;
    target.ivBack = null;
    target.srlLookHistory = null;
    target.rvLookHistory = null;
  }
}
