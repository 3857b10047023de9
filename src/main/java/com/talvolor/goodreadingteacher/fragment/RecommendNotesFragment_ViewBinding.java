/*
 * Binds nine views of a notes screen to fields of RecommendNotesFragment and later releases them.
 * The constructor looks up each id under the given root view and writes the typed view straight
 * into the fragment's fields. unbind nulls those same fields so the fragment keeps no views after
 * its layout is gone. One instance serves one bind followed by one unbind.
 */
package com.talvolor.goodreadingteacher.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvolor.goodreadingteacher.R;

public class RecommendNotesFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields are filled; unbind sets this to null to mark the bindings as
     * cleared.
     */
    private RecommendNotesFragment target;

    @UiThread
    public RecommendNotesFragment_ViewBinding(RecommendNotesFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException naming the quoted field if the id is
        // missing under source or the view is not the requested type, so a layout change fails
        // here rather than leaving a null field.
        target.etSearchNote = Utils.findRequiredViewAsType(source, R.id.etSearchNote, "field 'etSearchNote'", EditText.class);
        target.ivWordDel = Utils.findRequiredViewAsType(source, R.id.ivWordDel, "field 'ivWordDel'", ImageView.class);
        target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tvCancel, "field 'tvCancel'", TextView.class);
        target.llAll = Utils.findRequiredViewAsType(source, R.id.llAll, "field 'llAll'", LinearLayout.class);
        target.tvAll = Utils.findRequiredViewAsType(source, R.id.tvAll, "field 'tvAll'", TextView.class);
        target.llBooks = Utils.findRequiredViewAsType(source, R.id.llBooks, "field 'llBooks'", LinearLayout.class);
        target.tvBooks = Utils.findRequiredViewAsType(source, R.id.tvBooks, "field 'tvBooks'", TextView.class);
        target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srlRefresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
        target.rvReadNotes = Utils.findRequiredViewAsType(source, R.id.rvReadNotes, "field 'rvReadNotes'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RecommendNotesFragment target = this.target;
        // A second unbind fails here, because the first call already nulled the reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etSearchNote = null;
        target.ivWordDel = null;
        target.tvCancel = null;
        target.llAll = null;
        target.tvAll = null;
        target.llBooks = null;
        target.tvBooks = null;
        target.srlRefresh = null;
        target.rvReadNotes = null;
    }
}
