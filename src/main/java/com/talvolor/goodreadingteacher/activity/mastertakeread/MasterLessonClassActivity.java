/*
 * Shows a tabbed list of lesson catalogs for one lesson type, with a header menu that filters the
 * listed lessons. The type comes from the launching intent, sets the title, and is sent with the
 * user's token and class id in a catalog request. Each catalog returned becomes one tab, backed by
 * a fragment that receives the type and the catalog id. Picking a menu entry records an action
 * code and posts it on the event bus, and getSelectedAction exposes the last code picked. initData
 * must run before initView and loadData, because both read lessonType.
 */
package com.talvolor.goodreadingteacher.activity.mastertakeread;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.TeacherApplication;
import com.talvolor.goodreadingteacher.base.BaseActivity;
import com.talvolor.goodreadingteacher.base.CatalogPagerAdapter;
import com.talvolor.goodreadingteacher.entity.LoadLessonCatalogEntity;
import com.talvolor.goodreadingteacher.entity.MasterLessonClassEntity;
import com.talvolor.goodreadingteacher.entity.MemberMobileLoginEntity;
import com.talvolor.goodreadingteacher.fragment.MasterLiveClassFragment;
import com.talvolor.goodreadingteacher.fragment.MasterVideoClassFragment;
import com.talvolor.goodreadingteacher.request.TypeQueryRequest;
import com.talvolor.goodreadingteacher.ui.MasterLiveClassDialog;
import com.talvolor.goodreadingteacher.utils.EventBusUtils;
import com.talvolor.goodreadingteacher.utils.ToastUtils;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.http.HttpManager;

import java.util.ArrayList;
import java.util.List;

public class MasterLessonClassActivity extends BaseActivity {

  @BindView(R.id.ivBack) ImageView ivBack;

  @BindView(R.id.tvTitle) TextView tvTitle;

  @BindView(R.id.tvRight) TextView tvRight;

  @BindView(R.id.tabCatalog) TabLayout tabCatalog;

  @BindView(R.id.vpLesson) ViewPager vpLesson;

  /**
   * 1, 2 or 3, matching the live, audio and video titles below. It defaults to 1 when the extra is
   * absent, but stays 0 if there is no intent at all.
   */
  private int lessonType;

  private MasterLiveClassDialog dialog;

  /**
   * 0 until a menu entry is picked, then 1 for free, 2 for paid, 3 for collection or 4 for
   * subscribe. It keeps the last value picked.
   */
  private int selectedAction;

  @Override protected void initData() {
    Intent intent = getIntent();
    if (intent != null) {
      // A value outside 1 to 3 leaves the title unset and produces no tab fragments in
      // showCatalog.
      lessonType = intent.getIntExtra("type", 1);
    }
    selectedAction = 0;
  }

  @Override protected void initView(Bundle state) {
    // ButterKnife.bind must come after setContentView so the @BindView ids can be found, and both
    // header setup steps need the bound views.
    setContentView(R.layout.act_master_lesson_class);

    ButterKnife.bind(this);

    setupHeader();
    setupMenu();
  }

