/*
 * Binds fourteen views of DiaryWriteActivity by id from a root view. These are the header views,
 * an image row with change and delete actions, the text field, and type, weather, tag and size
 * labels. unbind sets each of them back to null. Every lookup is required and typed, so the layout
 * must contain each id with a matching view class. Otherwise binding fails while the screen is
 * being built, not later when a field is used.
 */
package com.talvolor.goodreadingteacher.activity.diary;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvolor.goodreadingteacher.R;

public class DiaryWriteActivity_ViewBinding implements Unbinder {
  private DiaryWriteActivity target;

  @UiThread
  public DiaryWriteActivity_ViewBinding(DiaryWriteActivity target, View source) {
    this.target = target;

    // Each string names the target field in the error raised when its id is missing or holds a
    // different view type.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.llAddImg = Utils.findRequiredViewAsType(source, R.id.llAddImg, "field 'llAddImg'", LinearLayout.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.ivImg, "field 'ivImg'", ImageView.class);
    target.tvChangeImg = Utils.findRequiredViewAsType(source, R.id.tvChangeImg, "field 'tvChangeImg'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tvDelete, "field 'tvDelete'", TextView.class);
    target.etDiary = Utils.findRequiredViewAsType(source, R.id.etDiary, "field 'etDiary'", EditText.class);
    target.tvDiaryType = Utils.findRequiredViewAsType(source, R.id.tvDiaryType, "field 'tvDiaryType'", TextView.class);
    target.tvWeather = Utils.findRequiredViewAsType(source, R.id.tvWeather, "field 'tvWeather'", TextView.class);
    target.tvDiaryTag = Utils.findRequiredViewAsType(source, R.id.tvDiaryTag, "field 'tvDiaryTag'", TextView.class);
    target.tvTagStr = Utils.findRequiredViewAsType(source, R.id.tvTagStr, "field 'tvTagStr'", TextView.class);
    target.tvAddSize = Utils.findRequiredViewAsType(source, R.id.tvAddSize, "field 'tvAddSize'", TextView.class);
    // After this last lookup every bound field of the activity is non-null, so its code can use
    // them without checks until unbind.
    target.tvLowSize = Utils.findRequiredViewAsType(source, R.id.tvLowSize, "field 'tvLowSize'", TextView.class);
  }

  @Override
  public void unbind() {
    DiaryWriteActivity target = this.target;
    // Only the first unbind does any work; it clears target before nulling the fields, so a
    // repeated call returns at once.
    if (target == null) return;
    this.target = null;

    // The fields are cleared in the same order they were bound, and the activity must not use them
    // after this point.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.llAddImg = null;
    target.ivImg = null;
    target.tvChangeImg = null;
    target.tvDelete = null;
    target.etDiary = null;
    target.tvDiaryType = null;
    target.tvWeather = null;
    target.tvDiaryTag = null;
    target.tvTagStr = null;
    target.tvAddSize = null;
    target.tvLowSize = null;
  }
}
