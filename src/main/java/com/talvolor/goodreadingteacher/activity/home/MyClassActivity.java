/*
 * Shows the teacher's classes in a pull-to-refresh list, and lets the teacher show a class code,
 * unbind a class, change a class's rank mode or switch to a class. A refresh posted at startup
 * calls onRefresh, which sends ClassListRequest, and its callback fills MyClassAdapter and stops
 * the spinner. Tapping a row goes to switchClass, which saves the updated login entity to
 * preferences, posts a ShiftClassEntity event, then requests a chat token whose callback stores it
 * and closes the screen. Unbind and rank-mode replies find their row again by class id through
 * findClassPosition. ClassesBean objects delivered by EventBus are appended to the list between
 * register in initView and unregister in onDestroy.
 */
package com.talvolor.goodreadingteacher.activity.home;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.TeacherApplication;
import com.talvolor.goodreadingteacher.request.ClassRequest2;
import com.talvolor.goodreadingteacher.request.ClassDeleteRequest;
import com.talvolor.goodreadingteacher.request.ClassListRequest;
import com.talvolor.goodreadingteacher.request.RankModeRequest;
import com.talvolor.goodreadingteacher.request.ClassSettingRequest;
import com.talvolor.goodreadingteacher.activity.login.ChoosePhaseActivity;
import com.talvolor.goodreadingteacher.adapter.MyClassAdapter;
import com.talvolor.goodreadingteacher.base.BaseActivity;
import com.talvolor.goodreadingteacher.entity.ChatTokenEntity;
import com.talvolor.goodreadingteacher.entity.MemberMobileLoginEntity;
import com.talvolor.goodreadingteacher.entity.ShiftClassEntity;
import com.talvolor.goodreadingteacher.entity.TeacherMyClassEntity;
import com.talvolor.goodreadingteacher.ui.ClassCodeDialog;
import com.talvolor.goodreadingteacher.ui.ClassManagerDialog;
import com.talvolor.goodreadingteacher.ui.MyClassRankDialog;
import com.talvolor.goodreadingteacher.utils.AppUtils;
import com.talvolor.goodreadingteacher.utils.DensityUtils;
import com.talvolor.goodreadingteacher.utils.EdgeSpacingDecoration;
import com.talvolor.goodreadingteacher.utils.EventBusUtils;
import com.talvolor.goodreadingteacher.utils.SharedPrefsUtils;
import com.talvolor.goodreadingteacher.utils.ToastUtils;
import com.google.gson.Gson;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.http.HttpManager;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Also serves as the swipe listener, so both the gesture and the posted startup refresh run the
 * same onRefresh.
 */
