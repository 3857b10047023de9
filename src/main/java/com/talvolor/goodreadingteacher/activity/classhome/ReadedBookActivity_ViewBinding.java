/*
 * Connects ReadedBookActivity's back button, title, swipe-refresh container and book grid to views
 * by id. unbind releases those four fields and throws if they were already released. A new
 * @BindView field needs a lookup here and a clear in unbind.
 */
package com.talvolor.goodreadingteacher.activity.classhome;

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

public class ReadedBookActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind; the null check in unbind relies on
   * this.
   */
  private ReadedBookActivity target;

  @UiThread
  public ReadedBookActivity_ViewBinding(ReadedBookActivity target, View source) {
    this.target = target;

    // A missing id or a mismatched view class makes the lookup throw an exception that quotes the
    // field description.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.srlReadedBook = Utils.findRequiredViewAsType(source, R.id.srlReadedBook, "field 'srlReadedBook'", SwipeRefreshLayout.class);
    target.rvReadedBook = Utils.findRequiredViewAsType(source, R.id.rvReadedBook, "field 'rvReadedBook'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReadedBookActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.srlReadedBook = null;
    target.rvReadedBook = null;
  }
}
