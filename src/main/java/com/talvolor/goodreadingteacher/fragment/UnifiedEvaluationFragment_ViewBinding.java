/*
 * Binds the six views of UnifiedEvaluationFragment from the inflated layout into its fields: four
 * counter texts, the refresh layout and the question list. unbind clears them again. Each binding
 * is released once; a second unbind throws.
 */
package com.talvolor.goodreadingteacher.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvolor.goodreadingteacher.R;

public class UnifiedEvaluationFragment_ViewBinding implements Unbinder {
    /**
     * Held from construction until unbind; null means the bindings were already cleared.
     */
    private UnifiedEvaluationFragment target;

    @UiThread
    public UnifiedEvaluationFragment_ViewBinding(UnifiedEvaluationFragment target, View source) {
        this.target = target;

        // Every lookup fails at once, naming the field, if the id is absent or the view has
        // another type, so the fragment never gets a null view from here.
        target.tvTotalNum = Utils.findRequiredViewAsType(source, R.id.tvTotalNum, "field 'tvTotalNum'", TextView.class);
        target.tvAnsweredNum = Utils.findRequiredViewAsType(source, R.id.tvAnsweredNum, "field 'tvAnsweredNum'", TextView.class);
        target.tvRightNum = Utils.findRequiredViewAsType(source, R.id.tvRightNum, "field 'tvRightNum'", TextView.class);
        target.tvSimpleAnswerNum = Utils.findRequiredViewAsType(source, R.id.tvSimpleAnswerNum, "field 'tvSimpleAnswerNum'", TextView.class);
        target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srlRefresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
        target.rvEvaluation = Utils.findRequiredViewAsType(source, R.id.rvEvaluation, "field 'rvEvaluation'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UnifiedEvaluationFragment target = this.target;
        // Guards against a double unbind on the same binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears the fragment's view fields so that the old views are no longer held through them.
        target.tvTotalNum = null;
        target.tvAnsweredNum = null;
        target.tvRightNum = null;
        target.tvSimpleAnswerNum = null;
        target.srlRefresh = null;
        target.rvEvaluation = null;
    }
}
