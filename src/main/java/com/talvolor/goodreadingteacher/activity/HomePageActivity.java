/*
 * Hosts the teacher home screen. A bottom RadioGroup swaps five fragments inside one container by
 * hiding the current one and showing or lazily adding the selected one, while drawer items launch
 * other activities. On creation it registers the device with the push service, sets the push alias
 * through a Handler message, and requests a chat token whose callback connects RongIM. Each
 * onResume fetches the teacher's details; that callback fills the drawer header, toggles menu
 * items, stores the audit flag read by the question-bank item, and chooses between the class-code
 * dialog and an advertisement.
 */
package com.talvolor.goodreadingteacher.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.TeacherApplication;
import com.talvolor.goodreadingteacher.activity.home.AdWebActivity;
import com.talvolor.goodreadingteacher.activity.home.BookShopActivity;
import com.talvolor.goodreadingteacher.activity.home.MyClassActivity;
import com.talvolor.goodreadingteacher.activity.home.MyQuestionBankActivity;
import com.talvolor.goodreadingteacher.activity.home.PersonalInformationActivity;
import com.talvolor.goodreadingteacher.activity.home.RecommendYzActivity;
import com.talvolor.goodreadingteacher.activity.home.SchoolStatisticsActivity;
import com.talvolor.goodreadingteacher.activity.home.SettingActivity;
import com.talvolor.goodreadingteacher.activity.home.SystemDiagnoseActivity;
import com.talvolor.goodreadingteacher.request.AdvertisementRequest;
import com.talvolor.goodreadingteacher.request.ClassDetailRequest2;
import com.talvolor.goodreadingteacher.request.ClassRequest2;
import com.talvolor.goodreadingteacher.request.ClassTokenRequest;
import com.talvolor.goodreadingteacher.request.DeviceTokenRequest;
import com.talvolor.goodreadingteacher.request.TargetMemberRequest;
import com.talvolor.goodreadingteacher.base.BaseActivity;
import com.talvolor.goodreadingteacher.entity.AdvertisementHomeAdvertisementEntity;
import com.talvolor.goodreadingteacher.entity.ChatTokenEntity;
import com.talvolor.goodreadingteacher.entity.MemberMobileLoginEntity;
import com.talvolor.goodreadingteacher.entity.TeacherInformationEntity;
import com.talvolor.goodreadingteacher.fragment.HomeClassFragment;
import com.talvolor.goodreadingteacher.fragment.HomePageFragment;
import com.talvolor.goodreadingteacher.fragment.HomeReadFragment;
import com.talvolor.goodreadingteacher.fragment.HomeStudyFragment;
import com.talvolor.goodreadingteacher.fragment.MasterTakeReadFragment;
import com.talvolor.goodreadingteacher.ui.AdvertisementDialog;
import com.talvolor.goodreadingteacher.ui.ClassCodeDialog;
import com.talvolor.goodreadingteacher.ui.ShadowLayout;
import com.talvolor.goodreadingteacher.utils.AppUtils;
import com.talvolor.goodreadingteacher.utils.EventBusUtils;
import com.talvolor.goodreadingteacher.utils.ImageLoader;
import com.talvolor.goodreadingteacher.utils.PhoneUtils;
import com.talvolor.goodreadingteacher.utils.SharedPrefsUtils;
import com.talvolor.goodreadingteacher.utils.StringUtils;
import com.google.gson.Gson;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.http.HttpManager;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Discussion;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;

import java.lang.reflect.InvocationTargetException;
import java.util.Set;

/**
 * 教师主页
 */
