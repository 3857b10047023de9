/*
 * Looks up five views in the given root view by id and stores each in the matching field of a
 * BookDetailActivity, then nulls those fields on unbind. The constructor runs first, and unbind
 * succeeds only once.
 */
package com.talvolor.goodreadingteacher.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvolor.goodreadingteacher.R;

public class BookDetailActivity_ViewBinding implements Unbinder {
    private BookDetailActivity activity;

    @UiThread
    public BookDetailActivity_ViewBinding(BookDetailActivity activity, View view) {
        this.activity = activity;
        // Each lookup fails at bind time if the id is absent or the view has another type, and the
        // quoted field name is used in that error.
        activity.ivBack = Utils.findRequiredViewAsType(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
        activity.tvTitle = Utils.findRequiredViewAsType(view, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        activity.tvRight = Utils.findRequiredViewAsType(view, R.id.tvRight, "field 'tvRight'", TextView.class);
        activity.srlBookDetailPull = Utils.findRequiredViewAsType(view, R.id.srlBookDetailPull, "field 'srlBookDetailPull'", SwipeRefreshLayout.class);
        activity.rvStudentGroup = Utils.findRequiredViewAsType(view, R.id.rvStudentGroup, "field 'rvStudentGroup'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BookDetailActivity activity = this.activity;
        // A null reference marks bindings already cleared, so a second unbind throws instead of
        // repeating.
        if (activity == null) throw new IllegalStateException("Bindings already cleared.");
        // Drops the activity reference first, so the check above trips on any later call.
        this.activity = null;
        activity.ivBack = null;
        activity.tvTitle = null;
        activity.tvRight = null;
        activity.srlBookDetailPull = null;
        activity.rvStudentGroup = null;
    }
}
