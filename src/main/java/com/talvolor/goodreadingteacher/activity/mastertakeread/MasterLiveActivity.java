/*
 * Runs a live class screen in one of two modes chosen by the launch intent: push mode streams the
 * camera, and play mode watches a stream. On load it requests the lesson's URL configuration. Play
 * mode starts an FLV stream as soon as that arrives, while push mode only keeps the push URL. Push
 * mode first shows a prepare fragment and asks for camera and microphone access, building the
 * pusher only when both are granted. It swaps in the control fragment in switchToControlFragment,
 * which then confirms the lesson with the server before pushing. Player and pusher events are
 * shown to the user through the control fragment as barrage lines and a speed label. Lifecycle
 * callbacks pause, resume and release whichever engine the mode uses.
 */
package com.talvolor.goodreadingteacher.activity.mastertakeread;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.TeacherApplication;
import com.talvolor.goodreadingteacher.base.BaseActivity;
import com.talvolor.goodreadingteacher.entity.LoadLiveUrlConfigEntity;
import com.talvolor.goodreadingteacher.entity.MemberMobileLoginEntity;
import com.talvolor.goodreadingteacher.fragment.MasterLiveControlFragment;
import com.talvolor.goodreadingteacher.fragment.MasterLivePrePareFragment;
import com.talvolor.goodreadingteacher.request.LessonCheckRequest;
import com.talvolor.goodreadingteacher.request.LessonInfoRequest;
import com.talvolor.goodreadingteacher.utils.AppUtils;
import com.talvolor.goodreadingteacher.utils.Constants;
import com.talvolor.goodreadingteacher.utils.EventBusUtils;
import com.talvolor.goodreadingteacher.utils.StringUtils;
import com.talvolor.goodreadingteacher.utils.ToastUtils;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.ITXLivePushListener;
import com.tencent.rtmp.TXLivePlayConfig;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.TXLivePushConfig;
import com.tencent.rtmp.TXLivePusher;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.List;

public class MasterLiveActivity extends BaseActivity {
  private static final String TAG = MasterLiveActivity.class.getSimpleName();

  /**
   * Created only in initPusher, so it stays null in play mode and in push mode until both
   * permissions are granted.
   */
  public TXLivePusher livePusher;
  /**
   * Read from the "isPush" extra, defaulting to false, and fixed for the activity's lifetime. It
   * decides which fragment, engine and URL field are used.
   */
  private boolean pushMode;
  private String lessonId;
  private String lessonName;
  private String playUrl;
  private String pushUrl;

  /**
   * Set by urlCallback from the last non-null response and exposed through getUrlConfig; null
   * before then.
   */
  private LoadLiveUrlConfigEntity urlConfig;

  MasterLiveControlFragment controlFragment; // 控制页面
  MasterLivePrePareFragment prepareFragment; // 推流页面

  /**
   * One view serves as the playback surface in play mode and the camera preview in push mode.
   */
  private TXCloudVideoView videoView;

  /**
   * Created only in play mode by initPlayer, before the URL request runs, so urlCallback can start
   * it.
   */
  private TXLivePlayer player;

  @Override protected void initData() {
    lessonId = getIntent().getStringExtra("lessonId");
    pushMode = getIntent().getBooleanExtra("isPush", false);
    lessonName = getIntent().getStringExtra("lessonName");
  }