public class HomePageActivity extends BaseActivity {
    @BindView(R.id.dlDrawer)
    DrawerLayout dlDrawer;
    @BindView(R.id.rgMenu)
    RadioGroup rgMenu;
    @BindView(R.id.ivAvatar)
    ImageView ivAvatar; //头像
    @BindView(R.id.tvName)
    TextView tvName; //老师姓名
    @BindView(R.id.tvContent)
    TextView tvContent; //老师所在班级和班级职务
    @BindView(R.id.tvStudentNum)
    TextView tvStudentNum; //该班级学生数
    @BindView(R.id.slMyClass)
    ShadowLayout slMyClass;
    @BindView(R.id.tvClass)
    TextView tvClass; //班级数目
    @BindView(R.id.slSchoolStatistics)
    ShadowLayout slSchoolStatistics; //学校统计
    @BindView(R.id.slMyQuestionBank)
    ShadowLayout slMyQuestionBank; //我的题库
    @BindView(R.id.slStudentQuestionBank)
    ShadowLayout slStudentQuestionBank; //学生题库
    @BindView(R.id.slMyYz)
    ShadowLayout slMyYz; //共享阅赞
    @BindView(R.id.slRecommendYz)
    ShadowLayout slRecommendYz; //好阅荐赞
    @BindView(R.id.tvRecommendYz)
    TextView tvRecommendYz; //好阅荐赞数值
    @BindView(R.id.slBookShop)
    ShadowLayout slBookShop; //书店
    @BindView(R.id.slOnlineService)
    ShadowLayout slOnlineService; //在线客服
    @BindView(R.id.slSystemDiagnose)
    ShadowLayout slSystemDiagnose; //系统诊断
    @BindView(R.id.slExit)
    ShadowLayout slExit; //设置


    /**
     * Created once in initView and reused by every bindTeacherInfo call, so repeated refreshes
     * only reset its data rather than building new dialogs.
     */
    private ClassCodeDialog qrCodeDialog;

    /**
     * Fragment currently visible in frameContainer; showFragment hides it before switching, so it
     * must match what the last committed transaction showed.
     */
    private Fragment currentFragment;  //当前显示的Fragment
    /**
     * Copied from the latest teacher info; until the first response arrives it stays false, so
     * tapping 我的题库 early passes false for isAuditQuestion.
     */
    private boolean canAuditQuestion; //是否有审核内容权限
    /**
     * Set true after the first bindTeacherInfo with a non-null teacher, whichever branch ran, so
     * later onResume refreshes never request the advertisement again.
     */
    private boolean adShown; //是否显示过广告

    @Override
    protected void initData() {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind, which looks up the annotated views in
        // it; every init helper below relies on those bound fields.
        setContentView(R.layout.act_home_page);
        ButterKnife.bind(this);

        initTabs();
        initQrCodeDialog();
        initClickListeners();

        bindJPushRegistration(); //向后台发送极光推送Id
        sendRegistrationId(); //设置极光推送别名
        requestChatToken(); //发送聊天请求

        // The provider returns null at once; loadUserInfo fetches the member asynchronously and
        // pushes the result into RongIM's caches when the response arrives.
        RongIM.setUserInfoProvider(new RongIM.UserInfoProvider() {
            @Override
            public UserInfo getUserInfo(String userId) {
                loadUserInfo(userId);

                return null;
            }
        }, true);
    }


