/*
 * Connects MasterLiveSearchActivity's annotated view fields to the views of its layout. The
 * constructor looks up each id under the source view and assigns the view, cast to its type, to
 * the matching field; unbind sets the same fields back to null. findRequiredViewAsType fails with
 * a message naming the field if an id is missing or has another view type, so the layout and this
 * class must list the same ids. The target reference also marks whether the binding is still live.
 */
package com.talvolor.goodreadingteacher.activity.mastertakeread;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvolor.goodreadingteacher.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class MasterLiveSearchActivity_ViewBinding implements Unbinder {
  private MasterLiveSearchActivity target;

  @UiThread
  public MasterLiveSearchActivity_ViewBinding(MasterLiveSearchActivity target, View source) {
    this.target = target;

    target.etMasterLiveSearch = Utils.findRequiredViewAsType(source, R.id.etMasterLiveSearch, "field 'etMasterLiveSearch'", EditText.class);
    target.ivDel = Utils.findRequiredViewAsType(source, R.id.ivDel, "field 'ivDel'", ImageView.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tvSearch, "field 'tvSearch'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.svSeachHistoryAndTag = Utils.findRequiredViewAsType(source, R.id.svSeachHistoryAndTag, "field 'svSeachHistoryAndTag'", ScrollView.class);
    target.llHistorySearch = Utils.findRequiredViewAsType(source, R.id.llHistorySearch, "field 'llHistorySearch'", LinearLayout.class);
    target.tflHistorySearch = Utils.findRequiredViewAsType(source, R.id.tflHistorySearch, "field 'tflHistorySearch'", TagFlowLayout.class);
    target.ivRemoveHistory = Utils.findRequiredViewAsType(source, R.id.ivRemoveHistory, "field 'ivRemoveHistory'", ImageView.class);
    target.llOtherSearch = Utils.findRequiredViewAsType(source, R.id.llOtherSearch, "field 'llOtherSearch'", LinearLayout.class);
    target.tflOtherSearch = Utils.findRequiredViewAsType(source, R.id.tflOtherSearch, "field 'tflOtherSearch'", TagFlowLayout.class);
    target.rvQuickSearchWord = Utils.findRequiredViewAsType(source, R.id.rvQuickSearchWord, "field 'rvQuickSearchWord'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MasterLiveSearchActivity target = this.target;
    // A second unbind throws instead of doing nothing, because the first call already set target
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.etMasterLiveSearch = null;
    target.ivDel = null;
    target.tvSearch = null;
    target.ivBack = null;
    target.svSeachHistoryAndTag = null;
    target.llHistorySearch = null;
    target.tflHistorySearch = null;
    target.ivRemoveHistory = null;
    target.llOtherSearch = null;
    target.tflOtherSearch = null;
    target.rvQuickSearchWord = null;
  }
}
