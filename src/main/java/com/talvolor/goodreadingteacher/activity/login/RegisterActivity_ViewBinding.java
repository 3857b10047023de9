/*
 * Attaches RegisterActivity's view fields to the views of an inflated layout and detaches them
 * again. The constructor looks up each id in source and assigns the view to the matching field,
 * and unbind sets every field back to null. A binding can be unbound only once, because the target
 * reference is cleared and a second call throws.
 */
package com.talvolor.goodreadingteacher.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.ui.CustomRadioGroup;

public class RegisterActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, and serves as the sign that the bindings are live.
     */
    private RegisterActivity target;

    @UiThread
    public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
        this.target = target;

        // Each lookup fails with an error naming the field if the id is missing or the view has a
        // different type, so a layout change that drops a view shows up at bind time.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.ivBg = Utils.findRequiredViewAsType(source, R.id.ivBg, "field 'ivBg'", ImageView.class);
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", ImageView.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
        target.rgSex = Utils.findRequiredViewAsType(source, R.id.rgSex, "field 'rgSex'", CustomRadioGroup.class);
        target.llIsCharge = Utils.findRequiredViewAsType(source, R.id.llIsCharge, "field 'llIsCharge'", LinearLayout.class);
        target.rgIsCharge = Utils.findRequiredViewAsType(source, R.id.rgIsCharge, "field 'rgIsCharge'", CustomRadioGroup.class);
        target.llPosition = Utils.findRequiredViewAsType(source, R.id.llPosition, "field 'llPosition'", LinearLayout.class);
        target.rvPosition = Utils.findRequiredViewAsType(source, R.id.rvPosition, "field 'rvPosition'", RecyclerView.class);
        target.ivSure = Utils.findRequiredViewAsType(source, R.id.ivSure, "field 'ivSure'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RegisterActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so a repeated call fails at the check above instead of
        // running again.
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.ivBg = null;
        target.ivAvatar = null;
        target.etName = null;
        target.rgSex = null;
        target.llIsCharge = null;
        target.rgIsCharge = null;
        target.llPosition = null;
        target.rvPosition = null;
        target.ivSure = null;
    }
}
