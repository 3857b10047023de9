/*
 * Assigns the fragment's RecyclerView field from the view with id rvStudentHomeRead within the
 * inflated fragment layout, and clears that field when unbound.
 */
package com.talvolor.goodreadingteacher.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvolor.goodreadingteacher.R;

public class StudentHomeReadFragment_ViewBinding implements Unbinder {
  private StudentHomeReadFragment target;

  @UiThread
  public StudentHomeReadFragment_ViewBinding(StudentHomeReadFragment target, View source) {
    this.target = target;

    // Throws if the inflated layout has no view with this id, or if that view is not a
    // RecyclerView.
    target.rvStudentHomeRead = Utils.findRequiredViewAsType(source, R.id.rvStudentHomeRead, "field 'rvStudentHomeRead'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    StudentHomeReadFragment target = this.target;
    // Target is nulled below, so calling unbind a second time ends in this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvStudentHomeRead = null;
  }
}
