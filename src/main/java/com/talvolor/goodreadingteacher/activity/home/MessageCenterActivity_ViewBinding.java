/*
 * Binds MessageCenterActivity's four view fields to views found by id in a source view, and nulls
 * them on unbind. The constructor and unbind cover the same fields, so both must change together.
 */
package com.talvolor.goodreadingteacher.activity.home;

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

public class MessageCenterActivity_ViewBinding implements Unbinder {
  private MessageCenterActivity target;

  @UiThread
  public MessageCenterActivity_ViewBinding(MessageCenterActivity target, View source) {
    this.target = target;

    // Each id must exist in source with the expected view class; otherwise findRequiredViewAsType
    // throws with the field name in its message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.srlMessagePull = Utils.findRequiredViewAsType(source, R.id.srlMessagePull, "field 'srlMessagePull'", SwipeRefreshLayout.class);
    target.rvMessageCenter = Utils.findRequiredViewAsType(source, R.id.rvMessageCenter, "field 'rvMessageCenter'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageCenterActivity target = this.target;
    // unbind works once: it drops the activity reference first, then clears the fields, and a
    // repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivBack = null;
    target.srlMessagePull = null;
    target.rvMessageCenter = null;
  }
}
