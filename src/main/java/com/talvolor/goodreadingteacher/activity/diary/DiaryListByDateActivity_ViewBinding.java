/*
 * Binds the four views of DiaryListByDateActivity by id from the given root view and sets the same
 * fields to null on unbind. Each lookup is required and typed, so a layout lacking one of these
 * ids, or holding a view of another class there, makes binding fail at once.
 */
package com.talvolor.goodreadingteacher.activity.diary;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvolor.goodreadingteacher.R;

public class DiaryListByDateActivity_ViewBinding implements Unbinder {
  private DiaryListByDateActivity target;

  @UiThread
  public DiaryListByDateActivity_ViewBinding(DiaryListByDateActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.srlDiary = Utils.findRequiredViewAsType(source, R.id.srlDiary, "field 'srlDiary'", SwipeRefreshLayout.class);
    target.rvDiary = Utils.findRequiredViewAsType(source, R.id.rvDiary, "field 'rvDiary'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DiaryListByDateActivity target = this.target;
    // A second unbind returns here, because the first call cleared target.
    if (target == null) return;
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.srlDiary = null;
    target.rvDiary = null;
  }
}
