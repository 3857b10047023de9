/*
 * Binds the tab strip and the pager of LibraryMyFragment by id into its fields and clears them on
 * unbind. Each lookup throws if the id is absent or has the wrong view type. unbind sets target to
 * null, so calling it again does nothing.
 */
package com.talvolor.goodreadingteacher.fragment;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvolor.goodreadingteacher.R;

public class LibraryMyFragment_ViewBinding implements Unbinder {
    private LibraryMyFragment target;

    @UiThread
    public LibraryMyFragment_ViewBinding(LibraryMyFragment target, View source) {
        this.target = target;

        target.tabClassTags = Utils.findRequiredViewAsType(source, R.id.tabClassTags, "field 'tabClassTags'", TabLayout.class);
        target.vpClassBook = Utils.findRequiredViewAsType(source, R.id.vpClassBook, "field 'vpClassBook'", ViewPager.class);
    }

    @Override
    public void unbind() {
        if (target != null) {
            target.tabClassTags = null;
            target.vpClassBook = null;
            target = null;
        }
    }

}
