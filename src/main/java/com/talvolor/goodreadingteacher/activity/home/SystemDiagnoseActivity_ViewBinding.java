/*
 * Generated ButterKnife binder that fills the ten view fields of SystemDiagnoseActivity from a
 * view tree and later clears them. The constructor runs when ButterKnife.bind is called and looks
 * up each id; unbind sets the fields to null and may be called only once.
 */
package com.talvolor.goodreadingteacher.activity.home;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvolor.goodreadingteacher.R;

public class SystemDiagnoseActivity_ViewBinding implements Unbinder {
    private SystemDiagnoseActivity target;

    @UiThread
    public SystemDiagnoseActivity_ViewBinding(SystemDiagnoseActivity target, View source) {
        this.target = target;

        // Each lookup finds the id in source and casts the view to the given class; the quoted
        // field name goes into the error raised when a required view is missing or has the wrong
        // type.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
        target.tvHint = Utils.findRequiredViewAsType(source, R.id.tvHint, "field 'tvHint'", TextView.class);
        target.tvCamera = Utils.findRequiredViewAsType(source, R.id.tvCamera, "field 'tvCamera'", TextView.class);
        target.tvPhoto = Utils.findRequiredViewAsType(source, R.id.tvPhoto, "field 'tvPhoto'", TextView.class);
        target.tvNotification = Utils.findRequiredViewAsType(source, R.id.tvNotification, "field 'tvNotification'", TextView.class);
        target.tvMic = Utils.findRequiredViewAsType(source, R.id.tvMic, "field 'tvMic'", TextView.class);
        target.llInvite = Utils.findRequiredViewAsType(source, R.id.llInvite, "field 'llInvite'", LinearLayout.class);
        target.tvInvite = Utils.findRequiredViewAsType(source, R.id.tvInvite, "field 'tvInvite'", TextView.class);
    }

    @Override
    public void unbind() {
        SystemDiagnoseActivity target = this.target;
        // Because target is cleared right after this check, a second unbind fails here instead of
        // clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Setting the fields to null releases the views, so the activity no longer refers to the
        // old view tree.
        target.ivBack = null;
        target.tvTitle = null;
        target.tvNum = null;
        target.tvHint = null;
        target.tvCamera = null;
        target.tvPhoto = null;
        target.tvNotification = null;
        target.tvMic = null;
        target.llInvite = null;
        target.tvInvite = null;
    }
}
