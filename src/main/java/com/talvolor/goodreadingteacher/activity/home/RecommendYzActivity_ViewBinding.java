/*
 * Binds the eight views of RecommendYzActivity by id into its fields and clears them on unbind.
 * Every view is required, so a missing id or a view of another type makes the lookup throw with
 * the field name in its message. ivCreateClass here is the header button in the activity layout.
 * The button with the same id in the empty view is a separate view that loadClasses finds on its
 * own.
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

public class RecommendYzActivity_ViewBinding implements Unbinder {
    private RecommendYzActivity target;

    @UiThread
    public RecommendYzActivity_ViewBinding(RecommendYzActivity target, View source) {
        this.target = target;

        target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvRecommandClassNum = Utils.findRequiredViewAsType(source, R.id.tvRecommandClassNum, "field 'tvRecommandClassNum'", TextView.class);
        target.tvInviteStudentNum = Utils.findRequiredViewAsType(source, R.id.tvInviteStudentNum, "field 'tvInviteStudentNum'", TextView.class);
        target.tvRecommandPoint = Utils.findRequiredViewAsType(source, R.id.tvRecommandPoint, "field 'tvRecommandPoint'", TextView.class);
        target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srlRefresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
        target.rvClass = Utils.findRequiredViewAsType(source, R.id.rvClass, "field 'rvClass'", RecyclerView.class);
        target.ivCreateClass = Utils.findRequiredViewAsType(source, R.id.ivCreateClass, "field 'ivCreateClass'", ImageView.class);
    }

    @Override
    public void unbind() {
        RecommendYzActivity target = this.target;
        // Stops a second unbind, since target is cleared before the fields are nulled and any
        // later call then fails at once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.tvRecommandClassNum = null;
        target.tvInviteStudentNum = null;
        target.tvRecommandPoint = null;
        target.srlRefresh = null;
        target.rvClass = null;
        target.ivCreateClass = null;
    }
}
