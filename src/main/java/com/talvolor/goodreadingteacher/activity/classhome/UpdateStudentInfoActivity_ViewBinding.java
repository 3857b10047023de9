/*
 * Attaches the nine view fields of UpdateStudentInfoActivity to its layout through ButterKnife
 * lookups, and detaches them on unbind. Each lookup in the constructor throws when an id is
 * missing or the view has a different class.
 */
package com.talvolor.goodreadingteacher.activity.classhome;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvolor.goodreadingteacher.R;

public class UpdateStudentInfoActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity only until unbind; null means the binding was already released.
   */
  private UpdateStudentInfoActivity target;

  @UiThread
  public UpdateStudentInfoActivity_ViewBinding(UpdateStudentInfoActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", ImageView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.etNickName = Utils.findRequiredViewAsType(source, R.id.etNickName, "field 'etNickName'", EditText.class);
    target.etStudentNumber = Utils.findRequiredViewAsType(source, R.id.etStudentNumber, "field 'etStudentNumber'", EditText.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tvSex, "field 'tvSex'", TextView.class);
    target.ivSave = Utils.findRequiredViewAsType(source, R.id.ivSave, "field 'ivSave'", ImageView.class);
  }

  @Override
  public void unbind() {
    UpdateStudentInfoActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every bound field so the activity no longer references its views; they must not be
    // used afterward.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivAvatar = null;
    target.etName = null;
    target.etNickName = null;
    target.etStudentNumber = null;
    target.tvSex = null;
    target.ivSave = null;
  }
}
