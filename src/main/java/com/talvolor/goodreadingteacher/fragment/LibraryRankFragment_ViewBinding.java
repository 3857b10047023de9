/*
 * Binds the refresh layout and the ranking list of LibraryRankFragment by id into its fields and
 * clears them on unbind. Each lookup throws if the id is missing or has the wrong view type.
 * Because unbind sets target to null, a repeated call is ignored.
 */
package com.talvolor.goodreadingteacher.fragment;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvolor.goodreadingteacher.R;

public class LibraryRankFragment_ViewBinding implements Unbinder {
    private LibraryRankFragment target;

    @UiThread
    public LibraryRankFragment_ViewBinding(LibraryRankFragment target, View source) {
        this.target = target;

        target.srlRankPull = Utils.findRequiredViewAsType(source, R.id.srlRankPull, "field 'srlRankPull'", SwipeRefreshLayout.class);
        target.rvRanListBook = Utils.findRequiredViewAsType(source, R.id.rvRanListBook, "field 'rvRanListBook'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        if (target != null) {
            target.srlRankPull = null;
            target.rvRanListBook = null;
            target = null;
        }
    }

}
