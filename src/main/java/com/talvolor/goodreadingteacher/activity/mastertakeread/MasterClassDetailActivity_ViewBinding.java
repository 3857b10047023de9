/*
 * Connects MasterClassDetailActivity's view fields to an inflated layout and releases them again.
 * The constructor looks up each id under the source view and stores the view, cast to its expected
 * type, in the matching field of the target. unbind clears exactly the same set of fields. A view
 * added to one list has to be added to the other, or it stays referenced after unbinding.
 */
package com.talvolor.goodreadingteacher.activity.mastertakeread;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.ui.SingleLineZoomTextView;
import com.talvolor.goodreadingteacher.utils.play.wkvideoplayer.view.SuperVideoPlayer;

public class MasterClassDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity whose fields were filled; it is set to null by unbind, so a non-null value
   * means the bindings are still live.
   */
  private MasterClassDetailActivity target;

  @UiThread
  public MasterClassDetailActivity_ViewBinding(MasterClassDetailActivity target, View source) {
    this.target = target;

    // The quoted text names the field in the lookup's error message, so it should match the field
    // name it is assigned to.
    target.rlComm = Utils.findRequiredViewAsType(source, R.id.rlComm, "field 'rlComm'", RelativeLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    // The player is bound as the custom SuperVideoPlayer type, so the layout must declare that
    // class for this id and not a plain view.
    target.superVideoPlayer = Utils.findRequiredViewAsType(source, R.id.superVideoPlayer, "field 'superVideoPlayer'", SuperVideoPlayer.class);
    target.rlBanner = Utils.findRequiredViewAsType(source, R.id.rlBanner, "field 'rlBanner'", RelativeLayout.class);
    target.ivClassImg = Utils.findRequiredViewAsType(source, R.id.ivClassImg, "field 'ivClassImg'", ImageView.class);
    target.tvClassTitle = Utils.findRequiredViewAsType(source, R.id.tvClassTitle, "field 'tvClassTitle'", TextView.class);
    target.llTeacherMsg = Utils.findRequiredViewAsType(source, R.id.llTeacherMsg, "field 'llTeacherMsg'", LinearLayout.class);
    target.tvTeacherName = Utils.findRequiredViewAsType(source, R.id.tvTeacherName, "field 'tvTeacherName'", TextView.class);
    target.tvTeacherProfile = Utils.findRequiredViewAsType(source, R.id.tvTeacherProfile, "field 'tvTeacherProfile'", TextView.class);
    // Both counters are bound as SingleLineZoomTextView; the cast check fails if the layout uses
    // an ordinary TextView for these ids.
    target.sztvLookCount = Utils.findRequiredViewAsType(source, R.id.sztvLookCount, "field 'sztvLookCount'", SingleLineZoomTextView.class);
    target.sztvCollection = Utils.findRequiredViewAsType(source, R.id.sztvCollection, "field 'sztvCollection'", SingleLineZoomTextView.class);
    target.llCollection = Utils.findRequiredViewAsType(source, R.id.llCollection, "field 'llCollection'", LinearLayout.class);
    target.tvCollection = Utils.findRequiredViewAsType(source, R.id.tvCollection, "field 'tvCollection'", TextView.class);
    target.llLookData = Utils.findRequiredViewAsType(source, R.id.llLookData, "field 'llLookData'", LinearLayout.class);
    // Five RecyclerViews are bound here and below; this class only stores them, and adapters are
    // attached elsewhere.
    target.rvUnit = Utils.findRequiredViewAsType(source, R.id.rvUnit, "field 'rvUnit'", RecyclerView.class);
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rvData, "field 'rvData'", RecyclerView.class);
    target.llMostPopular = Utils.findRequiredViewAsType(source, R.id.llMostPopular, "field 'llMostPopular'", LinearLayout.class);
    target.rvPopularClass = Utils.findRequiredViewAsType(source, R.id.rvPopularClass, "field 'rvPopularClass'", RecyclerView.class);
    target.llLiveClass = Utils.findRequiredViewAsType(source, R.id.llLiveClass, "field 'llLiveClass'", LinearLayout.class);
    target.rvLiveClass = Utils.findRequiredViewAsType(source, R.id.rvLiveClass, "field 'rvLiveClass'", RecyclerView.class);
    target.llLessonList = Utils.findRequiredViewAsType(source, R.id.llLessonList, "field 'llLessonList'", LinearLayout.class);
    target.tvLessonTitle = Utils.findRequiredViewAsType(source, R.id.tvLessonTitle, "field 'tvLessonTitle'", TextView.class);
    target.rvLessonList = Utils.findRequiredViewAsType(source, R.id.rvLessonList, "field 'rvLessonList'", RecyclerView.class);
    target.llClassProfile = Utils.findRequiredViewAsType(source, R.id.llClassProfile, "field 'llClassProfile'", LinearLayout.class);
    target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tvClassName, "field 'tvClassName'", TextView.class);
    target.tvClassProfile = Utils.findRequiredViewAsType(source, R.id.tvClassProfile, "field 'tvClassProfile'", TextView.class);
  }

  @Override
  public void unbind() {
    MasterClassDetailActivity target = this.target;
    // A second unbind call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound view so the activity no longer holds the view tree after unbinding.
    target.rlComm = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.superVideoPlayer = null;
    target.rlBanner = null;
    target.ivClassImg = null;
    target.tvClassTitle = null;
    target.llTeacherMsg = null;
    target.tvTeacherName = null;
    target.tvTeacherProfile = null;
    target.sztvLookCount = null;
    target.sztvCollection = null;
    target.llCollection = null;
    target.tvCollection = null;
    target.llLookData = null;
    target.rvUnit = null;
    target.rvData = null;
    target.llMostPopular = null;
    target.rvPopularClass = null;
    target.llLiveClass = null;
    target.rvLiveClass = null;
    target.llLessonList = null;
    target.tvLessonTitle = null;
    target.rvLessonList = null;
    target.llClassProfile = null;
    target.tvClassName = null;
    target.tvClassProfile = null;
  }
}
