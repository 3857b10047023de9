/*
 * ButterKnife binder for UnifiedBookPhaseActivity. Its constructor looks up each of the sixteen
 * annotated views by id in the given root and assigns it to the activity's matching field, and
 * unbind clears those fields again. It is the object ButterKnife.bind(this) creates in initView,
 * so the fields are set before setToolbarActions, initTabs or bindBookInfo touch them.
 */
package com.talvolor.goodreadingteacher.activity.studyhome;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvolor.goodreadingteacher.R;

public class UnifiedBookPhaseActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled. unbind sets this to null, which marks the binding as
     * cleared.
     */
    private UnifiedBookPhaseActivity target;

    /**
     * findRequiredViewAsType throws when a view with the id is missing or has another type, and
     * the quoted field description goes into that error. A layout lacking any of these ids
     * therefore fails here instead of later with a null field.
     */
    @UiThread
    public UnifiedBookPhaseActivity_ViewBinding(UnifiedBookPhaseActivity target, View source) {
        this.target = target;

        target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", ImageView.class);
        target.tvStudentName = Utils.findRequiredViewAsType(source, R.id.tvStudentName, "field 'tvStudentName'", TextView.class);
        target.tvReadNum = Utils.findRequiredViewAsType(source, R.id.tvReadNum, "field 'tvReadNum'", TextView.class);
        target.tvRedingStartTime = Utils.findRequiredViewAsType(source, R.id.tvRedingStartTime, "field 'tvRedingStartTime'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
        target.pbProgress = Utils.findRequiredViewAsType(source, R.id.pbProgress, "field 'pbProgress'", ProgressBar.class);
        target.flReadThrough = Utils.findRequiredViewAsType(source, R.id.flReadThrough, "field 'flReadThrough'", FrameLayout.class);
        target.tvReadThrough = Utils.findRequiredViewAsType(source, R.id.tvReadThrough, "field 'tvReadThrough'", TextView.class);
        target.flEvaluation = Utils.findRequiredViewAsType(source, R.id.flEvaluation, "field 'flEvaluation'", FrameLayout.class);
        target.tvEvaluation = Utils.findRequiredViewAsType(source, R.id.tvEvaluation, "field 'tvEvaluation'", TextView.class);
        target.flReadResearch = Utils.findRequiredViewAsType(source, R.id.flReadResearch, "field 'flReadResearch'", FrameLayout.class);
        target.tvReadResearch = Utils.findRequiredViewAsType(source, R.id.tvReadResearch, "field 'tvReadResearch'", TextView.class);
        target.tvComplete = Utils.findRequiredViewAsType(source, R.id.tvComplete, "field 'tvComplete'", TextView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        UnifiedBookPhaseActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every view field drops the activity's references to the views of the bound
        // layout.
        target.ivBack = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.ivAvatar = null;
        target.tvStudentName = null;
        target.tvReadNum = null;
        target.tvRedingStartTime = null;
        target.tvContent = null;
        target.pbProgress = null;
        target.flReadThrough = null;
        target.tvReadThrough = null;
        target.flEvaluation = null;
        target.tvEvaluation = null;
        target.flReadResearch = null;
        target.tvReadResearch = null;
        target.tvComplete = null;

    }
}
