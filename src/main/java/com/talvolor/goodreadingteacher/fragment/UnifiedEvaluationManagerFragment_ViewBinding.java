/*
 * Binds the single question list view of UnifiedEvaluationManagerFragment and clears it again in
 * unbind.
 */
package com.talvolor.goodreadingteacher.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvolor.goodreadingteacher.R;

public class UnifiedEvaluationManagerFragment_ViewBinding implements Unbinder {
    private UnifiedEvaluationManagerFragment target;

    @UiThread
    public UnifiedEvaluationManagerFragment_ViewBinding(UnifiedEvaluationManagerFragment target, View source) {
        this.target = target;

        // Fails right away if the layout has no RecyclerView with this id.
        target.rvEvaluation = Utils.findRequiredViewAsType(source, R.id.rvEvaluation, "field 'rvEvaluation'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UnifiedEvaluationManagerFragment target = this.target;
        // A second unbind throws instead of silently passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvEvaluation = null;
    }
}
