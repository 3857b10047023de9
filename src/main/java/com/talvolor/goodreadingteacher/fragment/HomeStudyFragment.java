/*
 * Shows the study-task home page: a banner chosen by the teacher's phase, above a two-column grid
 * of menu entries loaded from the server. initView registers on the event bus, sets the banner
 * from the login entity, and creates an empty adapter. loadData sends a ClassDetailRequest3 with
 * the login token and class id, and menuCallback puts the returned menus into that adapter. A
 * ShiftClassEntity event updates the banner and reloads. Because the callback writes into the
 * adapter created in initView, initView must run before a reply arrives.
 */
package com.talvolor.goodreadingteacher.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.TeacherApplication;
import com.talvolor.goodreadingteacher.request.ClassDetailRequest3;
import com.talvolor.goodreadingteacher.adapter.HomeStudyAdapter;
import com.talvolor.goodreadingteacher.base.BaseFragment;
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

public class HomeStudyFragment extends BaseFragment {

    public static final String tag = HomeStudyFragment.class.getSimpleName();
    @BindView(R.id.ivBanner) ImageView ivBanner;
    @BindView(R.id.rvHomeStudy) RecyclerView rvHomeStudy;

    private HomeStudyAdapter adapter;

    /**
     * A null entity leaves the grid as it is. Otherwise the returned menus replace all current
     * items through setNewData.
     */
    private HttpOnNextListener menuCallback = new HttpOnNextListener<TeacherTaskMenuEntity>() {
        @Override
        public void onNext(TeacherTaskMenuEntity entity) {
            if (entity != null) {
                List<MenuEntity> data = entity.getMenus();
                adapter.setNewData(data);
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.frag_home_study, container, false);
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroy, so onShift events reach this fragment
        // only between those two points.
        EventBusUtils.register(this);
        int phase = TeacherApplication.getInstance().getLoginEntity().getPhase();
        updateBanner(phase);

        rvHomeStudy.setLayoutManager(new GridLayoutManager(activity, 2));
        // The adapter starts with no data, and its items arrive later through menuCallback.
        adapter = new HomeStudyAdapter(R.layout.item_home_study, null, 1);
        rvHomeStudy.setAdapter(adapter);

        // 学习任务item分割线
        rvHomeStudy.addItemDecoration(new GridSpacingBottomItemDecoration(2, DensityUtils.dpToPx(5), DensityUtils.dpToPx(190), DensityUtils.dpToPx(8), DensityUtils.dpToPx(40), DensityUtils.dpToPx(40)));

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The listener's adapter parameter shadows the field, so the item is read through
                // HomeStudyFragment.this.adapter and cast to MenuEntity.
                MenuEntity entity = (MenuEntity) HomeStudyFragment.this.adapter.getItem(position);
                AppUtils.openMenuEntity(activity, entity);
            }
        });
    }

    /**
     * Phase 1 selects the kindergarten banner. Any other value, such as 0 or 2, selects the
     * primary banner.
     */
    private void updateBanner(int phase) {
        if (phase == 1) {
            ivBanner.setImageResource(R.drawable.famous_banner_kindergarten);
        } else {
            ivBanner.setImageResource(R.drawable.famous_banner_primary);
        }
    }

    @Override
    protected void loadData() {
        // The cast requires the host activity to be an RxAppCompatActivity. The request is built
        // with that activity, and its reply goes to menuCallback.
        ClassDetailRequest3 classDetailRequest = new ClassDetailRequest3(menuCallback, (RxAppCompatActivity) activity);
        MemberMobileLoginEntity loginEntity = TeacherApplication.getInstance().getLoginEntity();
        classDetailRequest.setParams(loginEntity.getToken(), loginEntity.getClassId());
        HttpManager.getInstance().doHttpDeal(classDetailRequest);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    /**
     * Runs on the main thread, so the banner and adapter can be updated directly. A null entity
     * skips the banner change but still reloads the menus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShift(ShiftClassEntity entity) {
        if (entity != null) {
            int phase = entity.getPhase();
            updateBanner(phase);
        }
        loadData();
    }
}