public class MyClassActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvRight)
    TextView tvRight;

    @BindView(R.id.srlMyClassPull)
    SwipeRefreshLayout srlMyClassPull;
    @BindView(R.id.rvMyClass)
    RecyclerView rvMyClass;
    @BindView(R.id.ivCreate)
    ImageView ivCreate;
    @BindView(R.id.ivBind)
    ImageView ivBind;

    /**
     * Assigned in initRecyclerView; every listener and callback below reads this field, so all of
     * them depend on initView having completed.
     */
    private MyClassAdapter adapter;

    /**
     * Its two options start ChoosePhaseActivity with the same type extras that ivCreate (1) and
     * ivBind (2) send.
     */
    private ClassManagerDialog chooseTypeDialog;
    private ClassCodeDialog qrCodeDialog;

    private MyClassRankDialog rankModeDialog;
    /**
     * Set when a row's rank button is tapped, and read by updateRankMode when the request is
     * sent; the success handler finds the row again by class id.
     */
    private int rankPosition;

    /**
     * Shared by every list request; it stops the spinner on both success and error, and on success
     * replaces the whole list.
     */
    private HttpOnNextListener classListCallback = new HttpOnNextListener<TeacherMyClassEntity>() {
        @Override
        public void onNext(TeacherMyClassEntity entity) {
            if (srlMyClassPull.isRefreshing()) {
                srlMyClassPull.setRefreshing(false);
            }
            if (entity != null) {
                List<TeacherMyClassEntity.ClassesBean> classes = entity.getClasses();
                // setNewData replaces the rows rather than appending them, so repeated refreshes
                // never duplicate a class.
                adapter.setNewData(classes);
            }

            // The empty layout is attached only once a response has arrived, so an empty list
            // before the first reply shows no placeholder.
            adapter.setEmptyView(R.layout.item_empty);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (srlMyClassPull.isRefreshing()) {
                srlMyClassPull.setRefreshing(false);
            }
        }
    };

    /**
     * Last step of switchClass: the entity is stored as JSON under chatData in the config
     * preferences, chat is connected with its token, and the activity finishes. A null entity
     * leaves the screen open.
     */
    private HttpOnNextListener chatTokenCallback = new HttpOnNextListener<ChatTokenEntity>() {
        @Override
        public void onNext(ChatTokenEntity entity) {
            if (entity != null) {
                // 给SharedPreferences的chatData赋值；
                SharedPrefsUtils.getInstance("config")
                        .putString2(
                                "chatData",
                                new Gson().toJson(entity));

                AppUtils.connectRongIM(entity.getChatToken());
                finish();
            }
        }
    };

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(Bundle savedIntanceState) {
        setContentView(R.layout.act_myclass);
        ButterKnife.bind(this);
        // Needed for onClassChange to receive classes; unregistered in onDestroy.
        EventBusUtils.register(this);

        initViews();
        // Dialogs are built before the RecyclerView so that the row listeners set up there can use
        // qrCodeDialog and rankModeDialog.
        initDialogs();

        initRecyclerView();
    }

    private void initViews() {
        tvTitle.setText(R.string.my_class);

        // The button stays invisible even though its icon and click listener are set; making it
        // visible would expose the chooseTypeDialog path.
        tvRight.setVisibility(View.INVISIBLE);
        Drawable drawable = getResources().getDrawable(R.drawable.my_class_add);
        tvRight.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseTypeDialog.show();
            }
        });

        ivCreate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ChoosePhaseActivity.class);
                // The dialog's onCreateClass sends the same value 1, and ivBind and onBindClass
                // send 2.
                intent.putExtra("type", 1);
                startActivity(intent);
            }
        });

        ivBind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ChoosePhaseActivity.class);
                intent.putExtra("type", 2);
                startActivity(intent);
            }
        });
    }

    private void initDialogs() {
        chooseTypeDialog = new ClassManagerDialog(context);
        chooseTypeDialog.setListener(new ClassManagerDialog.ClassManagerListener() {
            @Override
            public void onCreateClass() {
                Intent intent = new Intent(context, ChoosePhaseActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
            }

            @Override
            public void onBindClass() {
                Intent intent = new Intent(context, ChoosePhaseActivity.class);
                intent.putExtra("type", 2);
                startActivity(intent);
            }
        });

        qrCodeDialog = new ClassCodeDialog(context);

        rankModeDialog = new MyClassRankDialog(context);
        // The chosen mode is applied to the row whose index was recorded in rankPosition.
        rankModeDialog.setListener(new MyClassRankDialog.RankModeListener() {
            @Override
            public void onRankModeSelected(int rankMode) {
                updateRankMode(rankMode);
            }
        });
    }

    private void initRecyclerView() {
        srlMyClassPull.setOnRefreshListener(this);
        // Posted so that it runs after this method returns, by which time adapter is assigned.
        // setRefreshing(true) alone does not call the listener, hence the explicit onRefresh.
        srlMyClassPull.post(new Runnable() {
            @Override
            public void run() {
                srlMyClassPull.setRefreshing(true);
                onRefresh();
            }
        });

        rvMyClass.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        rvMyClass.addItemDecoration(new EdgeSpacingDecoration(DensityUtils.dpToPx(10.0F), 1, 0));
        // Starts with no data; the first list response fills it.
        adapter = new MyClassAdapter(R.layout.item_myclass, null);
        adapter.bindToRecyclerView(rvMyClass);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Each case reads the bean through the outer adapter field using the tapped row's
                // position.
                switch (view.getId()) {
                    case R.id.tvClassCode:
                        TeacherMyClassEntity.ClassesBean classesBean = (TeacherMyClassEntity.ClassesBean) MyClassActivity.this.adapter.getItem(position);
                        if (classesBean != null) {
                            // The title is the school name, a line break, then the class name with
                            // a fixed suffix; for school A and class B it reads A, newline, B plus
                            // the suffix.
                            qrCodeDialog.setData(
                                    1,
                                    classesBean.getClassId(),
                                    String.valueOf(
                                            new StringBuffer()
                                                    .append(classesBean.getSchoolName()).append("\n")
                                                    .append(classesBean.getClassName()).append("阅赞班级码")),
                                    classesBean.getActiveCode(),
                                    classesBean.getQrcodeImageUrl());
                            qrCodeDialog.show();
                        }
                        break;

                    case R.id.tvUnbind:
                        confirmUnbind(position);
                        break;

                    case R.id.tvRankResource:
                        // Recorded before the editability check, so it changes even when the
                        // dialog is not shown; updateRankMode reads it once a mode is picked.
                        rankPosition = position;
                        TeacherMyClassEntity.ClassesBean classBean = (TeacherMyClassEntity.ClassesBean) MyClassActivity.this.adapter.getItem(position);
                        // The dialog opens only when the class bean allows a rank-mode update,
                        // with the class's current mode preselected.
                        if (classBean != null && classBean.isIsUpdateRankMode()) {
                            rankModeDialog.selectRankMode(classBean.getRankMode());
                            rankModeDialog.show();
                        }
                        break;

                    default:
                        break;
                }
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TeacherMyClassEntity.ClassesBean classesBean = (TeacherMyClassEntity.ClassesBean) MyClassActivity.this.adapter.getItem(position);
                if (classesBean != null) {
                    // No check against the current class, so tapping the already selected class
                    // still sends a switch request.
                    switchClass(classesBean.getClassId(), classesBean.getPhase());
                }
            }
        });
    }

    @Override
    protected void loadData() {

    }

    /**
     * Sends the cached user's token and current class id; getLoginEntity() is dereferenced without a null
     * check.
     */
    private void requestClassList() {
        ClassListRequest request = new ClassListRequest(classListCallback, this);
        MemberMobileLoginEntity user = TeacherApplication.getInstance().getLoginEntity();
        request.setParams(user.getToken(), user.getClassId());
        HttpManager.getInstance().doHttpDeal(request);
    }

    /**
     * 班级切换<br/>
     */
    private void switchClass(final String classId, final int phase) {
        // Runs only on success. It updates the cached login entity in place, so requestChatToken,
        // called at the end, reads the new class id.
        HttpOnNextListener callback = new HttpOnNextListener<MemberMobileLoginEntity>() {
            @Override
            public void onNext(MemberMobileLoginEntity entity) {
                ToastUtils.show("切换班级成功！");

                MemberMobileLoginEntity user = TeacherApplication.getInstance().getLoginEntity();
                // The simulate flag is cleared along with the new class id and phase before the
                // user is saved as JSON.
                user.setSimulate(false);
                user.setClassId(classId);
                user.setPhase(phase);

                // 给SharedPreferences的user赋值；
                SharedPrefsUtils.getInstance("config")
                        .putString2(
                                "user",
                                new Gson().toJson(user));

                // Subscribers receive the new phase before the chat token is requested.
                EventBusUtils.post(new ShiftClassEntity(phase));

                requestChatToken();
            }
        };
        ClassSettingRequest request = new ClassSettingRequest(callback, this);
        request.setParams(TeacherApplication.getInstance().getLoginEntity().getToken(), classId);
        HttpManager.getInstance().doHttpDeal(request);
    }

    private void requestChatToken() {
        ClassRequest2 request = new ClassRequest2(chatTokenCallback, this);
        MemberMobileLoginEntity user = TeacherApplication.getInstance().getLoginEntity();
        // Relies on switchClass having already written the new class id into the login entity.
        request.setParams(user.getToken(), user.getClassId());
        HttpManager.getInstance().doHttpDeal(request);
    }

    private void confirmUnbind(final int position) {
        TeacherMyClassEntity.ClassesBean classesBean = (TeacherMyClassEntity.ClassesBean) adapter.getItem(position);
        if (classesBean != null) {
            String classId = TeacherApplication.getInstance().getLoginEntity().getClassId();
            // The currently selected class cannot be unbound: a toast asks the user to switch
            // first, and no dialog appears.
            if (classesBean.getClassId().equals(classId)) {
                ToastUtils.show("请切换班级后再解绑此班级！");
                return;
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle("温馨提示");
            builder.setMessage("确定要解绑班级吗?");
            // Only the positive button unbinds; the position captured here is read again in
            // unbindClass after the dialog closes.
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    unbindClass(position);
                }
            });
            builder.setNegativeButton("取消", null);
            builder.show();
        }
    }

    /**
     * 解绑班级<br/>
     */
    private void unbindClass(final int position) {
        // The id is read before sending, and the success handler searches by that id, because a
        // refresh or onClassChange can change the list while the request is pending.
        final String classId = ((TeacherMyClassEntity.ClassesBean) adapter.getItem(position)).getClassId();
        HttpOnNextListener callback = new HttpOnNextListener<MemberMobileLoginEntity>() {
            @Override
            public void onNext(MemberMobileLoginEntity entity) {
                ToastUtils.show("解绑成功！");
                // Removes the row that currently holds the unbound class, if it is still listed.
                int index = findClassPosition(classId);
                if (index >= 0) {
                    adapter.remove(index);
                }
            }
        };
        ClassDeleteRequest request = new ClassDeleteRequest(callback, this);
        request.setParams(TeacherApplication.getInstance().getLoginEntity().getToken(),
                classId);
        HttpManager.getInstance().doHttpDeal(request);
    }

    /**
     * 设置班级的排名模式<br/>
     */
    private void updateRankMode(final int rankMode) {
        // rankPosition is resolved to a class id now; for example, a tap on row 2 sends row 2's id
        // even if the list is refreshed before the reply.
        final String classId = ((TeacherMyClassEntity.ClassesBean) adapter.getItem(rankPosition)).getClassId();
        HttpOnNextListener callback = new HttpOnNextListener<MemberMobileLoginEntity>() {
            @Override
            public void onNext(MemberMobileLoginEntity entity) {
                // The local row changes only after the server accepts; the bean of the class that
                // was sent gets the new mode and that row is rebound.
                int index = findClassPosition(classId);
                if (index >= 0) {
                    TeacherMyClassEntity.ClassesBean classesBean = (TeacherMyClassEntity.ClassesBean) adapter.getItem(index);
                    classesBean.setRankMode(rankMode);
                    adapter.notifyItemChanged(index);
                }
            }
        };
        RankModeRequest request = new RankModeRequest(callback, this);
        MemberMobileLoginEntity user = TeacherApplication.getInstance().getLoginEntity();
        // Order is rank mode, token, then the id of the class whose rank button was tapped.
        request.setParams(rankMode, user.getToken(), classId);
        HttpManager.getInstance().doHttpDeal(request);
    }

    /**
     * Linear scan of the current data: returns the first index whose class id equals classId, or
     * -1 when the list is empty or no row matches. Null beans are skipped.
     */
    private int findClassPosition(String classId) {
        for (int i = 0; i < adapter.getData().size(); i++) {
            TeacherMyClassEntity.ClassesBean bean = (TeacherMyClassEntity.ClassesBean) adapter.getItem(i);
            if (bean != null && classId.equals(bean.getClassId())) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void onRefresh() {
        // Each refresh, swiped or posted, sends a new list request that reports to
        // classListCallback.
        requestClassList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView.
        EventBusUtils.unregister(this);
    }

    /**
     * Delivered on the main thread, so the adapter is changed only there; each posted bean is
     * appended at the end with no duplicate check.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClassChange(TeacherMyClassEntity.ClassesBean classesBean) {
        if (classesBean != null) {
            adapter.addData(classesBean);
        }
    }
}