  @Override protected void initView(Bundle savedInstanceState) {
    // Must run before setContentView, because the window feature is requested there and Android
    // rejects requestFeature once content is set.
    setupFullScreen();
    setContentView(R.layout.act_live);
    ButterKnife.bind(this);

    // 设置屏幕常亮
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

    videoView = (TXCloudVideoView) findViewById(R.id.tcvVideo);

    FragmentManager fm = getSupportFragmentManager();
    FragmentTransaction transaction = fm.beginTransaction();
    if (pushMode) { // 推流模式
      prepareFragment = new MasterLivePrePareFragment();
      transaction.add(R.id.flContent, prepareFragment, MasterLivePrePareFragment.TAG);

      // Request code 101 is the value permissionListener matches. No pusher is created until that
      // listener sees both permissions granted.
      AndPermission.with(this).requestCode(101)
          .permission(Permission.CAMERA, Permission.MICROPHONE)
          .rationale(new RationaleListener() {
            @Override public void showRequestPermissionRationale(int i, Rationale rationale) {
              AndPermission.rationaleDialog(MasterLiveActivity.this.context, rationale).show();
            }
          })
          .callback(permissionListener)
          .start();
    } else { // 播放模式
      controlFragment = new MasterLiveControlFragment();
      Bundle bundle = new Bundle();
      bundle.putString("lessonId", lessonId);
      bundle.putString("lessonName", lessonName);
      bundle.putBoolean("isPush", pushMode);
      controlFragment.setArguments(bundle);
      transaction.add(R.id.flContent, controlFragment, MasterLiveControlFragment.TAG);

      // The player is built before loadData sends the URL request, which the play branch of
      // urlCallback depends on.
      initPlayer();
    }
    // Commits immediately rather than queuing, so the fragment is added before initView returns.
    transaction.commitNowAllowingStateLoss();
  }

