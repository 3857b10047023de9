/*
 * Runs the control overlay of a live lesson. It reads the lesson id, lesson name and push flag
 * from the fragment arguments, then fetches a group signature from the server. With that signature
 * it logs in to the Tencent IM SDK, joins the lesson's chat group, and shows chat, join notices
 * and like counts in a scrolling barrage list. When isPush is true, controls act on the hosting
 * MasterLiveActivity's pusher (camera, mute, beauty filter) and on the group (silence all);
 * viewers get some of them only if the group reports them as Admin. Likes go to the server once;
 * after that they travel through the group as a "love_msg" text marker that drives a
 * floating-heart animation and a count bump. groupId, viewerCount and imConversation are filled by
 * asynchronous callbacks and read by the click handlers.
 */
package com.talvolor.goodreadingteacher.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.PaintDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.TeacherApplication;
import com.talvolor.goodreadingteacher.activity.mastertakeread.MasterLiveActivity;
import com.talvolor.goodreadingteacher.adapter.BarrageAdapter;
import com.talvolor.goodreadingteacher.request.ClassLessonRequest;
import com.talvolor.goodreadingteacher.request.LessonDetailRequest;
import com.talvolor.goodreadingteacher.base.BaseFragment;
import com.talvolor.goodreadingteacher.entity.BarrageEntity;
import com.talvolor.goodreadingteacher.entity.GroupUserSignEntity;
import com.talvolor.goodreadingteacher.entity.LiveLikeEntity;
import com.talvolor.goodreadingteacher.entity.LoadLiveUrlConfigEntity;
import com.talvolor.goodreadingteacher.ui.BeautyLevelDialog;
import com.talvolor.goodreadingteacher.ui.DivergeView;
import com.talvolor.goodreadingteacher.ui.ShareDialog;
import com.talvolor.goodreadingteacher.utils.EventBusUtils;
import com.talvolor.goodreadingteacher.utils.ImageLoader;
import com.talvolor.goodreadingteacher.utils.PhoneUtils;
import com.talvolor.goodreadingteacher.utils.StringUtils;
import com.talvolor.goodreadingteacher.utils.ToastUtils;
import com.talvolor.goodreadingteacher.utils.WeChatShare;
import com.talvolor.goodreadingteacher.utils.DensityUtils;
import com.talvolor.goodreadingteacher.utils.SpaceItemDecoration;
import com.talvolor.goodreadingteacher.utils.im.ImListenerConfigurator;
import com.talvolor.goodreadingteacher.utils.im.ImLogConfigurator;
import com.talvolor.goodreadingteacher.utils.im.ImLoginHelper;
import com.talvolor.goodreadingteacher.utils.im.SdkVersionChecker;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConnListener;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMElemType;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMGroupEventListener;
import com.tencent.imsdk.TIMGroupManager;
import com.tencent.imsdk.TIMGroupMemberInfo;
import com.tencent.imsdk.TIMGroupMemberRoleType;
import com.tencent.imsdk.TIMGroupTipsElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMUserConfig;
import com.tencent.imsdk.TIMUserStatusListener;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.ext.group.TIMGroupManagerExt;
import com.tencent.imsdk.ext.group.TIMGroupSelfInfo;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.http.HttpManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements TIMMessageListener so that onNewMessages receives group traffic once loginIm has
 * added this fragment to TIMManager; onDestroy removes it again.
 */
public class MasterLiveControlFragment extends BaseFragment implements TIMMessageListener {

