/*
 * Connects LibraryStudentFragment's tab strip, pager and recycler fields to views in its inflated
 * layout, and later detaches them. The constructor writes each found view straight into the
 * fragment's fields, and unbind nulls those fields and can succeed only once per binding.
 */
package com.talvolor.goodreadingteacher.fragment;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvolor.goodreadingteacher.R;

public class LibraryStudentFragment_ViewBinding implements Unbinder {
    private LibraryStudentFragment target;

    @UiThread
    public LibraryStudentFragment_ViewBinding(LibraryStudentFragment target, View source) {
        this.target = target;

        // Each lookup throws if the view is missing or has another type.
        target.tabStudentTags = Utils.findRequiredViewAsType(source, R.id.tabStudentTags, "field 'tabStudentTags'", TabLayout.class);
        target.vpStudentBook = Utils.findRequiredViewAsType(source, R.id.vpStudentBook, "field 'vpStudentBook'", ViewPager.class);
        target.rvStudentChoose = Utils.findRequiredViewAsType(source, R.id.rvStudentChoose, "field 'rvStudentChoose'", RecyclerView.class);
    }

  @Override
  public void unbind() {
    LibraryStudentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the stored target before clearing the fields is what makes a second unbind call
    // fail with the exception above instead of silently repeating.
    this.target = null;

    target.tabStudentTags = null;
    target.vpStudentBook = null;
    target.rvStudentChoose = null;
  }
}
