/*
 * Fills the five annotated view fields of HomeMenuEditActivity by id from the given root view.
 * Each lookup fails with the field's name in its message if the view is missing or of the wrong
 * type. unbind clears the fields again.
 */
package com.talvolor.goodreadingteacher.activity.home;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvolor.goodreadingteacher.R;

public class HomeMenuEditActivity_ViewBinding implements Unbinder {
    private HomeMenuEditActivity target;

    @UiThread
    public HomeMenuEditActivity_ViewBinding(HomeMenuEditActivity target, View source) {
        // Kept so that unbind can null the same activity's fields later.
        this.target = target;

        target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
        target.rvMyMenu = Utils.findRequiredViewAsType(source, R.id.rvMyMenu, "field 'rvMyMenu'", RecyclerView.class);
        target.rvAddMenu = Utils.findRequiredViewAsType(source, R.id.rvAddMenu, "field 'rvAddMenu'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        HomeMenuEditActivity target = this.target;
        if (target == null) {
            return;
        }
        // Cleared first, so a second unbind call returns early at the null check.
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.rvMyMenu = null;
        target.rvAddMenu = null;
    }

}
