/*
 * Lets the user edit which home menus are in use. The top grid holds the current menus passed in
 * the intent, and the bottom grid holds the server's remaining menus. In edit mode, tapping an
 * item's child control moves it between the two grids. The title-bar button toggles editing:
 * entering it sets edit mode on both adapters and enables drag reordering of the top grid, while
 * leaving it saves the top grid's function numbers in order and posts a HomeMenuUpdateEntity on
 * success. Outside edit mode, tapping an item opens that menu. A full-screen guidance overlay
 * appears until each member dismisses it once.
 */
package com.talvolor.goodreadingteacher.activity.home;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.TeacherApplication;
import com.talvolor.goodreadingteacher.request.ClassDetailRequest;
import com.talvolor.goodreadingteacher.request.MenusUpdateRequest;
import com.talvolor.goodreadingteacher.adapter.HomeMenuEditAdapter;
import com.talvolor.goodreadingteacher.base.BaseActivity;
import com.talvolor.goodreadingteacher.entity.HomeMenuUpdateEntity;
import com.talvolor.goodreadingteacher.entity.MemberMobileLoginEntity;
import com.talvolor.goodreadingteacher.entity.MenuEntity;
import com.talvolor.goodreadingteacher.entity.TeacherHomeEntity;
import com.talvolor.goodreadingteacher.utils.ToastUtils;
import com.talvolor.goodreadingteacher.utils.EventBusUtils;
import com.talvolor.goodreadingteacher.utils.GridSpacingBottomItemDecoration;
import com.talvolor.goodreadingteacher.utils.SharedPrefsUtils;
import com.talvolor.goodreadingteacher.utils.DensityUtils;
import com.talvolor.goodreadingteacher.utils.AppUtils;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.http.HttpManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页菜单编辑界面
 *
 */
