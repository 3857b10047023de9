/*
 * Attaches TeacherHelloActivity's four view fields to the views in source and clears them in
 * unbind. Each lookup requires the id to exist with the stated type and names the field in its
 * error if not. unbind runs only once, since clearing target first makes a second call throw
 * IllegalStateException.
 */
package com.talvolor.goodreadingteacher.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvolor.goodreadingteacher.R;

public class TeacherHelloActivity_ViewBinding implements Unbinder {
    private TeacherHelloActivity target;

    @UiThread
    public TeacherHelloActivity_ViewBinding(TeacherHelloActivity target, View source) {
        this.target = target;

        target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.cbIsTeacher = Utils.findRequiredViewAsType(source, R.id.cbIsTeacher, "field 'cbIsTeacher'", CheckBox.class);
        target.ivNext = Utils.findRequiredViewAsType(source, R.id.ivNext, "field 'ivNext'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TeacherHelloActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.cbIsTeacher = null;
        target.ivNext = null;
    }
}