    /**
     * 底部Tab栏初始化
     */
    private void initTabs() {
        rgMenu.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // Every switch first locks the drawer closed; only the rbPage branch unlocks it
                // again, so the drawer can be swiped open only on the home tab.
                dlDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

                // A checked id that matches no case leaves the drawer locked closed and the
                // current fragment shown.
                switch (checkedId) {
                    case R.id.rbPage:
                        showFragment(HomePageFragment.TAG, HomePageFragment.class);
                        dlDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
                        break;
                    case R.id.rbStudy:
                        showFragment(HomeStudyFragment.tag, HomeStudyFragment.class);
                        break;
                    case R.id.rbRead:
                        showFragment(HomeReadFragment.tag, HomeReadFragment.class);
                        break;
                    case R.id.rbClass:
                        showFragment(HomeClassFragment.TAG, HomeClassFragment.class);
                        break;
                    case R.id.rbResources:
                        showFragment(MasterTakeReadFragment.TAG, MasterTakeReadFragment.class);
                        break;
                }
            }
        });

        // 初始显示
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Looking the fragment up by tag first avoids adding a second HomePageFragment when the
        // fragment manager already holds one, for example after the activity is recreated; in that
        // case the begun transaction is simply never committed.
        currentFragment = getSupportFragmentManager().findFragmentByTag(HomePageFragment.TAG);
        if (currentFragment == null) {
            currentFragment = new HomePageFragment();
            // commitAllowingStateLoss lets the commit go through even after state has been saved,
            // at the cost that this change may not be restored.
            transaction.add(R.id.frameContainer, currentFragment, HomePageFragment.TAG).commitAllowingStateLoss();
        }
    }
    /**
     * 将一个Fragment展示出来，支持类型为Fragment的第二个参数
     *
     * @param tag
     */
    private void showFragment(String tag, Class<? extends Fragment> clazz) {
        // Every fragment stays attached and only its visibility changes, so each tab keeps its
        // state. Example: moving from the home tab to rbStudy hides HomePageFragment and adds
        // HomeStudyFragment under its tag; switching back finds HomePageFragment by tag and just
        // shows it again.
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        if (currentFragment != null) {
            transaction.hide(currentFragment);
        }

        currentFragment = manager.findFragmentByTag(tag);
        if (currentFragment != null) {
            transaction.show(currentFragment);
        } else {
            try {
                // Reflection needs a public no-argument constructor; on any of the four caught
                // exceptions the stack trace is printed and nothing is added.
                currentFragment = clazz.getConstructor().newInstance();
                transaction.add(R.id.frameContainer, currentFragment, tag);
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            }
        }

        // One commit applies the hide together with the show or add.
        transaction.commitAllowingStateLoss();
    }
    /**
     * 创建二维码dialog
     */
    private void initQrCodeDialog() {
        qrCodeDialog = new ClassCodeDialog(context);
    }
    /**
     * 菜单按钮点击事件
     */
    private void initClickListeners() {
        //我的题库
        slMyQuestionBank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each drawer item closes the drawer before starting its activity, so the drawer
                // is already shut on return.
                dlDrawer.closeDrawer(Gravity.START);

                Intent intent = new Intent(context, MyQuestionBankActivity.class);
                // The student item below opens the same MyQuestionBankActivity with type 8 and a
                // fixed false audit flag, while this one passes the flag taken from the teacher
                // info.
                intent.putExtra("studentOrTeacherType", 6); //我的题库
                intent.putExtra("isAuditQuestion", canAuditQuestion); //是否有审核权限
                startActivity(intent);
            }
        });

        //学生题库
        slStudentQuestionBank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dlDrawer.closeDrawer(Gravity.START);

                Intent intent = new Intent(context, MyQuestionBankActivity.class);
                intent.putExtra("studentOrTeacherType", 8); //学生题库
                intent.putExtra("isAuditQuestion", false);
                startActivity(intent);
            }
        });

        //我的班级
        slMyClass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dlDrawer.closeDrawer(Gravity.START);

                startActivity(new Intent(context, MyClassActivity.class));
            }
        });

        //好阅荐赞
        slRecommendYz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dlDrawer.closeDrawer(Gravity.START);

                startActivity(new Intent(context, RecommendYzActivity.class));
            }
        });

        //书店
        slBookShop.setVisibility(View.GONE);
        slBookShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dlDrawer.closeDrawer(Gravity.START);

                Intent intent = new Intent(context, BookShopActivity.class);
                intent.putExtra("linkUrl", "https://shop.example/tm/bookshop/index");
                startActivity(intent);
            }
        });

        //在线客服
        slOnlineService.setVisibility(View.GONE);

        //系统诊断
        slSystemDiagnose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dlDrawer.closeDrawer(Gravity.START);

                startActivity(new Intent(context, SystemDiagnoseActivity.class));
            }
        });
    }
    /**
     * 极光绑定
     */
    private void bindJPushRegistration() {
        // No callback is given, so the response is not used by this activity.
        DeviceTokenRequest request = new DeviceTokenRequest(null, this);
        MemberMobileLoginEntity loginEntity = TeacherApplication.getInstance().getLoginEntity();
        // Sends the push registration ID with the login token and class ID; getLoginEntity must
        // return a non-null entity by the time this activity starts, or this line throws.
        request.setParams(JPushInterface.getRegistrationID(context), loginEntity.getToken(), loginEntity.getClassId());
        HttpManager.getInstance().doHttpDeal(request);
    }
    /**
     * 用极光推送ID设置别名
     */
    private void sendRegistrationId() {
        String id = JPushInterface.getRegistrationID(context);
        // Posting message 1001 routes the call through the handler, so the first attempt and the
        // delayed retry in tagAliasCallback share one path.
        handler.sendMessage(handler.obtainMessage(1001, id));
    }
    /**
     * 发送聊天ID和TOKEN请求
     */
    private void requestChatToken() {
        // chatTokenCallback saves the returned entity and uses its chat token to connect RongIM.
        ClassRequest2 chatTokenRequest = new ClassRequest2(chatTokenCallback, this);
        MemberMobileLoginEntity loginEntity = TeacherApplication.getInstance().getLoginEntity();
        chatTokenRequest.setParams(loginEntity.getToken(), loginEntity.getClassId());
        HttpManager.getInstance().doHttpDeal(chatTokenRequest);
    }
    //极光别名设置回调
    private final TagAliasCallback tagAliasCallback = new TagAliasCallback() {
        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            // Code 0 is success. On 6002 the same alias is posted again after 1000 * 60 = 60000
            // ms, and this repeats each time 6002 comes back. Any other code is only logged.
            switch (code) {
                case 0:
                    Log.e("TAG", "Set tag and alias success");
                    break;
                case 6002:
                    Log.e("TAG", "Set tag and alias fail");
                    handler.sendMessageDelayed(handler.obtainMessage(1001, alias), 1000 * 60);
                    break;
                default:
                    Log.e("TAG", "Set tag and alias fail");
                    break;
            }
        }
    };
    //消息处理
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1001:
                    // Uses the application context and passes null for tags; the result arrives in
                    // tagAliasCallback.
                    JPushInterface.setAliasAndTags(getApplicationContext(), (String) msg.obj, null, tagAliasCallback);
                    break;
                default:
                    Log.i("TAG", "Unhandled msg - " + msg.what);
                    break;
            }
        }
    };
    private HttpOnNextListener<ChatTokenEntity> chatTokenCallback = new HttpOnNextListener<ChatTokenEntity>() {
        @Override
        public void onNext(ChatTokenEntity entity) {
            if (entity != null) {
                // The whole entity is stored as JSON under chatData in the config preferences
                // before RongIM is connected, so a copy outlives this activity.
                SharedPrefsUtils.getInstance("config").putString2("chatData",
                        new Gson().toJson(entity));
                AppUtils.connectRongIM(entity.getChatToken());
            }
        }
    };
    /**
     * RongIM-聊天头像、名字初始化
     *
     * @param userId
     */
    private void loadUserInfo(String userId) {
        // One response refreshes three RongIM caches (user, group and discussion), all keyed by
        // the same userId with the member's name, and with the avatar for the first two.
        HttpOnNextListener<ChatTokenEntity> callback = new HttpOnNextListener<ChatTokenEntity>() {
            @Override
            public void onNext(ChatTokenEntity entity) {
                if (entity != null) {
                    UserInfo info = new UserInfo(userId, entity.getName(), Uri.parse(entity.getAvatar()));
                    RongIM.getInstance().refreshUserInfoCache(info);
                    Group group = new Group(userId, entity.getName(), Uri.parse(entity.getAvatar()));
                    RongIM.getInstance().refreshGroupInfoCache(group);
                    Discussion discussion = new Discussion(userId, entity.getName());
                    RongIM.getInstance().refreshDiscussionCache(discussion);
                }
            }
        };

        TargetMemberRequest request = new TargetMemberRequest(callback, this);
        MemberMobileLoginEntity userEntity = TeacherApplication.getInstance().getLoginEntity();
        // The request combines the id RongIM asked about with the teacher's own token and class
        // ID.
        request.setParams(userEntity.getToken(), userId, userEntity.getClassId());
        HttpManager.getInstance().doHttpDeal(request);
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Teacher info is fetched again on every resume, so changes made in activities opened from
        // the drawer appear on return.
        requestTeacherInfo();
    }

    @Override
    protected void onDestroy() {
        // Removes any pending alias retry so it cannot run after the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * 请求老师信息
     */
    private void requestTeacherInfo() {
        ClassDetailRequest2 request = new ClassDetailRequest2(teacherInfoCallback, this);
        MemberMobileLoginEntity loginEntity = TeacherApplication.getInstance().getLoginEntity();
        request.setParams(loginEntity.getToken(), loginEntity.getClassId());
        HttpManager.getInstance().doHttpDeal(request);
    }
    private HttpOnNextListener<TeacherInformationEntity> teacherInfoCallback = new HttpOnNextListener<TeacherInformationEntity>() {
        @Override
        public void onNext(TeacherInformationEntity entity) {
            bindTeacherInfo(entity);
        }
    };
    /**
     * 填入老师相关信息
     *
     * @param teacher
     */
    private void bindTeacherInfo(final TeacherInformationEntity teacher) {
        // A null entity leaves the header and menu exactly as they were.
        if (teacher != null) {
            //传入老师信息
            EventBusUtils.post(teacher);

            //头像
            ImageLoader.loadPersonImage(context, teacher.getAvatar(), ivAvatar);
            // Listeners are recreated on every refresh and capture the latest teacher, so each
            // click opens the screen with the most recent data.
            ivAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dlDrawer.closeDrawer(Gravity.START);

                    Intent intent = new Intent(context, PersonalInformationActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("userEntity", teacher);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            });

            tvName.setText(teacher.getName());
            // Example: school Maple, class 3, position Head gives "Maple" on the first line and "3
            // Head" on the second.
            tvContent.setText(new StringBuffer().append(teacher.getSchoolName())
                    .append("\n").append(teacher.getClassName()).append(" ").append(teacher.getPosition())); //班级 职务
            // For 40 students the text reads 学生 40人.
            tvStudentNum.setText(new StringBuffer().append("学生 ").append(teacher.getStudentNum()).append("人"));
            tvClass.setText(new StringBuffer().append("我的班级").append(" ").append(teacher.getOwnClassNum()));

            //是否显示过二维码
            if (!SharedPrefsUtils.getInstance("config").getBooleanWithDefault("isShowCode", false)) {
                qrCodeDialog.setData(1,
                        "", new StringBuffer().append(teacher.getSchoolName()).append("\n")
                                .append(teacher.getClassName()).append("阅赞班级码").toString(),
                        teacher.getActiveCode(), teacher.getQrcodeImageUrl());
                qrCodeDialog.show();
            } else {
                if (!adShown) {
                    showAdvertisement();
                }
            }
            // Set whichever branch ran, so the advertisement is requested at most once per
            // activity instance, and never if the first refresh showed the class-code dialog.
            adShown = true;

            //学校统计
            slSchoolStatistics.setVisibility(teacher.isIsSchoolMaster() ? View.VISIBLE : View.GONE);
            slSchoolStatistics.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dlDrawer.closeDrawer(Gravity.START);

                    Intent intent = new Intent(context, SchoolStatisticsActivity.class);
                    intent.putExtra("schoolStatusUrl", teacher.getSchoolStatusUrl());
                    startActivity(intent);
                }
            });

            //设置
            slExit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dlDrawer.closeDrawer(Gravity.START);

                    Intent intent = new Intent(context, SettingActivity.class);
                    intent.putExtra("allowPublishHomework", teacher.isAllowPublishHomework());
                    intent.putExtra("isMessageAtNight", teacher.isMessageAtNight());
                    intent.putExtra("isBindWeChat", teacher.isBindWeChat());
                    startActivity(intent);
                }
            });

            //荐赞值
            tvRecommendYz.setText(String.valueOf(teacher.getRecommandPoint()));
            //审核权限
            canAuditQuestion = teacher.isCanAuditQuestion();
            //共享阅赞
            final TeacherInformationEntity.ShareInfoBean shareInfo = teacher.getShareInfo();
            // The share item needs both a share info object and a non-empty share URL; otherwise
            // it is hidden.
            if (shareInfo != null && !(StringUtils.isEmpty(shareInfo.getShareUrl()))) {
                slMyYz.setVisibility(View.VISIBLE);
                slMyYz.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dlDrawer.closeDrawer(Gravity.START);

                        Intent intent = new Intent(context, AdWebActivity.class);
                        intent.putExtra("shareInfo", shareInfo);
                        startActivity(intent);
                    }
                });
            } else {
                slMyYz.setVisibility(View.GONE);
            }
            //客服
            final String customerServiceLinkUrl = teacher.getCustomerServiceLinkUrl();
            // The online service item reuses BookShopActivity, passing the customer-service link
            // as linkUrl.
            if (PhoneUtils.isNotEmpty(customerServiceLinkUrl)) {
                slOnlineService.setVisibility(View.VISIBLE);

                slOnlineService.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dlDrawer.closeDrawer(Gravity.START);

                        Intent intent = new Intent(context, BookShopActivity.class);
                        intent.putExtra("linkUrl", customerServiceLinkUrl);
                        startActivity(intent);
                    }
                });
            } else {
                slOnlineService.setVisibility(View.GONE);
            }
        }
    }
    /**
     * 显示广告
     */
    private void showAdvertisement() {
        // The dialog is shown only when the advertisement is non-null and its id differs from the
        // constant string compared below; otherwise the response is ignored.
        HttpOnNextListener<AdvertisementHomeAdvertisementEntity> callback = new HttpOnNextListener<AdvertisementHomeAdvertisementEntity>() {
            @Override
            public void onNext(final AdvertisementHomeAdvertisementEntity advertisement) {
                if (advertisement != null && !advertisement.getAdvertisementId().equals("00000000-0000-0000-0000-000000000000")) {
                    AdvertisementDialog dialog = new AdvertisementDialog(context, advertisement);
                    dialog.setListener(new AdvertisementDialog.Listener() {
                        @Override
                        public void onFirstAction() {
                            // Either dialog action reports the advertisement id to the server,
                            // with type 1 for the first action and 2 for the second.
                            recordAdAction(advertisement.getAdvertisementId(), 1); //记录操作
                        }

                        @Override
                        public void onSecondAction() {
                            recordAdAction(advertisement.getAdvertisementId(), 2); //记录操作
                        }
                    });
                    dialog.showDialog();
                }
            }
        };

        MemberMobileLoginEntity loginEntity = TeacherApplication.getInstance().getLoginEntity();
        // The cast requires context to be an RxAppCompatActivity, otherwise a ClassCastException
        // is thrown here.
        ClassTokenRequest request = new ClassTokenRequest(callback, (RxAppCompatActivity) context);
        request.setParams(loginEntity.getToken(), loginEntity.getClassId());
        HttpManager.getInstance().doHttpDeal(request);
    }
    /**
     * 记录广告响应
     *
     * @param id
     * @param type
     */
    private void recordAdAction(String id, int type) {
        MemberMobileLoginEntity loginEntity = TeacherApplication.getInstance().getLoginEntity();
        // No callback is given, so the outcome of the report is not observed here.
        AdvertisementRequest request = new AdvertisementRequest(null, this);
        request.setValues(loginEntity.getToken(), loginEntity.getClassId(), id, type);
        HttpManager.getInstance().doHttpDeal(request);
    }


    /**
     * 供外部调用打开侧边栏
     */
    public void openDrawer() {
        // Public so that code holding this activity can open the start-side drawer.
        dlDrawer.openDrawer(Gravity.START);
    }
}
