/*
 * Binds the ten view fields of MyQuestionDetailActivity, including the SwipeRefreshLayout and the
 * RecyclerView, from a layout root and clears them again. The constructor resolves each id under
 * the given source view and assigns it to the target. unbind nulls the same fields and the target
 * reference, so it may be called only once per instance.
 */
package com.talvolor.goodreadingteacher.activity.home;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvolor.goodreadingteacher.R;

public class MyQuestionDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the binding as cleared.
   */
  private MyQuestionDetailActivity target;

  @UiThread
  public MyQuestionDetailActivity_ViewBinding(MyQuestionDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is absent from source or the view has a different
    // class, naming the quoted field in the message.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvAuthor = Utils.findRequiredViewAsType(source, R.id.tvAuthor, "field 'tvAuthor'", TextView.class);
    target.tvPublisher = Utils.findRequiredViewAsType(source, R.id.tvPublisher, "field 'tvPublisher'", TextView.class);
    target.tvTotalNum = Utils.findRequiredViewAsType(source, R.id.tvTotalNum, "field 'tvTotalNum'", TextView.class);
    target.tvCheckNum = Utils.findRequiredViewAsType(source, R.id.tvCheckNum, "field 'tvCheckNum'", TextView.class);
    target.srlQuestion = Utils.findRequiredViewAsType(source, R.id.srlQuestion, "field 'srlQuestion'", SwipeRefreshLayout.class);
    target.rvQuestion = Utils.findRequiredViewAsType(source, R.id.rvQuestion, "field 'rvQuestion'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyQuestionDetailActivity target = this.target;
    // Calling unbind a second time throws here instead of repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field releases the views of the inflated layout from the activity.
    target.ivBack = null;
    target.tvTitle = null;
    target.ivIcon = null;
    target.tvName = null;
    target.tvAuthor = null;
    target.tvPublisher = null;
    target.tvTotalNum = null;
    target.tvCheckNum = null;
    target.srlQuestion = null;
    target.rvQuestion = null;
  }
}
