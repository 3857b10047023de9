/*
 * Binds LibraryActivity's fourteen view fields to views found by id in a source view, and clears
 * them again on unbind. The constructor fills each field, and unbind drops the activity reference
 * and nulls the same fields, so a field added to one list must be added to the other.
 */
package com.talvolor.goodreadingteacher.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvolor.goodreadingteacher.R;

public class LibraryActivity_ViewBinding implements Unbinder {
  private LibraryActivity target;

  @UiThread
  public LibraryActivity_ViewBinding(LibraryActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.llMyBook = Utils.findRequiredViewAsType(source, R.id.llMyBook, "field 'llMyBook'", LinearLayout.class);
    target.tvMyBook = Utils.findRequiredViewAsType(source, R.id.tvMyBook, "field 'tvMyBook'", TextView.class);
    target.tvMyBookNum = Utils.findRequiredViewAsType(source, R.id.tvMyBookNum, "field 'tvMyBookNum'", TextView.class);
    target.llClassmateBook = Utils.findRequiredViewAsType(source, R.id.llClassmateBook, "field 'llClassmateBook'", LinearLayout.class);
    target.tvClassmateBook = Utils.findRequiredViewAsType(source, R.id.tvClassmateBook, "field 'tvClassmateBook'", TextView.class);
    target.tvClassmateBookNum = Utils.findRequiredViewAsType(source, R.id.tvClassmateBookNum, "field 'tvClassmateBookNum'", TextView.class);
    target.llClassBook = Utils.findRequiredViewAsType(source, R.id.llClassBook, "field 'llClassBook'", LinearLayout.class);
    target.tvClassBook = Utils.findRequiredViewAsType(source, R.id.tvClassBook, "field 'tvClassBook'", TextView.class);
    target.tvClassBookNum = Utils.findRequiredViewAsType(source, R.id.tvClassBookNum, "field 'tvClassBookNum'", TextView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.llTop, "field 'llTop'", LinearLayout.class);
    target.tvTop = Utils.findRequiredViewAsType(source, R.id.tvTop, "field 'tvTop'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LibraryActivity target = this.target;
    // A second unbind finds target already null and throws. target is cleared before the fields,
    // so the binding holds no reference to the activity afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.llMyBook = null;
    target.tvMyBook = null;
    target.tvMyBookNum = null;
    target.llClassmateBook = null;
    target.tvClassmateBook = null;
    target.tvClassmateBookNum = null;
    target.llClassBook = null;
    target.tvClassBook = null;
    target.tvClassBookNum = null;
    target.llTop = null;
    target.tvTop = null;
  }
}
