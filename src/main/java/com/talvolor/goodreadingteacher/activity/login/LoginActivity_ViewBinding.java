/*
 * Connects the eight view fields of LoginActivity to views in a given layout and clears them again
 * on unbind. The constructor fills each field from the source view by id. Unbind nulls every field
 * and forgets the activity, so it may be called only once.
 */
package com.talvolor.goodreadingteacher.activity.login;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvolor.goodreadingteacher.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // Each lookup requires the id to exist under source and the view to be of the given class; the
    // quoted field name appears in the error when it is not.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.etMobile, "field 'etMobile'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", EditText.class);
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.tvSend, "field 'tvSend'", TextView.class);
    target.tvRegister = Utils.findRequiredViewAsType(source, R.id.tvRegister, "field 'tvRegister'", TextView.class);
    target.tvSendVoiceCode = Utils.findRequiredViewAsType(source, R.id.tvSendVoiceCode, "field 'tvSendVoiceCode'", TextView.class);
    target.ivLogin = Utils.findRequiredViewAsType(source, R.id.ivLogin, "field 'ivLogin'", ImageView.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws, since the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding on to its views after unbinding.
    target.ivBack = null;
    target.tvTitle = null;
    target.etMobile = null;
    target.etCode = null;
    target.tvSend = null;
    target.tvRegister = null;
    target.tvSendVoiceCode = null;
    target.ivLogin = null;
  }
}
