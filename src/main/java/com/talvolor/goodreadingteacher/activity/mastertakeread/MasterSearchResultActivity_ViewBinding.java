/*
 * Connects MasterSearchResultActivity's eleven annotated view fields to views under the given root
 * view and clears them again. The constructor assigns each field by looking up its layout id and
 * expected type. unbind resets the same eleven fields to null, so the activity must not use them
 * after unbinding.
 */
package com.talvolor.goodreadingteacher.activity.mastertakeread;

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

public class MasterSearchResultActivity_ViewBinding implements Unbinder {
  private MasterSearchResultActivity target;

  @UiThread
  public MasterSearchResultActivity_ViewBinding(MasterSearchResultActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.srlSearchResult = Utils.findRequiredViewAsType(source, R.id.srlSearchResult, "field 'srlSearchResult'", SwipeRefreshLayout.class);
    target.llLive = Utils.findRequiredViewAsType(source, R.id.llLive, "field 'llLive'", LinearLayout.class);
    target.rvLive = Utils.findRequiredViewAsType(source, R.id.rvLive, "field 'rvLive'", RecyclerView.class);
    target.llVideo = Utils.findRequiredViewAsType(source, R.id.llVideo, "field 'llVideo'", LinearLayout.class);
    target.rvVideo = Utils.findRequiredViewAsType(source, R.id.rvVideo, "field 'rvVideo'", RecyclerView.class);
    target.llVoice = Utils.findRequiredViewAsType(source, R.id.llVoice, "field 'llVoice'", LinearLayout.class);
    target.rvVoice = Utils.findRequiredViewAsType(source, R.id.rvVoice, "field 'rvVoice'", RecyclerView.class);
    target.llStarTeacher = Utils.findRequiredViewAsType(source, R.id.llStarTeacher, "field 'llStarTeacher'", LinearLayout.class);
    target.rvStarTeacher = Utils.findRequiredViewAsType(source, R.id.rvStarTeacher, "field 'rvStarTeacher'", RecyclerView.class);
  }

  @Override
  public void unbind() {
     // Clears every field set in the constructor, so the activity no longer holds the views once
     // unbound.
     target.ivBack = null;
     target.tvTitle = null;
     target.srlSearchResult = null;
     target.llLive = null;
     target.rvLive = null;
     target.llVideo = null;
     target.rvVideo = null;
     target.llVoice = null;
     target.rvVoice = null;
     target.llStarTeacher = null;
     target.rvStarTeacher = null;
  }
}