public class HomeMenuEditActivity extends BaseActivity {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.rvMyMenu)
    RecyclerView rvMyMenu;
    @BindView(R.id.rvAddMenu)
    RecyclerView rvAddMenu;

    /**
     * Read by the item click listeners, where true suppresses opening a menu, and flipped by the
     * title-bar button.
     */
    private boolean editing;// 标识是否处于编辑模式
    /**
     * The menus in use when the screen opened; it fills the top grid and filters the server list
     * in requestMenus.
     */
    private List<MenuEntity> myMenus;//我正在使用的菜单
    private HomeMenuEditAdapter myMenuAdapter;
    private HomeMenuEditAdapter addMenuAdapter;

    @Override
    protected void initData() {
        myMenus = new ArrayList<>();
        // The "data" extra must be a non-null, non-empty list; its last entry is dropped, so a
        // list of 5 yields 4 menus.
        List<MenuEntity> data = (List<MenuEntity>) getIntent().getSerializableExtra("data");
        myMenus.addAll(data);
        myMenus.remove(myMenus.size() - 1);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.act_home_menu_edit);
        ButterKnife.bind(this);
        showGuidance();
        initTitleBar();
        initRecyclerViews();
    }

    private void showGuidance() {
        String memberId = TeacherApplication.getInstance().getLoginEntity().getMemberId();
        // The key is the member id plus a fixed suffix, so each member on the device sees the
        // overlay until they dismiss it.
        boolean isShownEditGesture = SharedPrefsUtils.getInstance("config").getBoolean(memberId + "isShowEditGesture");
        if (!isShownEditGesture) {
            final ImageView guidanceView = new ImageView(context);
            guidanceView.setImageResource(R.drawable.menu_guidance);
            guidanceView.setScaleType(ImageView.ScaleType.FIT_XY);
            guidanceView.setBackgroundColor(Color.parseColor("#cc000000"));
            guidanceView.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            AppUtils.addViewToActivity(this, guidanceView);
            guidanceView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppUtils.removeViewFromActivity(HomeMenuEditActivity.this, guidanceView);
                    // The flag is written only when the overlay is tapped; leaving without tapping
                    // shows it again next time.
                    SharedPrefsUtils.getInstance("config").putBoolean2(memberId + "isShowEditGesture", true);
                }
            });
        }
    }

    private void initTitleBar() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tvTitle.setText(R.string.all_application);
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setBackgroundResource(R.drawable.home_menu_edit_shape);
        tvRight.setTextColor(Color.parseColor("#f66b4f"));
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tvRight.getLayoutParams();
        params.setMargins(0, 0, DensityUtils.dpToPx(10.0F), 0);
        tvRight.setLayoutParams(params);
        tvRight.setText(R.string.edit);
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both adapters switch mode before saving, and drag is toggled last, so the save
                // reads the top grid in its final order.
                editing = !editing;
                myMenuAdapter.setEditMode(editing);
                addMenuAdapter.setEditMode(editing);
                if (editing) {
                    tvRight.setText(R.string.complete);
                } else {
                    tvRight.setText(R.string.edit);
                    // Saves on every exit from edit mode, even when nothing changed.
                    saveMenus();
                }
                setDragEnabled(editing);
            }
        });
    }

    private void initRecyclerViews() {
        //1.初始化分割线
        GridSpacingBottomItemDecoration decoration = new GridSpacingBottomItemDecoration(5, DensityUtils.dpToPx(4.0F), 0, 0, DensityUtils.dpToPx(12.0F), DensityUtils.dpToPx(12.0F));
        //2.初始化我正在使用的菜单RecyclerView
        rvMyMenu.setLayoutManager(new GridLayoutManager(context, 5));
        myMenuAdapter = new HomeMenuEditAdapter(myMenus);
        myMenuAdapter.setAddMode(false);
        rvMyMenu.setAdapter(myMenuAdapter);
        rvMyMenu.addItemDecoration(decoration);
        myMenuAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                MenuEntity item = (MenuEntity) myMenuAdapter.getItem(position);
                // Refuses removal when only one menu is left or the item is null, so the top grid
                // never becomes empty.
                if (item == null || myMenuAdapter.getItemCount() <= 1) {
                    ToastUtils.show("\u81f3\u5c11\u6709\u4e00\u4e2a\u529f\u80fd");
                    return;
                }
                // The item is added to the bottom grid before it is removed from the top, so it is
                // never in neither list.
                addMenuAdapter.addData(item);
                myMenuAdapter.remove(position);
            }
        });
        myMenuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MenuEntity item = (MenuEntity) myMenuAdapter.getItem(position);
                if (!editing) {//非编辑模式, 直接打开菜单
                    AppUtils.openMenuEntity(context, item);
                }
            }
        });
        //3.初始化可添加的菜单RecyclerView
        rvAddMenu.setLayoutManager(new GridLayoutManager(context, 5));
        // Starts empty; requestMenus fills it once the server responds.
        addMenuAdapter = new HomeMenuEditAdapter(null);
        addMenuAdapter.setAddMode(true);
        rvAddMenu.setAdapter(addMenuAdapter);
        rvAddMenu.addItemDecoration(decoration);
        addMenuAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                MenuEntity item = (MenuEntity) addMenuAdapter.getItem(position);
                // Caps the menus in use at 14; with 14 already in the top grid, the add is refused
                // with a toast.
                if (item == null || myMenuAdapter.getItemCount() >= 14) {
                    ToastUtils.show("\u6700\u591a\u6dfb\u52a014\u4e2a");
                    return;
                }
                myMenuAdapter.addData(item);
                addMenuAdapter.remove(position);
            }
        });
        addMenuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MenuEntity item = (MenuEntity) addMenuAdapter.getItem(position);
                if (!editing) {//非编辑模式, 直接打开菜单
                    AppUtils.openMenuEntity(context, item);
                }
            }
        });
    }

    @Override
    protected void loadData() {
        // Fetches the full menu list so the bottom grid can show what is not yet in use.
        requestMenus();
    }

    private void requestMenus() {
        HttpOnNextListener<TeacherHomeEntity> menuCallback = new HttpOnNextListener<TeacherHomeEntity>() {
            @Override
            public void onNext(TeacherHomeEntity menuListEntity) {
                if (menuListEntity != null) {
                    List<MenuEntity> teacherMenus = menuListEntity.getMenuIcons();
                    if (teacherMenus != null) {
                        // Drops every server menu equal, by MenuEntity.equals, to one in myMenus,
                        // leaving only menus that can be added.
                        teacherMenus.removeAll(myMenus);//移除我正在使用的菜单
                        addMenuAdapter.setNewData(teacherMenus);
                    }
                }
            }
        };
        MemberMobileLoginEntity user = TeacherApplication.getInstance().getLoginEntity();
        ClassDetailRequest menusRequest = new ClassDetailRequest(menuCallback, this);
        menusRequest.setParams(user.getToken(), user.getClassId());
        HttpManager.getInstance().doHttpDeal(menusRequest);
    }

    private void setDragEnabled(boolean dragEnabled) {
        if (dragEnabled) {
            // 1.初始化拖动和滑动
            ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(myMenuAdapter);
            ItemTouchHelper mItemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
            mItemTouchHelper.attachToRecyclerView(rvMyMenu);
            // 2.开启拖动
            myMenuAdapter.enableDragItem(mItemTouchHelper, R.id.rl, dragEnabled);
        } else {
            myMenuAdapter.disableDragItem();
        }
    }

    private void saveMenus() {
        HttpOnNextListener callback = new HttpOnNextListener() {
            @Override
            public void onNext(Object object) {
                ToastUtils.show("\u8bbe\u7f6e\u83dc\u5355\u6210\u529f\uff01");
                // Posted only on success, so listeners refresh the home menus only after the
                // server accepted the new order.
                EventBusUtils.post(new HomeMenuUpdateEntity(true));
            }
        };
        MemberMobileLoginEntity user = TeacherApplication.getInstance().getLoginEntity();
        List<Integer> functionNos = new ArrayList<>();
        // Function numbers are collected in display order, which drag reordering sets; null items
        // are skipped.
        for (int i = 0; i < myMenuAdapter.getItemCount(); i++) {
            MenuEntity item = (MenuEntity) myMenuAdapter.getItem(i);
            if (item != null) {
                functionNos.add(item.getFunctionNo());
            }
        }
        MenusUpdateRequest request = new MenusUpdateRequest(callback, this);
        // Sends token, class id and the ordered function numbers; the server list order is the
        // saved menu order.
        request.setParams(user.getToken(), user.getClassId(), functionNos);
        HttpManager.getInstance().doHttpDeal(request);
    }
}
