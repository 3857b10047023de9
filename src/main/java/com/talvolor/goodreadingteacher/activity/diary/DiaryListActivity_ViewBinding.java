/*
 * Binds DiaryListActivity's eight annotated view fields to its layout and releases them again. The
 * constructor assigns each field from source by id and declared type, failing if a view is missing
 * or of another type; unbind clears them all and refuses a second call.
 */
package com.talvolor.goodreadingteacher.activity.diary;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvolor.goodreadingteacher.R;

public class DiaryListActivity_ViewBinding implements Unbinder {
  private DiaryListActivity target;

  @UiThread
  public DiaryListActivity_ViewBinding(DiaryListActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivCalendar = Utils.findRequiredViewAsType(source, R.id.ivCalendar, "field 'ivCalendar'", ImageView.class);
    target.srlDiary = Utils.findRequiredViewAsType(source, R.id.srlDiary, "field 'srlDiary'", SwipeRefreshLayout.class);
    target.rvDiary = Utils.findRequiredViewAsType(source, R.id.rvDiary, "field 'rvDiary'", RecyclerView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    target.ivAddDiary = Utils.findRequiredViewAsType(source, R.id.ivAddDiary, "field 'ivAddDiary'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiaryListActivity target = this.target;
    // A null target means unbind already ran; the member is cleared before the fields, so a
    // repeated call always reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The cleared fields match the constructor's assignments one for one, leaving the activity
    // holding no view from this layout.
    target.ivBack = null;
    target.tvTitle = null;
    target.ivCalendar = null;
    target.srlDiary = null;
    target.rvDiary = null;
    target.etSearch = null;
    target.tvCancel = null;
    target.ivAddDiary = null;
  }
}
