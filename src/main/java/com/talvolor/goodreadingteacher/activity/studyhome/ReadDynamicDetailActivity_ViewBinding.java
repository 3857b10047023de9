/*
 * Sets the four @BindView fields of ReadDynamicDetailActivity by looking up their ids in a source
 * view, and sets them back to null on unbind.
 */
package com.talvolor.goodreadingteacher.activity.studyhome;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvolor.goodreadingteacher.R;

public class ReadDynamicDetailActivity_ViewBinding implements Unbinder {
    private ReadDynamicDetailActivity target;

    @UiThread
    public ReadDynamicDetailActivity_ViewBinding(ReadDynamicDetailActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws with the quoted field name if the id is missing or the
        // view has a different type.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.srlReadNotes = Utils.findRequiredViewAsType(source, R.id.srlReadNotes, "field 'srlReadNotes'", SwipeRefreshLayout.class);
        target.rvReadNotes = Utils.findRequiredViewAsType(source, R.id.rvReadNotes, "field 'rvReadNotes'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ReadDynamicDetailActivity target = this.target;
        // Because target is cleared on the first call, a second unbind throws instead of clearing
        // the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.srlReadNotes = null;
        target.rvReadNotes = null;
    }
}
