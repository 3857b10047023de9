/*
 * Connects a MasterTakeReadFragment to its inflated layout by looking up eighteen views by
 * resource id and storing them in the fragment's fields, and releases them again on unbind. The
 * constructor fills the fields once. Unbind clears them along with the held fragment reference.
 * Unbind may run only once per binding object, because a second call finds the target already null
 * and throws.
 */
package com.talvolor.goodreadingteacher.fragment;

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

public class MasterTakeReadFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled. It becomes null once unbind has run, which is how a repeated
   * unbind is detected.
   */
  private MasterTakeReadFragment target;

  @UiThread
  public MasterTakeReadFragment_ViewBinding(MasterTakeReadFragment target, View source) {
    this.target = target;

    // Each lookup requires a view with this id and type to exist in source. Butter Knife throws if
    // it is missing, naming the field from the quoted description, so a layout that drops or
    // renames an id fails here rather than later with a null field. The four recommendation
    // sections each follow one pattern: a container, a "more" label and a list.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srlRefresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tvSearch, "field 'tvSearch'", TextView.class);
    target.tvHistory = Utils.findRequiredViewAsType(source, R.id.tvHistory, "field 'tvHistory'", TextView.class);
    target.llLiveRecommend = Utils.findRequiredViewAsType(source, R.id.llLiveRecommend, "field 'llLiveRecommend'", LinearLayout.class);
    target.tvLiveRecommendMore = Utils.findRequiredViewAsType(source, R.id.tvLiveRecommendMore, "field 'tvLiveRecommendMore'", TextView.class);
    target.rvLiveRecommend = Utils.findRequiredViewAsType(source, R.id.rvLiveRecommend, "field 'rvLiveRecommend'", RecyclerView.class);
    target.llVideoRecommend = Utils.findRequiredViewAsType(source, R.id.llVideoRecommend, "field 'llVideoRecommend'", LinearLayout.class);
    target.tvVideoRecommendMore = Utils.findRequiredViewAsType(source, R.id.tvVideoRecommendMore, "field 'tvVideoRecommendMore'", TextView.class);
    target.rvVideoRecommend = Utils.findRequiredViewAsType(source, R.id.rvVideoRecommend, "field 'rvVideoRecommend'", RecyclerView.class);
    target.llVoiceRecommend = Utils.findRequiredViewAsType(source, R.id.llVoiceRecommend, "field 'llVoiceRecommend'", LinearLayout.class);
    target.tvVoiceRecommendMore = Utils.findRequiredViewAsType(source, R.id.tvVoiceRecommendMore, "field 'tvVoiceRecommendMore'", TextView.class);
    target.rvVoiceRecommend = Utils.findRequiredViewAsType(source, R.id.rvVoiceRecommend, "field 'rvVoiceRecommend'", RecyclerView.class);
    target.llStarTeacher = Utils.findRequiredViewAsType(source, R.id.llStarTeacher, "field 'llStarTeacher'", LinearLayout.class);
    target.tvStarTeacherMore = Utils.findRequiredViewAsType(source, R.id.tvStarTeacherMore, "field 'tvStarTeacherMore'", TextView.class);
    target.rvStarTeacher = Utils.findRequiredViewAsType(source, R.id.rvStarTeacher, "field 'rvStarTeacher'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads and clears the stored target before touching the fields, so the binding drops its own
    // fragment reference. The null check makes a second unbind fail loudly instead of passing
    // silently.
    MasterTakeReadFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field lets the old view tree be collected after the fragment's view is
    // destroyed. Any code that reads these fields after unbind sees null.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.srlRefresh = null;
    target.tvSearch = null;
    target.tvHistory = null;
    target.llLiveRecommend = null;
    target.tvLiveRecommendMore = null;
    target.rvLiveRecommend = null;
    target.llVideoRecommend = null;
    target.tvVideoRecommendMore = null;
    target.rvVideoRecommend = null;
    target.llVoiceRecommend = null;
    target.tvVoiceRecommendMore = null;
    target.rvVoiceRecommend = null;
    target.llStarTeacher = null;
    target.tvStarTeacherMore = null;
    target.rvStarTeacher = null;
  }
}
