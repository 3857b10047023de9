/*
 * Assigns the activity's RecyclerView field from the view with id rvReadNotes, and clears it when
 * unbound.
 */
package com.talvolor.goodreadingteacher.activity.classhome;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvolor.goodreadingteacher.R;

public class ReadNotesActivity_ViewBinding implements Unbinder {
  private ReadNotesActivity target;

  @UiThread
  public ReadNotesActivity_ViewBinding(ReadNotesActivity target, View source) {
    this.target = target;

    // Throws if no view with this id exists in source or if it is not a RecyclerView.
    target.rvReadNotes = Utils.findRequiredViewAsType(source, R.id.rvReadNotes, "field 'rvReadNotes'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ReadNotesActivity target = this.target;
    // Target is nulled below, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvReadNotes = null;
  }
}
