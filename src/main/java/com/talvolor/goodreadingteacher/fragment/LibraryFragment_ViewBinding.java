/*
 * Binds the two views of LibraryFragment by id into its package-visible fields and clears them
 * again on unbind. Each lookup throws if the id is missing from the layout or has another view
 * type. unbind sets target to null, so a second call does nothing.
 */
package com.talvolor.goodreadingteacher.fragment;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvolor.goodreadingteacher.R;

public class LibraryFragment_ViewBinding implements Unbinder {
    private LibraryFragment target;

    @UiThread
    public LibraryFragment_ViewBinding(LibraryFragment target, View source) {
        this.target = target;

        target.srlPull = Utils.findRequiredViewAsType(source, R.id.srlPull, "field 'srlPull'", SwipeRefreshLayout.class);
        target.rvLibrary = Utils.findRequiredViewAsType(source, R.id.rvLibrary, "field 'rvLibrary'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        if (target != null) {
            target.srlPull = null;
            target.rvLibrary = null;
            target = null;
        }
    }

}
