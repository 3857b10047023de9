/*
 * Binds the view fields of HomePageActivity from a source view and later clears them. The
 * constructor looks up each id and assigns the view to the matching field, and unbind sets every
 * one of those fields back to null. A missing view or one of the wrong type makes its lookup fail
 * with the field name in the message. unbind may run only once; a second call throws
 * IllegalStateException.
 */
package com.talvolor.goodreadingteacher.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.ui.ShadowLayout;

/**
 * 实现由注解生成的子类
 */

public class HomePageActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks the binding as cleared.
   */
  private HomePageActivity target;

  @UiThread
  public HomePageActivity_ViewBinding(HomePageActivity target, View source) {
    this.target = target;

    // Each lookup casts to the field's declared type, so every id below must exist in the bound
    // layout with a matching view class, or binding fails at that line.
    target.dlDrawer = Utils.findRequiredViewAsType(source, R.id.dlDrawer, "field 'dlDrawer'", DrawerLayout.class);
    target.rgMenu = Utils.findRequiredViewAsType(source, R.id.rgMenu, "field 'rgMenu'", RadioGroup.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.tvStudentNum = Utils.findRequiredViewAsType(source, R.id.tvStudentNum, "field 'tvStudentNum'", TextView.class);
    target.slMyClass = Utils.findRequiredViewAsType(source, R.id.slMyClass, "field 'slMyClass'", ShadowLayout.class);
    target.tvClass = Utils.findRequiredViewAsType(source, R.id.tvClass, "field 'tvClass'", TextView.class);
    target.slSchoolStatistics = Utils.findRequiredViewAsType(source, R.id.slSchoolStatistics, "field 'slSchoolStatistics'", ShadowLayout.class);
    target.slMyQuestionBank = Utils.findRequiredViewAsType(source, R.id.slMyQuestionBank, "field 'slMyQuestionBank'", ShadowLayout.class);
    target.slStudentQuestionBank = Utils.findRequiredViewAsType(source, R.id.slStudentQuestionBank, "field 'slStudentQuestionBank'", ShadowLayout.class);
    target.slMyYz = Utils.findRequiredViewAsType(source, R.id.slMyYz, "field 'slMyYz'", ShadowLayout.class);
    target.slRecommendYz = Utils.findRequiredViewAsType(source, R.id.slRecommendYz, "field 'slRecommendYz'", ShadowLayout.class);
    target.tvRecommendYz = Utils.findRequiredViewAsType(source, R.id.tvRecommendYz, "field 'tvRecommendYz'", TextView.class);
    target.slBookShop = Utils.findRequiredViewAsType(source, R.id.slBookShop, "field 'slBookShop'", ShadowLayout.class);
    target.slOnlineService = Utils.findRequiredViewAsType(source, R.id.slOnlineService, "field 'slOnlineService'", ShadowLayout.class);
    target.slSystemDiagnose = Utils.findRequiredViewAsType(source, R.id.slSystemDiagnose, "field 'slSystemDiagnose'", ShadowLayout.class);
    target.slExit = Utils.findRequiredViewAsType(source, R.id.slExit, "field 'slExit'", ShadowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePageActivity target = this.target;
    // Clearing target before touching the fields makes a second unbind fail at once instead of
    // nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the bound views.
    target.dlDrawer = null;
    target.rgMenu = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.tvContent = null;
    target.tvStudentNum = null;
    target.slMyClass = null;
    target.tvClass = null;
    target.slSchoolStatistics = null;
    target.slMyQuestionBank = null;
    target.slStudentQuestionBank = null;
    target.slMyYz = null;
    target.slRecommendYz = null;
    target.tvRecommendYz = null;
    target.slBookShop = null;
    target.slOnlineService = null;
    target.slSystemDiagnose = null;
    target.slExit = null;
  }
}
