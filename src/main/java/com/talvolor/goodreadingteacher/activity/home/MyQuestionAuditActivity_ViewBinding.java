/*
 * Binds the nine view fields of MyQuestionAuditActivity from a layout root and later clears them.
 * The constructor looks up each id under the given source view and stores it in the target's
 * field. unbind nulls the same fields and drops the target reference, so a binding instance can be
 * unbound only once.
 */
package com.talvolor.goodreadingteacher.activity.home;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvolor.goodreadingteacher.R;

public class MyQuestionAuditActivity_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind, and unbind uses null here to detect a repeated
   * call.
   */
  private MyQuestionAuditActivity target;

  @UiThread
  public MyQuestionAuditActivity_ViewBinding(MyQuestionAuditActivity target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws if the id is absent under source or the view is
    // not of the given class, and the quoted field name goes into that error message.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvAuthor = Utils.findRequiredViewAsType(source, R.id.tvAuthor, "field 'tvAuthor'", TextView.class);
    target.tvPublisher = Utils.findRequiredViewAsType(source, R.id.tvPublisher, "field 'tvPublisher'", TextView.class);
    target.tvTotalNum = Utils.findRequiredViewAsType(source, R.id.tvTotalNum, "field 'tvTotalNum'", TextView.class);
    target.tvCheckNum = Utils.findRequiredViewAsType(source, R.id.tvCheckNum, "field 'tvCheckNum'", TextView.class);
    target.vpQuestions = Utils.findRequiredViewAsType(source, R.id.vpQuestions, "field 'vpQuestions'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MyQuestionAuditActivity target = this.target;
    // A second unbind fails here instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be collected with the layout even if the activity object
    // outlives it.
    target.ivBack = null;
    target.tvTitle = null;
    target.ivIcon = null;
    target.tvName = null;
    target.tvAuthor = null;
    target.tvPublisher = null;
    target.tvTotalNum = null;
    target.tvCheckNum = null;
    target.vpQuestions = null;
  }
}
