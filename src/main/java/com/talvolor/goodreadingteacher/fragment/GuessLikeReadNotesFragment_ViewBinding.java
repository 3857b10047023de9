/*
 * Puts the refresh layout and the notes list into GuessLikeReadNotesFragment's fields by id from
 * the inflated view, and clears them on unbind.
 */
package com.talvolor.goodreadingteacher.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvolor.goodreadingteacher.R;

public class GuessLikeReadNotesFragment_ViewBinding implements Unbinder {
    private GuessLikeReadNotesFragment target;

    @UiThread
    public GuessLikeReadNotesFragment_ViewBinding(GuessLikeReadNotesFragment target, View source) {
        this.target = target;

        target.srlReadNotes = Utils.findRequiredViewAsType(source, R.id.srlReadNotes, "field 'srlReadNotes'", SwipeRefreshLayout.class);
        target.rvReadNotes = Utils.findRequiredViewAsType(source, R.id.rvReadNotes, "field 'rvReadNotes'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GuessLikeReadNotesFragment target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.srlReadNotes = null;
        target.rvReadNotes = null;
    }
}
