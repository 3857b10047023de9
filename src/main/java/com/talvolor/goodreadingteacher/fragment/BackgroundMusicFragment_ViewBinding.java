/*
 * Puts the refresh layout and the list into BackgroundMusicFragment's fields by id from the
 * inflated view, and clears them again on unbind.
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

public class BackgroundMusicFragment_ViewBinding implements Unbinder {
    private BackgroundMusicFragment target;

    @UiThread
    public BackgroundMusicFragment_ViewBinding(BackgroundMusicFragment target, View source) {
        this.target = target;

        target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srlRefresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
        target.rvBackgroundMusic = Utils.findRequiredViewAsType(source, R.id.rvBackgroundMusic, "field 'rvBackgroundMusic'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BackgroundMusicFragment target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.srlRefresh = null;
        target.rvBackgroundMusic = null;
    }
}
