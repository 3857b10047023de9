/*
 * ButterKnife binder for UnifiedBookRecommendActivity. The constructor finds the five annotated
 * views by id in the root view and assigns them to the activity's fields, throwing when one is
 * missing or has another type, and unbind nulls them again.
 */
package com.talvolor.goodreadingteacher.activity.studyhome;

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

/**
 * 统编阅读推荐书目
 */
public class UnifiedBookRecommendActivity_ViewBinding implements Unbinder {
    private UnifiedBookRecommendActivity target;

    /**
     * Runs from ButterKnife.bind(this) in initView, before setToolbarActions, initTermPicker and
     * initRecyclerView use these fields.
     */
    @UiThread
    public UnifiedBookRecommendActivity_ViewBinding(UnifiedBookRecommendActivity target, View source) {
        this.target = target;

        target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
        target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srlRefresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
        target.rvBook = Utils.findRequiredViewAsType(source, R.id.rvBook, "field 'rvBook'", RecyclerView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        UnifiedBookRecommendActivity target = this.target;
        // target is null only after an earlier unbind, so a second call throws instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.srlRefresh = null;
        target.rvBook = null;

    }
}
