/*
 * Looks up each view by id under source and assigns it to the activity's field, and unbind nulls
 * the same fields so the activity no longer holds the views.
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

/**
 * Binds the four views of ReadingBookActivity from act_reading_book and clears them again in unbind.
 */
public class ReadingBookActivity_ViewBinding implements Unbinder {
  private ReadingBookActivity target;

  @UiThread
  public ReadingBookActivity_ViewBinding(ReadingBookActivity target, View source) {
    this.target = target;

    // A missing view, or one of another type, makes the lookup throw with the quoted field name in
    // the message.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.srlReadingBook = Utils.findRequiredViewAsType(source, R.id.srlReadingBook, "field 'srlReadingBook'", SwipeRefreshLayout.class);
    target.rvReadingBook = Utils.findRequiredViewAsType(source, R.id.rvReadingBook, "field 'rvReadingBook'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReadingBookActivity target = this.target;
    // target is cleared before the fields, so a second unbind call fails here instead of nulling
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.srlReadingBook = null;
    target.rvReadingBook = null;
  }
}