  /**
   * Sets up playback into videoView with message delivery turned on and up to five reconnect
   * attempts. Player events become barrage lines, and network status updates the speed label.
   */
  private void initPlayer() {
    player = new TXLivePlayer(this);
    player.setPlayerView(videoView);
    player.setRenderMode(0);
    player.setRenderRotation(0);
    TXLivePlayConfig config = new TXLivePlayConfig();
    config.setEnableMessage(true);
    config.setConnectRetryCount(5);
    config.setConnectRetryInterval(10);
    player.setConfig(config);
    player.setPlayListener(new ITXLivePlayListener() {
      @Override public void onPlayEvent(int event, Bundle param) {
        // -2301 posts a reconnecting notice and 2006 posts a live-ended notice. For 2012, the
        // message bytes are decoded as UTF-8.
        if (event == -2301) {
          controlFragment.addBarrage(1, "网络出现问题，尝试重新连接中", "");
        } else if (event == 2006) {
          controlFragment.addBarrage(1, "直播结束", "");
        } else if (event == 2012) {
          try {
            String strUsr = new String(param.getByteArray("EVT_GET_MSG"), "UTF-8");
          } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
          }
        }
      }

      @Override public void onNetStatus(Bundle bundle) {
        // The speed value is joined with text as it is, so 512 becomes "512kb/s", and a missing
        // key gives "nullkb/s".
        Object obj = bundle.get("NET_SPEED");
        String s = obj + "kb/s";
        controlFragment.setSpeedText(s);
      }
    });
  }

  /**
   * Runs only once camera and microphone are both granted. It configures the pause image, starts
   * the camera preview in videoView and registers the push event handler. Actual pushing starts
   * later, in requestStartPush.
   */
  private void initPusher() {
    livePusher = new TXLivePusher(this);

    // 初始化配置
    TXLivePushConfig config = new TXLivePushConfig();
    config.setHardwareAcceleration(2); // 推流编码方式
    config.setPauseImg(300, 5); // 后台推流时的暂停参数
    // 暂停的背景图片
    File file = new File(Constants.APP_DIR, "cover" + AppUtils.getTimestampFileName());
    Bitmap bmp;
    if (file.exists()) {
      bmp = BitmapFactory.decodeFile(file.getPath());
    } else {
      bmp = BitmapFactory.decodeResource(getResources(), R.drawable.pause_publish);
    }
    config.setPauseImg(bmp);
    config.setPauseFlag(3);
    config.setTouchFocus(false);
    livePusher.setConfig(config);
    livePusher.startCameraPreview(videoView); // 开启摄像头预览
    livePusher.setVideoQuality(2, false, false);
    livePusher.switchCamera();
    livePusher.setMirror(false);
    livePusher.setPushListener(new ITXLivePushListener() {
      @Override public void onPushEvent(int event, Bundle param) {
        // -1301 and -1302 report camera and microphone failures as toasts. The other handled
        // events post barrage lines through the control fragment.
        switch (event) {
          case -1301:
            ToastUtils.show("打开摄像头失败，请检查权限是否开启");
            break;
          case -1302:
            ToastUtils.show("麦克风打开失败，请检查权限是否开启");
            break;
          case 1101:
            controlFragment.addBarrage(1, "您当前的网络状况不佳...", "");
            break;
          case 1002:
            controlFragment.addBarrage(1, "正在推流...", "");
            break;
          case 1102:
            // Only resumes when a push URL has already been stored by urlCallback, so a reconnect
            // event cannot resume before any URL is known.
            if (pushUrl != null && !StringUtils.isEmpty(pushUrl)) {
              controlFragment.addBarrage(1, "网络不稳定，正在尝试重新连接", "");
              livePusher.resumePusher();
            }
            break;
          default:
            break;
        }
      }

      @Override public void onNetStatus(Bundle bundle) {
        Object obj = bundle.get("NET_SPEED");
        String s = obj + "kb/s";
        controlFragment.setSpeedText(s);
      }
    });
  }

  // 获取直播推流类
  public TXLivePusher getLivePusher() {
    return livePusher;
  }

  /**
   * Replaces the prepare fragment with a fresh control fragment that gets the lesson id, name and
   * mode. Unlike initView, this commit is queued rather than immediate. controlFragment is
   * assigned before requestStartPush, so the push callbacks can reach it.
   */
  public void switchToControlFragment() {
    FragmentManager fm = getSupportFragmentManager();
    FragmentTransaction transaction = fm.beginTransaction();
    transaction.remove(prepareFragment);
    controlFragment = new MasterLiveControlFragment();
    Bundle bundle = new Bundle();
    bundle.putString("lessonId", lessonId);
    bundle.putString("lessonName", lessonName);
    bundle.putBoolean("isPush", pushMode);
    controlFragment.setArguments(bundle);
    transaction.add(R.id.flContent, controlFragment, MasterLiveControlFragment.TAG);
    transaction.commitAllowingStateLoss();

    requestStartPush();
  }

  /**
   * The response goes to urlCallback. Both the class id and the token come from the logged-in
   * user.
   */
  private void requestLiveUrl() {
    LessonCheckRequest request = new LessonCheckRequest(urlCallback, this);
    request.setValues(lessonId, TeacherApplication.getInstance().getLoginEntity().getClassId(),
        TeacherApplication.getInstance().getLoginEntity().getToken());
    com.wzgiceman.rxretrofitlibrary.retrofit_rx.http.HttpManager.getInstance().doHttpDeal(request);
  }

  /**
   * On success, pushing starts to pushUrl. This requires initPusher() to have run, or livePusher
   * is null. On failure, a barrage is posted and the request is sent again three seconds later, while
   * the screen is still open.
   */
  private void requestStartPush() {
    // The response body is not used; success only signals that pushing may start, using the
    // pushUrl stored earlier by urlCallback.
    HttpOnNextListener listener = new HttpOnNextListener<MemberMobileLoginEntity>() {
      @Override public void onNext(MemberMobileLoginEntity memberBean) {
        int result = livePusher.startPusher(pushUrl);
        controlFragment.showLiveStartResult(result);
      }

      @Override public void onError(Throwable e) {
        super.onError(e);
        controlFragment.addBarrage(1, "开启推流失败,正在尝试重新开启...", "");
        // The retry is posted on videoView, so it runs on the main thread three seconds later.
        videoView.postDelayed(new Runnable() {
          @Override public void run() {
            requestStartPush();
          }
        }, 3000);
      }
    };

    LessonInfoRequest request = new LessonInfoRequest(listener, this);
    request.setValues(lessonId, TeacherApplication.getInstance().getLoginEntity().getClassId(),
        TeacherApplication.getInstance().getLoginEntity().getToken());
    com.wzgiceman.rxretrofitlibrary.retrofit_rx.http.HttpManager.getInstance().doHttpDeal(request);
  }

  public LoadLiveUrlConfigEntity getUrlConfig() {
    return urlConfig;
  }

  private void setupFullScreen() {
    getWindow().requestFeature(Window.FEATURE_NO_TITLE);
    // On API 21 and above, the content is laid out under a transparent status bar instead of a
    // translucent overlay.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      Window window = getWindow();
      window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS |
          WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
      int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
      window.getDecorView().setSystemUiVisibility(option);
      window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
      window.setStatusBarColor(Color.TRANSPARENT);
    }
  }

  // 获取播放地址信息回调
  private HttpOnNextListener urlCallback = new HttpOnNextListener<LoadLiveUrlConfigEntity>() {
    // A null response is ignored, leaving both URLs unset. In push mode the URL is only stored. In
    // play mode the FLV URL is played at once and the start result is shown. Both modes then post
    // the configuration on the event bus.
    @Override public void onNext(LoadLiveUrlConfigEntity loadLiveUrlConfigEntity) {
      if (loadLiveUrlConfigEntity != null) {
        urlConfig = loadLiveUrlConfigEntity;
        if (pushMode) {
          pushUrl = loadLiveUrlConfigEntity.getLivePushUrl();
        } else {
          playUrl = loadLiveUrlConfigEntity.getFLVLivePlayUrl();

          // Requires initPlayer to have run, which is true in play mode because initView creates
          // the player before loadData.
          int result = player.startPlay(playUrl, 1); // FLV 直播
          controlFragment.showLiveStartResult(result);
        }
        EventBusUtils.post(loadLiveUrlConfigEntity);
      }
    }
  };

  @Override protected void loadData() {
    // Sends the URL request for the lesson id taken from the intent.
    requestLiveUrl();
  }

  @Override public void onResume() {
    super.onResume();
    // Resume is paired with onStop rather than onPause, so the preview and push keep running while
    // the screen is only partly covered.
    videoView.onResume();
    if (pushMode && livePusher != null) {
      livePusher.resumePusher();
    }
  }

  @Override public void onStop() {
    super.onStop();
    videoView.onPause();
    if (pushMode && livePusher != null) {
      livePusher.pausePusher();
    }
  }

  @Override public void onDestroy() {
    super.onDestroy();
    // Push mode releases the pusher if it was ever created. Play mode notifies the control
    // fragment and stops playback. The video view is released in both cases.
    if (pushMode) {
      if (livePusher != null) {
        stopPush();
      }
    } else {
      if (controlFragment != null) {
        controlFragment.quitGroup2();
      }
      if (player != null) {
        player.stopPlay(true);
      }
    }
    videoView.onDestroy();
  }

  // 摄像头和麦克风权限都具备时才初始化推流
  private PermissionListener permissionListener = new PermissionListener() {
    @Override public void onSucceed(int requestCode, List<String> grantedPermissions) {
      switch (requestCode) {
        case 101:
          if (AndPermission.hasPermission(MasterLiveActivity.this.context, Permission.CAMERA)
              && AndPermission.hasPermission(MasterLiveActivity.this.context, Permission.MICROPHONE)) {
            initPusher();
          } else {
            AndPermission.defaultSettingDialog(MasterLiveActivity.this, 300).show();
          }
          break;
        default:
          break;
      }
    }

    @Override public void onFailed(int requestCode, List<String> deniedPermissions) {
      switch (requestCode) {
        case 101:
          if (AndPermission.hasPermission(MasterLiveActivity.this.context, Permission.CAMERA)
              && AndPermission.hasPermission(MasterLiveActivity.this.context, Permission.MICROPHONE)) {
            initPusher();
          } else {
            AndPermission.defaultSettingDialog(MasterLiveActivity.this, 300).show();
          }
          break;
        default:
          break;
      }
    }
  };

  /**
   * Requires a non-null livePusher. It stops the preview and the push, then removes the listener
   * so no further events reach the fragment.
   */
  public void stopPush() {
    livePusher.stopCameraPreview(true);
    livePusher.stopPusher();
    livePusher.setPushListener(null);
  }
}
