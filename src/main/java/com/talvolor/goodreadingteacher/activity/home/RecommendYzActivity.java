/*
 * Lists the classes returned by ClassSummaryRequest, with three summary counts above the list, and
 * lets the teacher share a class code or edit a class remark. Loading starts from a posted refresh
 * at startup and runs again on each swipe. loadClasses fills the counts, the list and an empty
 * view that has its own create button. A row tap leads through ClassCodeDialog and ShareDialog to
 * a WeChat share, and a child tap opens RemarkEditDialog, whose save goes to the server before the
 * row changes. The activity stays registered on EventBus from initView to onDestroy, so
 * onClassChange can append a newly created class and offer to share it.
 */
package com.talvolor.goodreadingteacher.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.TeacherApplication;
import com.talvolor.goodreadingteacher.activity.login.ChoosePhaseActivity;
import com.talvolor.goodreadingteacher.adapter.RecommendYzAdapter;
import com.talvolor.goodreadingteacher.request.ClassSummaryRequest;
import com.talvolor.goodreadingteacher.request.CommentRecommendRequest;
import com.talvolor.goodreadingteacher.base.BaseActivity;
import com.talvolor.goodreadingteacher.entity.MemberMobileLoginEntity;
import com.talvolor.goodreadingteacher.entity.TeacherPromotionClassRecommandClassListEntity;
import com.talvolor.goodreadingteacher.ui.ClassCodeDialog;
import com.talvolor.goodreadingteacher.ui.RemarkEditDialog;
import com.talvolor.goodreadingteacher.ui.ShareDialog;
import com.talvolor.goodreadingteacher.utils.EventBusUtils;
import com.talvolor.goodreadingteacher.utils.ToastUtils;
import com.talvolor.goodreadingteacher.utils.WeChatShare;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.http.HttpManager;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RecommendYzActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener{

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.ivCreateClass)
    ImageView ivCreateClass;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvRecommandClassNum)
    TextView tvRecommandClassNum;
    @BindView(R.id.tvInviteStudentNum)
    TextView tvInviteStudentNum;
    @BindView(R.id.tvRecommandPoint)
    TextView tvRecommandPoint;
    @BindView(R.id.srlRefresh)
    SwipeRefreshLayout srlRefresh;
    @BindView(R.id.rvClass)
    RecyclerView rvClass;

    /**
     * Starts with no data. Each response replaces its list and onClassChange appends to it, and
     * row positions from the click callbacks index into it.
     */
    private RecommendYzAdapter adapter;

    @Override
    protected void initData(){
    }

    @Override
    protected void initView(Bundle savedInstanceState){
        setContentView(R.layout.act_recommend_yz);
        ButterKnife.bind(this);
        // Undone in onDestroy, so events stop reaching the activity once it is destroyed.
        EventBusUtils.register(this);
        initListeners();
        initList();

        // Header create button. loadClasses hides it while the list is empty, because the empty
        // view carries a button that does the same.
        ivCreateClass.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ChoosePhaseActivity.class);
                intent.putExtra("type", 3);
                startActivity(intent);
            }
        });
    }

    private void initListeners(){
        ivBack.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                finish();
            }
        });
        tvTitle.setText(R.string.recommend_yz);
    }

    private void initList(){
        srlRefresh.setOnRefreshListener(this);
        // Posted so it runs after initList returns, once the adapter below exists. The spinner is
        // switched on by hand because a refresh started from code does not call onRefresh by
        // itself.
        srlRefresh.post(new Runnable(){
            @Override
            public void run() {
                srlRefresh.setRefreshing(true);
                onRefresh();
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(context,
                LinearLayoutManager.VERTICAL, false);
        rvClass.setLayoutManager(layoutManager);
        // A null list counts as empty until the first response.
        adapter = new RecommendYzAdapter(R.layout.item_recommend_yz, null);
        rvClass.setAdapter(adapter);
        // A tap on the row body starts the share flow. getItem gives null for a position outside
        // the data, and showShareDialog answers that with a toast.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //分享
                TeacherPromotionClassRecommandClassListEntity.ClassesBean data =
                        (TeacherPromotionClassRecommandClassListEntity.ClassesBean)RecommendYzActivity.this.adapter.getItem(position);
                showShareDialog(data);
            }
        });
        // A tap on a child view of a row opens the remark editor. Its title is the school and
        // class name joined by a space, such as "No. 1 School Class 3", and it is prefilled with
        // the current remark and message flag.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, final int position) {
                //编辑备注
                final TeacherPromotionClassRecommandClassListEntity.ClassesBean data =
                        (TeacherPromotionClassRecommandClassListEntity.ClassesBean)RecommendYzActivity.this.adapter.getItem(position);
                if(data != null) {
                    RemarkEditDialog dialog = new RemarkEditDialog(context, data.getSchoolName() + " " + data.getClassName(),
                            data.getComment(), data.isIsNeedRecommendMessage());
                    dialog.setListener(new RemarkEditDialog.RemarkSaveListener(){
                        @Override
                        public void onSave(String comment, boolean isNeedRecommendMessage) {
                            // classId is taken from the item when the dialog opens. It also
                            // identifies the row to refresh once the save succeeds.
                            updateClassComment(position, comment, isNeedRecommendMessage, data.getClassId());
                        }
                    });
                    dialog.show();
                }else{
                    // Shown when the position no longer maps to a row, for instance after a
                    // refresh replaced the list.
                    ToastUtils.show("班级数据有误，请尝试刷新！");
                }
            }
        });
    }

    @Override
    protected void loadData(){
    }

    /**
     * Opens the class-code dialog for one class, or shows a toast for a null class. The dialog
     * title is the school name, a line break, then the class name with a fixed suffix. When
     * sharing is picked there, the code passed back is appended to the share link, and both WeChat
     * targets send the same title, text and link.
     */
    private void showShareDialog(TeacherPromotionClassRecommandClassListEntity.ClassesBean data){
        if(data != null){
            ClassCodeDialog dialog = new ClassCodeDialog(context);
            dialog.setData(2, data.getClassId(),
                    String.valueOf(new StringBuffer().append(data.getSchoolName()).append("\n")
                            .append(data.getClassName()).append("阅赞班级码")), data.getActiveCode(),
                    data.getQrcodeImageUrl());
            dialog.setListener(new ClassCodeDialog.ClassCodeListener(){
                @Override
                public void onShareCode(String code){
                    ShareDialog shareDialog = new ShareDialog(context);
                    shareDialog.setListener(new ShareDialog.ShareListener(){
                        @Override
                        public void onShareToFriend(){
                            WeChatShare.getInstance().shareWebpageWithThumbUrl("我在阅赞为你建好了班级，快来认领哦！",
                                    "阅赞是一款聚焦学生阅读行为，智能管理阅读的平台，让学生阅读数据化、透明化、可视化。",
                                    "https://app.example/tm/Share/TeacherRecommandIndex/"+code,
                                    R.mipmap.ic_launcher, 0);
                        }

                        @Override
                        public void onShareToMoments(){
                            // Differs from onShareToFriend only in the last argument.
                            WeChatShare.getInstance().shareWebpageWithThumbUrl("我在阅赞为你建好了班级，快来认领哦！",
                                    "阅赞是一款聚焦学生阅读行为，智能管理阅读的平台，让学生阅读数据化、透明化、可视化。",
                                    "https://app.example/tm/Share/TeacherRecommandIndex/"+code,
                                    R.mipmap.ic_launcher, 1);
                        }
                    });
                    shareDialog.show();
                }
            });
            dialog.show();
        }else{
            ToastUtils.show("班级信息有误，请重新加载！");
        }
    }

    /**
     * Runs on each swipe and once from the posted startup call, and each call sends a new request.
     */
    @Override
    public void onRefresh(){
        loadClasses();
    }

    private void loadClasses(){
        // Built per call, so each refresh has its own listener. Both onNext and onError end the
        // spinner, so a failed load does not leave it spinning.
        HttpOnNextListener callback = new HttpOnNextListener<TeacherPromotionClassRecommandClassListEntity>(){
            @Override
            public void onNext(TeacherPromotionClassRecommandClassListEntity result){
                if(srlRefresh.isRefreshing()){
                    srlRefresh.setRefreshing(false);
                }
                if(result != null){
                    List<TeacherPromotionClassRecommandClassListEntity.ClassesBean> classes = result.getClasses();
                    // With no classes the header button is hidden, leaving the empty view's button
                    // as the only create action.
                    if(classes == null || classes.size() == 0){
                        ivCreateClass.setVisibility(View.GONE);
                    }else{
                        ivCreateClass.setVisibility(View.VISIBLE);
                    }
                    tvRecommandClassNum.setText(String.valueOf(result.getRecommandClassNum()));
                    tvInviteStudentNum.setText(String.valueOf(result.getInviteStudentNum()));
                    tvRecommandPoint.setText(String.valueOf(result.getRecommandPoint()));
                    // Replaces the whole list. A null classes list is treated as empty.
                    adapter.setNewData(classes);
                }
                // A fresh empty view is inflated and set on every delivered response, including a
                // null result, replacing the previous one.
                View empty = LayoutInflater.from(context).inflate(
                        R.layout.item_empty_recomm, null);
                empty.findViewById(R.id.ivCreateClass).setOnClickListener(new View.OnClickListener(){
                    @Override
                    public void onClick(View v){
                        Intent intent = new Intent(context, ChoosePhaseActivity.class);
                        intent.putExtra("type", 3);
                        startActivity(intent);
                    }
                });
                adapter.setEmptyView(empty);
            }

            @Override
            public void onError(Throwable e){
                super.onError(e);
                if(srlRefresh.isRefreshing()){
                    srlRefresh.setRefreshing(false);
                }
            }
        };

        // Needs a logged-in entity, whose token and class id select the data.
        MemberMobileLoginEntity user = TeacherApplication.getInstance().getLoginEntity();
        ClassSummaryRequest request = new ClassSummaryRequest(callback, this);
        request.setParams(user.getToken(), user.getClassId());
        HttpManager.getInstance().doHttpDeal(request);
    }

    /**
     * Sends the remark and message flag for classId. The local row is updated only in onNext, so a
     * failed request leaves the old remark on screen.
     */
    private void updateClassComment(final int position, final String comment,
                                    final boolean isNeedRecommendMessage, final String classId){
        // The response body is not read; a delivered response is taken as success.
        HttpOnNextListener callback = new HttpOnNextListener<MemberMobileLoginEntity>(){
            @Override
            public void onNext(MemberMobileLoginEntity result){
                // Looks the item up again by classId when the response arrives. The local row is
                // changed only after the server call succeeds. No match leaves the list untouched.
                for(int i = 0; classId != null && i < adapter.getData().size(); i++){
                    TeacherPromotionClassRecommandClassListEntity.ClassesBean data =
                            (TeacherPromotionClassRecommandClassListEntity.ClassesBean)adapter.getItem(i);
                    if(data != null && classId.equals(data.getClassId())){
                        data.setComment(comment);
                        data.setIsNeedRecommendMessage(isNeedRecommendMessage);
                        adapter.notifyItemChanged(i);
                        break;
                    }
                }
            }
        };

        MemberMobileLoginEntity user = TeacherApplication.getInstance().getLoginEntity();
        CommentRecommendRequest request = new CommentRecommendRequest(callback, this);
        // The token comes from the logged-in entity, but the class is the one the dialog was
        // opened for, not the user's own class id.
        request.setParams(user.getToken(), classId, comment, isNeedRecommendMessage);
        HttpManager.getInstance().doHttpDeal(request);
    }

    @Override
    protected void onDestroy(){
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    //添加班级后，通知更新显示
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClassChange(TeacherPromotionClassRecommandClassListEntity.ClassesBean change){
        // Appends the class posted on EventBus and shows the header button now that the list has a
        // row. It then opens the share dialog for the new class. A null event is ignored.
        if(change != null){
            adapter.addData(change);
            if(adapter.getItemCount() > 0) {
                ivCreateClass.setVisibility(View.VISIBLE);
            }
            showShareDialog(change);
        }
    }
}