    public static final String TAG = MasterLiveControlFragment.class.getSimpleName();

    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_lesson_name)
    TextView tvLessonName;
    @BindView(R.id.tv_people_num)
    TextView tvPeopleNum;
    @BindView(R.id.rv_barrage)
    RecyclerView rvBarrage;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.tv_switch)
    TextView tvSwitch;
    @BindView(R.id.cb_mute)
    CheckBox cbMute;
    @BindView(R.id.cb_banned)
    CheckBox cbBanned;
    @BindView(R.id.tv_fair)
    TextView tvFair;
    @BindView(R.id.iv_like)
    ImageView ivLike;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.dvLike)
    DivergeView dvLike;
    @BindView(R.id.tvLikeNum)
    TextView tvLikeNum;
    @BindView(R.id.tvLikePeopleNum)
    TextView tvLikePeopleNum;
    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.tvSpeed)
    TextView tvSpeed;
    @BindView(R.id.cbPattern)
    CheckBox cbPattern;
    @BindView(R.id.tvMember)
    TextView tvMember;
    @BindView(R.id.ivRetract)
    ImageView ivRetract;

    /**
     * Adapter and list share one instance: addBarrage appends to barrageList and then notifies the
     * adapter, so the list must not be replaced after initBarrageList.
     */
    private BarrageAdapter barrageAdapter;
    private List<BarrageEntity> barrageList;
    private String lessonId;
    private String lessonName;

    /**
     * Set when the group join succeeds; sendTextMessage also fills it lazily from groupId if a
     * message is sent before that.
     */
    private TIMConversation imConversation;

    private ShareDialog shareHelper;
    private BeautyLevelDialog beautyDialog;
    /**
     * Comes either from the EventBus event handled in getShareEntity or, on first share, from the
     * activity's getUrlConfig.
     */
    private LoadLiveUrlConfigEntity liveUrlConfig;
    /**
     * True on the streaming side; it decides which controls initView shows and whether closing the
     * screen quits the group.
     */
    private boolean isPush;
    /**
     * Seeded from the server's view count, replaced by the member-list size after joining, then
     * moved by one on each Join or Quit tip.
     */
    private int viewerCount;
    /**
     * Room code from the sign response; empty until requestGroupSign succeeds, yet used by every
     * IM call here.
     */
    private String groupId;
    /**
     * Five heart bitmaps indexed 0 to 4 by DivergeViewProvider; the random tag passed to
     * startDiverge must stay inside that range.
     */
    private ArrayList<Bitmap> livingBitmaps;
    /**
     * Switches the like button from the server request to the local count-and-broadcast path once
     * the first like has been answered.
     */
    private boolean hasLiked;
    /**
     * Created lazily on the first toggle and afterwards only shown or hidden, so its state
     * survives closing the panel.
     */
    private MasterLiveMemberFragment memberFragment;
    private boolean memberPanelShown;
    /**
     * Only set for viewers (isPush false) from their group role; it keeps admins from quitting the
     * group on close.
     */
    private boolean isAdmin;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_live_controll, container, false);
        ButterKnife.bind(this, view);
        // Registered here so that getShareEntity can receive the share configuration; onDestroy
        // unregisters it.
        EventBusUtils.register(this);
        return view;
    }

    @Override
    protected void initData() {
        // The arguments must carry "lessonId", "isPush" and "lessonName"; a missing boolean reads
        // as false, which gives the viewer layout.
        lessonId = getArguments().getString("lessonId");
        isPush = getArguments().getBoolean("isPush");
        lessonName = getArguments().getString("lessonName");
        barrageList = new ArrayList<>();
        livingBitmaps = new ArrayList<>();
        // The order of these five adds fixes which picture each index 0 to 4 shows, e.g. index 3
        // is living_attention_three.
        livingBitmaps.add(((BitmapDrawable) ResourcesCompat.getDrawable(getResources(), R.drawable.living_attention_fix, null)).getBitmap());
        livingBitmaps.add(((BitmapDrawable) ResourcesCompat.getDrawable(getResources(), R.drawable.living_attention_four, null)).getBitmap());
        livingBitmaps.add(((BitmapDrawable) ResourcesCompat.getDrawable(getResources(), R.drawable.living_attention_one, null)).getBitmap());
        livingBitmaps.add(((BitmapDrawable) ResourcesCompat.getDrawable(getResources(), R.drawable.living_attention_three, null)).getBitmap());
        livingBitmaps.add(((BitmapDrawable) ResourcesCompat.getDrawable(getResources(), R.drawable.living_attention_two, null)).getBitmap());
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The streamer gets beauty, camera switch, mute, silence-all and member controls; viewers
        // start without them, and updateAdminState may later reveal mute, silence-all and members
        // for an admin.
        if (isPush) {
            tvFair.setVisibility(View.VISIBLE);
            tvSwitch.setVisibility(View.VISIBLE);
            cbMute.setVisibility(View.VISIBLE);
            cbBanned.setVisibility(View.VISIBLE);
            tvMember.setVisibility(View.VISIBLE);
        } else {
            tvFair.setVisibility(View.GONE);
            tvSwitch.setVisibility(View.GONE);
            cbMute.setVisibility(View.GONE);
            cbBanned.setVisibility(View.GONE);
            tvMember.setVisibility(View.GONE);
        }
        // The retract arrow is only visible while the member panel is open; toggleMemberPanel
        // keeps the two in step.
        ivRetract.setVisibility(View.GONE);
        showLessonName();
        bindClickListeners();
        initShareAndBeauty();
        initBarrageList();
    }

    private void showLessonName() {
        tvLessonName.setText(lessonName);
    }

    private void bindClickListeners() {
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Viewers leave the chat group before the activity closes; the quit is sent
                // without waiting for its result.
                if (!isPush) {
                    quitGroup2();
                }
                getActivity().finish();
            }
        });
        // Posted so the view has been measured; the hearts float toward the top centre, e.g. a
        // width of 201 gives the point (100, 0) through integer division.
        dvLike.post(new Runnable() {
            @Override
            public void run() {
                dvLike.setEndPoint(new PointF(dvLike.getMeasuredWidth() / 2, 0));
                dvLike.setDivergeViewProvider(new DivergeViewProvider());
            }
        });
        tvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareHelper.show();
            }
        });
        tvSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pusher may not exist yet, so each pusher action is skipped while
                // getLivePusher returns null.
                if (((MasterLiveActivity) getActivity()).getLivePusher() != null) {
                    ((MasterLiveActivity) getActivity()).getLivePusher().switchCamera();
                }
            }
        });
        cbMute.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (((MasterLiveActivity) getActivity()).getLivePusher() != null) {
                    ((MasterLiveActivity) getActivity()).getLivePusher().setMute(isChecked);
                }
                // Only a local status line (type 1, no nickname); nothing is sent to the group.
                String tips = isChecked ? "已关闭声音" : "已开启声音";
                addBarrage(1, tips, "");
            }
        });
        cbBanned.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Group-wide silence is asked of the IM server; the checkbox state is not reverted
                // if that request fails.
                setAllMuted(isChecked);
            }
        });
        tvFair.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                beautyDialog.show();
            }
        });
        ivLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Math.random() times 5 cast to int gives 0 to 4, e.g. 0.73 gives 3.65 and tag 3,
                // which DivergeViewProvider uses as the bitmap index.
                dvLike.startDiverge(Integer.valueOf((int) (Math.random() * 5)));
                // While hasLiked is false, a tap goes to the server through sendLike. Once it is
                // true, a tap raises the count only on this screen and broadcasts the "love_msg"
                // marker.
                if (!hasLiked) {
                    sendLike();
                } else {
                    // parseInt is only reached when the label passes this numeric pattern, so a
                    // non-numeric label is left unchanged.
                    if (PhoneUtils.matches("^[1-9]\\d*|0$", tvLikeNum.getText().toString())) {
                        int i = Integer.parseInt(tvLikeNum.getText().toString()) + 1;
                        tvLikeNum.setText(i + "");
                        sendTextMessage("love_msg");
                    }
                }
            }
        });
        tvComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The comment box is a one-line popup, 40dp high and full width, anchored to the
                // bottom of the screen.
                View popView = LayoutInflater.from(context).inflate(R.layout.layout_comment_input, null);
                final EditText et_answer = (EditText) popView.findViewById(R.id.et_answer);

                Button btn_fill_blank = (Button) popView.findViewById(R.id.btn_fill_blank);
                final PopupWindow popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(40));
                // Focusable so the EditText can take input; the background drawable lets a touch
                // outside dismiss the popup, and ADJUST_RESIZE keeps it above the keyboard.
                popupWindow.setFocusable(true);
                popupWindow.setBackgroundDrawable(new PaintDrawable());
                popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                popupWindow.showAtLocation(tvComment, Gravity.BOTTOM, 0, 0);
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                // Raises the keyboard together with the popup instead of waiting for a tap on the
                // field.
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                btn_fill_blank.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Empty text only shows a toast and keeps the popup open; non-empty text
                        // closes it before sending, and the text reaches the barrage only when the
                        // send succeeds.
                        if (!StringUtils.isEmpty(et_answer.getText().toString())) {
                            popupWindow.dismiss();
                            sendTextMessage(et_answer.getText().toString());
                        } else {
                            ToastUtils.show("评论内容不能为空");
                        }
                    }
                });
            }
        });
        tvMember.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleMemberPanel();
            }
        });
        ivRetract.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleMemberPanel();
            }
        });
        cbPattern.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked hides the whole barrage list; messages still arrive and are appended
                // while it is hidden.
                if (isChecked) {
                    rvBarrage.setVisibility(View.GONE);
                } else {
                    rvBarrage.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void initShareAndBeauty() {
        //分享弹窗
        shareHelper = new ShareDialog(context);
        // Both share callbacks pass the same title, share title and URL; only the last argument
        // differs, 0 for a friend and 1 for moments.
        shareHelper.setListener(new ShareDialog.ShareListener() {
            @Override
            public void onShareToFriend() {
                // Falls back to the activity's config when no EventBus event has arrived yet; the
                // cached value is then reused for later shares.
                if (liveUrlConfig == null) {
                    liveUrlConfig = ((MasterLiveActivity) getActivity()).getUrlConfig();
                }
                WeChatShare.getInstance().shareWebpageWithThumbUrl(tvLessonName.getText().toString(), liveUrlConfig.getLiveShareTitle(), liveUrlConfig.getLiveShareUrl(), R.mipmap.ic_launcher, 0);

            }

            @Override
            public void onShareToMoments() {
                if (liveUrlConfig == null) {
                    liveUrlConfig = ((MasterLiveActivity) getActivity()).getUrlConfig();
                }
                WeChatShare.getInstance().shareWebpageWithThumbUrl(tvLessonName.getText().toString(), liveUrlConfig.getLiveShareTitle(), liveUrlConfig.getLiveShareUrl(), R.mipmap.ic_launcher, 1);

            }
        });

        //美颜
        beautyDialog = new BeautyLevelDialog(context);
        beautyDialog.setListener(new BeautyLevelDialog.BeautyChangeListener() {
            @Override
            public void onBeautyChanged(int beauty, int whitening, int ruddy, int clearDark) {
                // The four slider values go straight to the pusher's beauty filter whenever the
                // dialog reports a change.
                if (((MasterLiveActivity) getActivity()).getLivePusher() != null) {
                    ((MasterLiveActivity) getActivity()).getLivePusher().setBeautyFilter(beauty, whitening, ruddy, clearDark);
                }
            }
        });
    }


    private void initBarrageList() {
        rvBarrage.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // Adds 5dp of spacing on one side of each barrage item; the other three sides stay 0.
        rvBarrage.addItemDecoration(new SpaceItemDecoration(0, DensityUtils.dpToPx(5), 0, 0));
        barrageAdapter = new BarrageAdapter(R.layout.item_live_comment, barrageList);
        rvBarrage.setAdapter(barrageAdapter);
    }

    @Override
    protected void loadData() {
        // The whole IM flow starts here: sign request, then IM setup, login and group join in
        // callbacks.
        requestGroupSign();
    }

    /**
     * Called from outside with the pusher's start code; 0 counts as success, and any other value
     * shows the failure line.
     */
    public void showLiveStartResult(int code) {
        if (code == 0) {
            addBarrage(1, "启动直播成功...", "");
        } else {
            addBarrage(1, "启动直播失败...", "");
        }
    }

    /**
     * Also runs again from onUserSigExpired, so one response may set up IM more than once; loginIm
     * therefore re-registers the message listener.
     */
    private void requestGroupSign() {
        HttpOnNextListener<GroupUserSignEntity> subscriber = new HttpOnNextListener<GroupUserSignEntity>() {

            @Override
            public void onNext(GroupUserSignEntity groupUserSign) {
                if (groupUserSign != null) {
                    // groupId must be set before initImAndJoin, because the login and join
                    // callbacks read the field rather than the entity.
                    groupId = groupUserSign.getRoomCode();
                    viewerCount = groupUserSign.getViewNum();
                    // The raw server count feeds both like labels here, while sendLike later shows
                    // the count plus one.
                    tvLikeNum.setText(groupUserSign.getLiveLikeNum() + "");

                    ImageLoader.loadPersonImage(context, groupUserSign.getLiverAvatar(), ivCover);
                    tvLikePeopleNum.setText(groupUserSign.getLiveLikeNum() + "人点赞");

                    // IM is only set up when this check passes; otherwise no login happens and the
                    // group-dependent controls work with whatever groupId holds.
                    if (SdkVersionChecker.check(context, 1, groupUserSign.getSDKApi())) {
                        initImAndJoin(groupUserSign);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Only a toast; there is no retry, so the IM side stays unset until something
                // calls requestGroupSign again.
                ToastUtils.show("无法获取");
            }
        };
        ClassLessonRequest request = new ClassLessonRequest(subscriber, (RxAppCompatActivity) context);
        request.setValues(TeacherApplication.getInstance().getLoginEntity().getClassId(), lessonId, TeacherApplication.getInstance().getLoginEntity().getToken());
        HttpManager.getInstance().doHttpDeal(request);
    }

    /**
     * The listeners must be attached to the user config and the config must be set on TIMManager
     * before loginIm, which is why the login call comes last.
     */
    private void initImAndJoin(GroupUserSignEntity groupUserSign) {
        //        初始化SDK基本配置
        TIMUserConfig userConfig = new TIMUserConfig()
                //设置用户状态变化的监听器
                .setUserStatusListener(new TIMUserStatusListener() {
                    @Override
                    public void onForceOffline() {
                        //被其他终端踢下线
                    }

                    @Override
                    public void onUserSigExpired() {
                        //票据过期，需要重新登录
                        requestGroupSign();
                    }
                })
                //设置连接状态事件监听器
                .setConnectionListener(new TIMConnListener() {
                    @Override
                    public void onConnected() {
                        Log.i(TAG, "onConnected");
                    }

                    @Override
                    public void onDisconnected(int code, String desc) {
                        Log.i(TAG, "onDisconnected");
                    }

                    @Override
                    public void onWifiNeedAuth(String name) {
                        Log.i(TAG, "onWifiNeedAuth");
                    }
                })
                .setGroupEventListener(new TIMGroupEventListener() {
                    @Override
                    public void onGroupTipsEvent(TIMGroupTipsElem elem) {
                        // Join and Quit move the running count by one, e.g. 10 viewers plus one
                        // Join shows "11人观看"; other tip types are ignored.
                        switch (elem.getTipsType()) {
                            case Join:
                                viewerCount += 1;
                                tvPeopleNum.setText(viewerCount + "人观看");
                                // Join notices use type 0 with the "系统消息" name, the same shape as
                                // chat lines.
                                addBarrage(0, elem.getOpUserInfo().getNickName() + "加入房间", "系统消息");
                                break;
                            case Quit:
                                viewerCount -= 1;
                                tvPeopleNum.setText(viewerCount + "人观看");
                                break;
                        }
                    }
                })

                ;

        // Each configurator returns the config to use, so the result must be assigned back or its
        // settings are lost.
        userConfig = ImListenerConfigurator.getInstance().init(userConfig);

        userConfig = ImLogConfigurator.getInstance().init(userConfig);

        //填入用户配置
        TIMManager.getInstance().setUserConfig(userConfig);
        loginIm(groupUserSign);
    }

    private void loginIm(GroupUserSignEntity groupUserSign) {
        // A login error only adds a barrage line; there is no automatic retry.
        TIMCallBack callBack = new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                Log.e(TAG, "登入失败:" + desc);
                addBarrage(1, "加入房间失败,尝试重新进入", "");
            }

            @Override
            public void onSuccess() {
                Log.e(TAG, "登入成功");

                // The nickname is pushed before joining so that join tips and messages carry the
                // teacher's login name.
                updateImNickname();

                TIMGroupManager.getInstance().applyJoinGroup(groupId, "直播", new TIMCallBack() {
                    @Override
                    public void onError(int i, String s) {
                        Log.e(TAG, "加入群聊失败：" + s);
                        addBarrage(1, "加入群聊失败...", "");
                    }

                    @Override
                    public void onSuccess() {
                        Log.i(TAG, "join group");
                        // The conversation is bound to the group only after the join succeeds;
                        // sendTextMessage covers earlier sends.
                        imConversation = TIMManager.getInstance().getConversation(TIMConversationType.Group, groupId);
                        addBarrage(1, "成功加入房间...", "");
                        TIMGroupManagerExt.getInstance().getGroupMembers(groupId, new TIMValueCallBack() {
                            @Override
                            public void onSuccess(Object o) {
                                // The result is cast to a member list, and its size replaces the
                                // running viewerCount, e.g. 12 members shows "12人观看".
                                updateMemberCount((List<TIMGroupMemberInfo>) o);
                            }

                            @Override
                            public void onError(int i, String s) {

                            }

                            public void updateMemberCount(List<TIMGroupMemberInfo> members) {
                                viewerCount = members.size();
                                tvPeopleNum.setText(viewerCount + "人观看");
                            }
                        });
                        // Only viewers ask for their group role; the streamer already has all
                        // controls from initView.
                        if (!isPush) {
                            TIMGroupManagerExt.getInstance().getSelfInfo(groupId, new TIMValueCallBack<TIMGroupSelfInfo>() {
                                @Override
                                public void onSuccess(TIMGroupSelfInfo timGroupSelfInfo) {
                                    updateAdminState(timGroupSelfInfo);
                                }

                                @Override
                                public void onError(int i, String s) {

                                }

                                public void updateAdminState(TIMGroupSelfInfo timGroupSelfInfo) {
                                    // Admins get the member, silence-all and mute controls; the
                                    // beauty and camera controls stay hidden for them.
                                    if (timGroupSelfInfo.getRole() == TIMGroupMemberRoleType.Admin) {
                                        isAdmin = true;
                                        tvMember.setVisibility(View.VISIBLE);
                                        cbBanned.setVisibility(View.VISIBLE);
                                        cbMute.setVisibility(View.VISIBLE);
                                    } else {
                                        isAdmin = false;
                                        tvMember.setVisibility(View.GONE);
                                        cbBanned.setVisibility(View.GONE);
                                        cbMute.setVisibility(View.GONE);
                                    }
                                }
                            });
                        }
                    }
                });
            }
        };
        // The IM identifier is the sign response's mobile with "_1" appended, signed by its user
        // sign.
        ImLoginHelper.login(groupUserSign.getMobile() + "_1", groupUserSign.getUserSign(), callBack);
        // 加入TIMMessageListener为了接收消息
        TIMManager.getInstance().removeMessageListener(this);
        TIMManager.getInstance().addMessageListener(this);
    }

    private void updateImNickname() {
        //修改名称
        TIMFriendshipManager.ModifyUserProfileParam param = new TIMFriendshipManager.ModifyUserProfileParam();
        param.setNickname(TeacherApplication.getInstance().getLoginEntity().getName());
        TIMFriendshipManager.getInstance().modifyProfile(param, new TIMCallBack() {
            @Override
            public void onError(int i, String s) {
                // A failed rename is only logged; joining the group goes on regardless.
                Log.e(TAG, "modifyProfile failed: " + i + " desc" + s);
            }

            @Override
            public void onSuccess() {
                Log.e(TAG, "modifyProfile succ");
            }
        });
    }

    public void quitGroup2() {
        // Admins stay in the group when they close the screen; everyone else quits it.
        if (!isAdmin){
        TIMGroupManager.getInstance().quitGroup(groupId, new TIMCallBack() {
            @Override
            public void onError(int i, String s) {

            }

            @Override
            public void onSuccess() {

            }
        });}
    }

    private void toggleMemberPanel() {
        // Uses the activity's fragment manager, so the member panel lives in the activity's
        // flMember container rather than inside this fragment.
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.cu_push_right_in, R.anim.cu_push_right_out);
        if (memberPanelShown) {
            transaction.hide(memberFragment);
            memberPanelShown = false;
            ivRetract.setVisibility(View.GONE);
        } else {
            if (memberFragment != null) {
                transaction.show(memberFragment);
                memberPanelShown = true;
            } else {
                // groupId is copied into the arguments only at creation, so a panel opened before
                // the sign response keeps the value groupId held at that moment.
                memberFragment = new MasterLiveMemberFragment();
                Bundle bundle = new Bundle();
                bundle.putString("groupId", groupId);
                memberFragment.setArguments(bundle);
                transaction.add(R.id.flMember, memberFragment, MasterLiveMemberFragment.TAG);
                memberPanelShown = true;
            }
            ivRetract.setVisibility(View.VISIBLE);
        }
        // commitAllowingStateLoss lets the toggle commit even after the activity has saved its
        // state, at the cost of losing the change on restore.
        transaction.commitAllowingStateLoss();
    }

    private void setAllMuted(final boolean isMuted) {
        // Changes group settings, so it only succeeds for a member allowed to modify the group;
        // the result comes back asynchronously.
        TIMGroupManagerExt.ModifyGroupInfoParam param = new TIMGroupManagerExt.ModifyGroupInfoParam(groupId);
        param.setSilenceAll(isMuted);
        TIMGroupManagerExt.getInstance().modifyGroupInfo(param, new TIMCallBack() {
            @Override
            public void onError(int i, String s) {
                Log.e(TAG, "modify group info failed, code:" + i + "|desc:" + s);
                addBarrage(1, "禁言失败...", "");
            }

            @Override
            public void onSuccess() {
                Log.e(TAG, "modify group info succ");
                // On success two lines are added: a type 0 system notice for the chat and a type 1
                // status line for the streamer.
                addBarrage(0, isMuted ? "聊天室已开启全员禁言" : "聊天室解除禁言，大家可以愉快聊天", "系统消息");
                String tips = isMuted ? "已禁止发言" : "开启发言";
                addBarrage(1, tips, "");
            }
        });
    }

    private void sendTextMessage(final String string) {
        // Looks the conversation up from groupId if the join callback has not set it yet.
        if (imConversation == null) {
            imConversation = TIMManager.getInstance().getConversation(TIMConversationType.Group, groupId);
        }
        TIMMessage message = new TIMMessage();
        TIMTextElem elem = new TIMTextElem();
        elem.setText(string);
        message.addElement(elem);
        imConversation.sendMessage(message, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String s) {
                Log.e("失败", s + "coed==" + code);
                // These two error codes are shown as "您已被禁言" and "内容过长"; any other failure is only
                // logged.
                switch (code) {
                    case 10017:
                        addBarrage(0, "您已被禁言", "系统消息");
                        break;
                    case 10020:
                        addBarrage(0, "内容过长", "系统消息");
                        break;
                }
            }

            @Override
            public void onSuccess(TIMMessage timMessage) {
                Log.e(TAG, "发送成功");
                // The "love_msg" marker is never shown as text; other sent text is added locally
                // under the login name once the send succeeds.
                if (!string.equals("love_msg")) {
                    addBarrage(0, string, TeacherApplication.getInstance().getLoginEntity().getName());
                }
            }
        });
    }

    /**
     * The code uses type 1 with an empty nickname for local status lines and type 0 with a sender
     * name for chat-style lines; how each type is drawn is up to BarrageAdapter.
     */
    public void addBarrage(int type, String content, String nickname) {
        BarrageEntity entity = new BarrageEntity();
        entity.setContent(content);
        entity.setType(type);
        entity.setName(nickname);
        barrageList.add(entity);
        barrageAdapter.notifyDataSetChanged();
        // After the add the list holds at least one item, so the scroll target is never negative;
        // this needs initBarrageList to have created the adapter.
        rvBarrage.smoothScrollToPosition(barrageAdapter.getItemCount() - 1);
    }

    /**
     * Server side of the first like. If the response is null, hasLiked stays false, and the next
     * tap asks the server again.
     */
    private void sendLike() {
        HttpOnNextListener<LiveLikeEntity> subscriber = new HttpOnNextListener<LiveLikeEntity>() {

            @Override
            public void onNext(LiveLikeEntity likeEntity) {
                if (likeEntity != null) {
                    int count = likeEntity.getLiveLikeNum();
                    // The displayed value is the server's count plus one, e.g. 41 becomes 42 and
                    // "42人点赞".
                    int ii = count + 1;
                    tvLikeNum.setText(ii + "");
                    tvLikePeopleNum.setText(ii + "人点赞");
                    hasLiked = true;
                }
            }
        };
        LessonDetailRequest request = new LessonDetailRequest(subscriber, (RxAppCompatActivity) context);
        request.setValues(lessonId, TeacherApplication.getInstance().getLoginEntity().getClassId(), TeacherApplication.getInstance().getLoginEntity().getToken());
        HttpManager.getInstance().doHttpDeal(request);

    }

    @Override
    public boolean onNewMessages(List<TIMMessage> msgs) {
        // Each element of each message is examined in turn, so a message holding several text
        // elements yields several barrage lines or heart bursts.
        for (TIMMessage msg : msgs) {
            for (int j = 0; j < msg.getElementCount(); ++j) {
                TIMElem elem = msg.getElement(j);
                TIMElemType type = elem.getType();
                Log.d(TAG, "elem type: " + type.name());

                if (type == TIMElemType.Text) {
                    //处理文本消息
                    TIMTextElem textElem = (TIMTextElem) elem;
                    // A received marker plays the same animation as a local tap and raises both
                    // like labels by one, e.g. 42 to 43 and "43人点赞".
                    if (textElem.getText().equals("love_msg")) {
                        dvLike.startDiverge(Integer.valueOf((int) (Math.random() * 5)));
                        if (PhoneUtils.matches("^[1-9]\\d*|0$", tvLikeNum.getText().toString())) {
                            int i = Integer.parseInt(tvLikeNum.getText().toString()) + 1;
                            tvLikeNum.setText(i + "");
                            tvLikePeopleNum.setText(i + "人点赞");
                        }
                    } else {
                        // Other text is shown under the sender's IM nickname, which
                        // updateImNickname sets for this app's users.
                        addBarrage(0, textElem.getText(), msg.getSenderProfile().getNickName());
                    }
                } else if (type == TIMElemType.Image) {
                    //处理图片消息
                }
            }
        }
        return false;
    }

    @Override
    public void onDestroy() {
        // Removes both registrations made earlier; without them EventBus and TIMManager would keep
        // calling into a destroyed fragment.
        super.onDestroy();
        EventBusUtils.unregister(this);
        TIMManager.getInstance().removeMessageListener(this);
        // After clearing, DivergeViewProvider returns null for any heart still being drawn.
        if (livingBitmaps != null) {
            livingBitmaps.clear();
            livingBitmaps = null;
        }
    }

    /**
     * Delivered on the main thread; the latest event replaces whatever share config was cached
     * before.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getShareEntity(LoadLiveUrlConfigEntity liveUrlConfig) {
        this.liveUrlConfig = liveUrlConfig;
    }

    public void setSpeedText(String text) {
        tvSpeed.setText(text);
    }

    /**
     * Hands DivergeView a heart image for the Integer tag given to startDiverge, with tags 0 to 4
     * matching the five entries loaded in initData.
     */
    class DivergeViewProvider implements DivergeView.ImageProvider {

        @Override
        public Bitmap provideBitmap(Object tag) {
            return livingBitmaps == null ? null : livingBitmaps.get((Integer) tag);
        }
    }

}
