/*
 * Generated ButterKnife binder that assigns the four view fields of TeacherBatchLikeActivity from
 * a view tree and clears them in unbind, which may run only once.
 */
package com.talvolor.goodreadingteacher.activity.home;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvolor.goodreadingteacher.R;

public class TeacherBatchLikeActivity_ViewBinding implements Unbinder {
    private TeacherBatchLikeActivity target;

    @UiThread
    public TeacherBatchLikeActivity_ViewBinding(TeacherBatchLikeActivity target, View source) {
        this.target = target;

        // Each required lookup casts the found view to the given class and names the quoted field
        // in the error if the view is missing.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.srlReadNotes = Utils.findRequiredViewAsType(source, R.id.srlReadNotes, "field 'srlReadNotes'", SwipeRefreshLayout.class);
        target.rvReadNotes = Utils.findRequiredViewAsType(source, R.id.rvReadNotes, "field 'rvReadNotes'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        TeacherBatchLikeActivity target = this.target;
        // target is cleared before the fields, so a repeated unbind throws instead of running
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Setting the fields to null releases the views, so the activity no longer refers to the
        // old view tree.
        target.ivBack = null;
        target.tvTitle = null;
        target.srlReadNotes = null;
        target.rvReadNotes = null;
    }
}
