/*
 * Connects the seventeen view fields of FamilyReadingPhotoDetailActivity to the views with
 * matching ids under a given root view, and clears them all on unbind. The constructor fills every
 * field at once, so the activity can use any of them as soon as binding returns. unbind drops the
 * link to the activity first and then sets each field to null, and a second call throws instead of
 * running again.
 */
package com.talvolor.goodreadingteacher.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.ui.ShadowLayout;

public class FamilyReadingPhotoDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; the null value is how unbind detects a repeated call.
   */
  private FamilyReadingPhotoDetailActivity target;

  /**
   * Must run on the UI thread, as the annotation marks, since it reads views from the hierarchy.
   */
  @UiThread
  public FamilyReadingPhotoDetailActivity_ViewBinding(FamilyReadingPhotoDetailActivity target,
      View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing from the layout or the view is of another
    // type; the quoted text names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.srlPhotoDetail = Utils.findRequiredViewAsType(source, R.id.srlPhotoDetail, "field 'srlPhotoDetail'", SwipeRefreshLayout.class);
    target.ivStudentAvatar = Utils.findRequiredViewAsType(source, R.id.ivStudentAvatar, "field 'ivStudentAvatar'", ImageView.class);
    target.tvStudentName = Utils.findRequiredViewAsType(source, R.id.tvStudentName, "field 'tvStudentName'", TextView.class);
    target.tvCheckinTime = Utils.findRequiredViewAsType(source, R.id.tvCheckinTime, "field 'tvCheckinTime'", TextView.class);
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.ivPhoto, "field 'ivPhoto'", ImageView.class);
    target.tvPhotoDesc = Utils.findRequiredViewAsType(source, R.id.tvPhotoDesc, "field 'tvPhotoDesc'", TextView.class);
    target.llLikeAvatar = Utils.findRequiredViewAsType(source, R.id.llLikeAvatar, "field 'llLikeAvatar'", LinearLayout.class);
    target.ivLike = Utils.findRequiredViewAsType(source, R.id.ivLike, "field 'ivLike'", ImageView.class);
    target.rvAvatar = Utils.findRequiredViewAsType(source, R.id.rvAvatar, "field 'rvAvatar'", RecyclerView.class);
    target.llComment = Utils.findRequiredViewAsType(source, R.id.llComment, "field 'llComment'", LinearLayout.class);
    target.rvComment = Utils.findRequiredViewAsType(source, R.id.rvComment, "field 'rvComment'", RecyclerView.class);
    target.ivLikeComment = Utils.findRequiredViewAsType(source, R.id.ivLikeComment, "field 'ivLikeComment'", ImageView.class);
    // The like and comment panel is looked up as the app's own ShadowLayout, so the layout must
    // declare that type for this id.
    target.slLikeAndComment = Utils.findRequiredViewAsType(source, R.id.slLikeAndComment, "field 'slLikeAndComment'", ShadowLayout.class);
    target.tvLike = Utils.findRequiredViewAsType(source, R.id.tvLike, "field 'tvLike'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tvComment, "field 'tvComment'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FamilyReadingPhotoDetailActivity target = this.target;
    // A second unbind throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The link to the activity is dropped before the fields are cleared, so any later call sees
    // the cleared state.
    this.target = null;

    // Every field set by the constructor is set back to null here, so the two lists must be kept
    // matching when a view is added or removed.
    target.tvTitle = null;
    target.ivBack = null;
    target.srlPhotoDetail = null;
    target.ivStudentAvatar = null;
    target.tvStudentName = null;
    target.tvCheckinTime = null;
    target.ivPhoto = null;
    target.tvPhotoDesc = null;
    target.llLikeAvatar = null;
    target.ivLike = null;
    target.rvAvatar = null;
    target.llComment = null;
    target.rvComment = null;
    target.ivLikeComment = null;
    target.slLikeAndComment = null;
    target.tvLike = null;
    target.tvComment = null;
  }
}
