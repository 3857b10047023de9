/*
 * Shows the class's menu entries as a two-column grid and opens the tapped entry. onCreateView
 * binds the view, and initView builds the grid and its adapter. loadData fetches the menu list for
 * the logged-in user's token and class id, and the response replaces the adapter's items. The
 * fragment also listens on the event bus for class-switch events and fetches the menus again, so
 * the grid follows the class currently stored in the login entity.
 */
package com.talvolor.goodreadingteacher.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.TeacherApplication;
import com.talvolor.goodreadingteacher.base.BaseFragment;
import com.talvolor.goodreadingteacher.request.ClassInfoRequest5;
import com.talvolor.goodreadingteacher.adapter.HomeStudyAdapter;
import com.talvolor.goodreadingteacher.entity.MemberMobileLoginEntity;
import com.talvolor.goodreadingteacher.entity.MenuEntity;
import com.talvolor.goodreadingteacher.entity.ShiftClassEntity;
import com.talvolor.goodreadingteacher.entity.TeacherTaskMenuEntity;
import com.talvolor.goodreadingteacher.utils.AppUtils;
import com.talvolor.goodreadingteacher.utils.DensityUtils;
import com.talvolor.goodreadingteacher.utils.EventBusUtils;
import com.talvolor.goodreadingteacher.utils.GridSpacingBottomItemDecoration;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.http.HttpManager;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页班级.
 */
public class HomeClassFragment extends BaseFragment {

    public static final String TAG = HomeClassFragment.class.getSimpleName();

    @BindView(R.id.rvHomeClass)
    RecyclerView rvHomeClass;

    /**
     * Created with no items in initView; loadMenus replaces its whole list on each response, so
     * items do not pile up across reloads.
     */
    private HomeStudyAdapter menuAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_home_class, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroy, so onShift can be delivered from the
        // moment the view is set up until the fragment is destroyed.
        EventBusUtils.register(this);
        // The first argument, 2, matches the grid's span count set on the next line; the spacing
        // values are converted from dp to pixels for the current screen density.
        rvHomeClass.addItemDecoration(new GridSpacingBottomItemDecoration(2,
                DensityUtils.dpToPx(15.0F), DensityUtils.dpToPx(140.0F), 0,
                DensityUtils.dpToPx(40.0F), DensityUtils.dpToPx(40.0F)));
        rvHomeClass.setLayoutManager(new GridLayoutManager(activity, 2));
        menuAdapter = new HomeStudyAdapter(R.layout.item_home_class, null, 2);
        rvHomeClass.setAdapter(menuAdapter);
        menuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Looks the entry up by adapter position at click time, so it reflects the latest
                // list set by loadMenus.
                MenuEntity menuEntity = menuAdapter.getItem(position);
                AppUtils.openMenuEntity(activity, menuEntity);
            }
        });
    }

    @Override
    protected void loadData() {
        loadMenus();
    }

    private void loadMenus() {
        HttpOnNextListener callback = new HttpOnNextListener<TeacherTaskMenuEntity>() {
            @Override
            public void onNext(TeacherTaskMenuEntity teacherTaskMenuEntity) {
                // A null response leaves the current grid as it is instead of clearing it.
                if (null != teacherTaskMenuEntity) {
                    List<MenuEntity> menus = teacherTaskMenuEntity.getMenus();
                    menuAdapter.setNewData(menus);
                }
            }
        };
        // The host activity has to be an RxAppCompatActivity; any other host makes this cast throw
        // ClassCastException.
        ClassInfoRequest5 request = new ClassInfoRequest5(callback, (RxAppCompatActivity) activity);
        // Token and class id are read fresh on every call, so after a class switch the request
        // asks for the newly selected class.
        MemberMobileLoginEntity user = TeacherApplication.getInstance().getLoginEntity();
        request.setParams(user.getToken(), user.getClassId());
        HttpManager.getInstance().doHttpDeal(request);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShift(ShiftClassEntity classEntity) {
        loadMenus();
    }

}
