/*
 * Finds the swipe layout and the list by id in the inflated root and assigns them to the
 * fragment's fields; unbind clears both.
 */
package com.talvolor.goodreadingteacher.fragment;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvolor.goodreadingteacher.R;

public class UnifiedNotesManagerFragment_ViewBinding implements Unbinder {

  private UnifiedNotesManagerFragment target;

  @UiThread
  public UnifiedNotesManagerFragment_ViewBinding(UnifiedNotesManagerFragment target,
      View source) {
    this.target = target;

    // Throws if the view is missing or has the wrong type, and the message names the field.
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srlRefresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
    target.rvReadNotes = Utils.findRequiredViewAsType(source, R.id.rvReadNotes, "field 'rvReadNotes'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    UnifiedNotesManagerFragment target = this.target;
    // The target is dropped first, so that a second unbind does nothing.
    this.target = null;
    if (target != null) {
      target.srlRefresh = null;
      target.rvReadNotes = null;
    }
  }

}
