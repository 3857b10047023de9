/*
 * Finds the seven views of MyClassActivity in a source view and assigns them to its fields, then
 * sets those fields to null on unbind.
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

public class MyClassActivity_ViewBinding implements Unbinder {
    private MyClassActivity target;

    @UiThread
    public MyClassActivity_ViewBinding(MyClassActivity target, View source) {
        this.target = target;

        target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
        target.srlMyClassPull = Utils.findRequiredViewAsType(source, R.id.srlMyClassPull, "field 'srlMyClassPull'", SwipeRefreshLayout.class);
        target.rvMyClass = Utils.findRequiredViewAsType(source, R.id.rvMyClass, "field 'rvMyClass'", RecyclerView.class);
        target.ivCreate = Utils.findRequiredViewAsType(source, R.id.ivCreate, "field 'ivCreate'", ImageView.class);
        target.ivBind = Utils.findRequiredViewAsType(source, R.id.ivBind, "field 'ivBind'", ImageView.class);
    }

    @Override
    public void unbind() {
        // A second call returns at once, because target is set to null before the fields are
        // cleared.
        MyClassActivity target = this.target;
        if (target == null) {
            return;
        }
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.srlMyClassPull = null;
        target.rvMyClass = null;
        target.ivCreate = null;
        target.ivBind = null;
    }
}
