/*
 * Binds the nine views of DiaryPermissionsActivity by id from a root view: the back icon, title,
 * right header text and seven checkboxes. unbind sets the same fields back to null. Each lookup is
 * required and typed, so the layout must hold every id with a matching view class, or binding
 * fails when the screen is built.
 */
package com.talvolor.goodreadingteacher.activity.diary;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvolor.goodreadingteacher.R;

public class DiaryPermissionsActivity_ViewBinding implements Unbinder {
  private DiaryPermissionsActivity target;

  @UiThread
  public DiaryPermissionsActivity_ViewBinding(DiaryPermissionsActivity target, View source) {
    this.target = target;

    // The string names the field in the error raised when its id is absent or has another view
    // type.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.cbOpen = Utils.findRequiredViewAsType(source, R.id.cbOpen, "field 'cbOpen'", CheckBox.class);
    target.cbFamily = Utils.findRequiredViewAsType(source, R.id.cbFamily, "field 'cbFamily'", CheckBox.class);
    target.cbTeacher = Utils.findRequiredViewAsType(source, R.id.cbTeacher, "field 'cbTeacher'", CheckBox.class);
    target.cbClassmate = Utils.findRequiredViewAsType(source, R.id.cbClassmate, "field 'cbClassmate'", CheckBox.class);
    target.cbOther = Utils.findRequiredViewAsType(source, R.id.cbOther, "field 'cbOther'", CheckBox.class);
    target.cbSelf = Utils.findRequiredViewAsType(source, R.id.cbSelf, "field 'cbSelf'", CheckBox.class);
  }

  @Override
  public void unbind() {
    DiaryPermissionsActivity target = this.target;
    // Clearing target first makes any later unbind call return here without touching the activity.
    if (target == null) return;
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.cbOpen = null;
    target.cbFamily = null;
    target.cbTeacher = null;
    target.cbClassmate = null;
    target.cbOther = null;
    target.cbSelf = null;
  }
}