  private void setupHeader() {
    ivBack.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        finish();
      }
    });
    // Maps the type to a title: 1 live class, 2 audio class, 3 video class. Any other value keeps
    // the layout's default text.
    switch (lessonType) {
      case 1:
        tvTitle.setText("直播课堂");
        break;
      case 2:
        tvTitle.setText("音频课堂");
        break;
      case 3:
        tvTitle.setText("视频课堂");
        break;
      default:
        break;
    }

    tvRight.setVisibility(View.VISIBLE);
    // The menu icon is drawn to the left of the right-hand text view, which is made visible only
    // on this screen.
    Drawable drawable = getResources().getDrawable(R.drawable.live_more_icon);
    tvRight.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
    // dialog is created later in setupMenu(). That is fine because it is only dereferenced on
    // click, after initView has run both setup steps.
    tvRight.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        dialog.show();
      }
    });
  }

  private void setupMenu() {
    dialog = new MasterLiveClassDialog(context);
    // Every entry stores its code and then posts a new MasterLessonClassEntity carrying that code.
    // For example, tapping the paid entry sets selectedAction to 2 and posts an entity built with
    // 2.
    dialog.setListener(new MasterLiveClassDialog.LiveClassListener() {
      @Override public void onFree() {
        selectedAction = 1;
        EventBusUtils.post(new MasterLessonClassEntity(selectedAction));
      }

      @Override public void onPay() {
        selectedAction = 2;
        EventBusUtils.post(new MasterLessonClassEntity(selectedAction));
      }

      @Override public void onCollection() {
        selectedAction = 3;
        EventBusUtils.post(new MasterLessonClassEntity(selectedAction));
      }

      @Override public void onSubscribe() {
        selectedAction = 4;
        EventBusUtils.post(new MasterLessonClassEntity(selectedAction));
      }
    });
  }

  @Override protected void loadData() {
    // Issues the single catalog request; the tabs are built only when its response arrives.
    requestCatalog();
  }

  private void requestCatalog() {
    HttpOnNextListener<LoadLessonCatalogEntity> callback =
        new HttpOnNextListener<LoadLessonCatalogEntity>() {
          @Override public void onNext(LoadLessonCatalogEntity loadLessonCatalogEntity) {
            // A null entity or a null catalog list shows an error toast and leaves the pager
            // without an adapter. An empty list still reaches showCatalog and produces no tabs.
            if (loadLessonCatalogEntity != null && loadLessonCatalogEntity.getLessonCatalogs() != null) {
              showCatalog(loadLessonCatalogEntity.getLessonCatalogs());
            } else {
              ToastUtils.show("数据加载有误请尝试重新打开页面");
            }
          }
        };

    // Requires a logged-in user, since getLoginEntity() is dereferenced without a check.
    MemberMobileLoginEntity user = TeacherApplication.getInstance().getLoginEntity();
    TypeQueryRequest request = new TypeQueryRequest(callback, this);
    // The request carries the lesson type together with the logged-in user's token and class id.
    request.setParams(lessonType, user.getToken(), user.getClassId());
    HttpManager.getInstance().doHttpDeal(request);
  }

  /**
   * Builds two lists indexed by catalog position: titles[i] labels the tab whose page is
   * fragments[i].
   */
  private void showCatalog(List<LoadLessonCatalogEntity.LessonCatalogsBean> catalogsBeans) {
    List<Fragment> fragments = new ArrayList<>();
    List<String> titles = new ArrayList<>();
    for (int i = 0; i < catalogsBeans.size(); i++) {
      // Titles are collected for every catalog before the type check, whatever the type is.
      titles.add(catalogsBeans.get(i).getName());
    }

    // Type 1 pages use the live-class fragment, while types 2 and 3 share the video-class
    // fragment. Each fragment gets the same type plus its own catalog id in its arguments bundle.
    switch (lessonType) {
      case 1:
        for (int i = 0; i < catalogsBeans.size(); i++) {
          LoadLessonCatalogEntity.LessonCatalogsBean bean = catalogsBeans.get(i);
          MasterLiveClassFragment fragment = new MasterLiveClassFragment();
          Bundle bundle = new Bundle();
          bundle.putInt("type", lessonType);
          bundle.putString("lessonCatalogId", bean.getLessonCatalogId());
          fragment.setArguments(bundle);
          fragments.add(fragment);
        }
        break;
      case 2:
      case 3:
        for (int i = 0; i < catalogsBeans.size(); i++) {
          LoadLessonCatalogEntity.LessonCatalogsBean bean = catalogsBeans.get(i);
          MasterVideoClassFragment fragment = new MasterVideoClassFragment();
          Bundle bundle = new Bundle();
          bundle.putInt("type", lessonType);
          bundle.putString("lessonCatalogId", bean.getLessonCatalogId());
          fragment.setArguments(bundle);
          fragments.add(fragment);
        }
        break;
      default:
        break;
    }

    CatalogPagerAdapter adapter =
        new CatalogPagerAdapter(getSupportFragmentManager(), fragments, titles);
    vpLesson.setAdapter(adapter);
    // Scrollable mode lets any number of catalogs fit as tabs. setupWithViewPager then takes the
    // tab labels from the adapter built above.
    tabCatalog.setTabMode(TabLayout.MODE_SCROLLABLE);
    tabCatalog.setupWithViewPager(vpLesson);
  }

  public int getSelectedAction() {
    // Returns the last menu code, or 0 if the menu has not been used.
    return selectedAction;
  }
}
