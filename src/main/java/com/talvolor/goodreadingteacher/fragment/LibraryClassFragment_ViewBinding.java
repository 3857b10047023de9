/*
 * Connects the tab strip and pager fields of LibraryClassFragment to their views by id and clears
 * them on unbind, which may be called only once.
 */
package com.talvolor.goodreadingteacher.fragment;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;

import com.talvolor.goodreadingteacher.R;

public class LibraryClassFragment_ViewBinding implements Unbinder {
  private LibraryClassFragment target;

  @UiThread
  public LibraryClassFragment_ViewBinding(LibraryClassFragment target, View source) {
    this.target = target;

    // Throws if either id is missing or the view is of another class.
    target.tabClassTags = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tabClassTags, "field 'tabClassTags'", TabLayout.class);
    target.vpClassBook = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.vpClassBook, "field 'vpClassBook'", ViewPager.class);
  }

  @Override
  public void unbind() {
    LibraryClassFragment target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabClassTags = null;
    target.vpClassBook = null;
  }
}
