/*
 * Binds the views of UnifiedCourseManagerFragment. The constructor looks up six views by id in the
 * inflated layout and stores them in the fragment's fields. unbind clears those fields again and
 * may run only once per binding.
 */
package com.talvolor.goodreadingteacher.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvolor.goodreadingteacher.R;

public class UnifiedCourseManagerFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; null marks a binding that was already
     * released.
     */
    private UnifiedCourseManagerFragment target;

    @UiThread
    public UnifiedCourseManagerFragment_ViewBinding(UnifiedCourseManagerFragment target, View source) {
        this.target = target;

        // Each lookup must find a view of the given type. Otherwise it fails with the quoted field
        // name in the message instead of leaving the field null.
        target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srlRefresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
        target.tvPreview = Utils.findRequiredViewAsType(source, R.id.tvPreview, "field 'tvPreview'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
        target.tvMethod = Utils.findRequiredViewAsType(source, R.id.tvMethod, "field 'tvMethod'", TextView.class);
        target.tvTask = Utils.findRequiredViewAsType(source, R.id.tvTask, "field 'tvTask'", TextView.class);
        target.tvResult = Utils.findRequiredViewAsType(source, R.id.tvResult, "field 'tvResult'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UnifiedCourseManagerFragment target = this.target;
        // A second unbind throws here rather than clearing the fragment again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the fragment's references to the old view tree.
        target.srlRefresh = null;
        target.tvPreview = null;
        target.tvTime = null;
        target.tvMethod = null;
        target.tvTask = null;
        target.tvResult = null;
    }
}
