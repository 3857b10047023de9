/*
 * Shows a playback screen for one audio item whose id, URL, title, cover and share details arrive
 * as intent extras. initData reads the extras, and initView lays out the screen and then starts
 * and binds the playback service with the same extras. Once the binder arrives, the activity
 * registers a status listener keyed by the audio URL that swaps the play/pause icon. It also
 * starts a 500 ms polling loop that copies duration and position into the labels and seek bar.
 * Taps on the button and drags on the seek bar go to the service through the binder, and onDestroy
 * stops the loop, detaches the listener and unbinds.
 */
package com.talvolor.goodreadingteacher.activity.studyhome;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.base.BaseActivity;
import com.talvolor.goodreadingteacher.service.MusicPlayService;
import com.talvolor.goodreadingteacher.ui.ShareDialog;
import com.talvolor.goodreadingteacher.utils.AppUtils;
import com.talvolor.goodreadingteacher.utils.DensityUtils;
import com.talvolor.goodreadingteacher.utils.FastBlur;
import com.talvolor.goodreadingteacher.utils.ImageLoader;
import com.talvolor.goodreadingteacher.utils.WeChatShare;

public class MusicPlayActivity extends BaseActivity {

    /**
     * ButterKnife.bind in initView fills these view fields, and they stay null until then, so code
     * that touches them must run after that call.
     */
    @BindView(R.id.ivBg)
    ImageView ivBg;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.ivShare)
    ImageView ivShare;
    @BindView(R.id.ivIcon)
    ImageView ivIcon;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvProgress)
    TextView tvProgress;
    @BindView(R.id.sbProgress)
    SeekBar sbProgress;
    @BindView(R.id.tvDuration)
    TextView tvDuration;
    @BindView(R.id.ivStartOrPause)
    ImageView ivStartOrPause;

    /**
     * Copied from the launching intent and forwarded unchanged to the service. Each stays null, or
     * false for isDefault, when its extra is missing.
     */
    private String voiceId;
    private String voiceUrl;
    private String title;
    private String icon;
    private boolean isDefault;

    /**
     * Set only in onServiceConnected and null until the service binds, which is why the click and
     * seek handlers check it.
     */
    private PlayServiceConnection serviceConnection;
    private MusicPlayService.PlayBinder playService;
    private Handler handler = new Handler();

    /**
     * Re-posts itself every 500 ms on the main-thread handler until onDestroy clears the queue. It
     * is first posted from onServiceConnected, so playService is already set when updateProgress
     * runs.
     */
    private Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            updateProgress();
            handler.postDelayed(progressUpdater, 500);
        }
    };
    private String minutes;
    private String name;

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            voiceId = intent.getStringExtra("voiceId");
            voiceUrl = intent.getStringExtra("voiceUrl");
            title = intent.getStringExtra("title");
            icon = intent.getStringExtra("icon");
            isDefault = intent.getBooleanExtra("isDefault", false);
            minutes = intent.getStringExtra("minutes");
            name = intent.getStringExtra("name");
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The window feature request must come before setContentView, because Android rejects
        // requestFeature once content has been added. Binding must come before bindListeners and
        // updateViews because both use the bound views.
        setupWindow();
        setContentView(R.layout.act_music_play);
        ButterKnife.bind(this);
        bindListeners();
        updateViews();
        startAndBindService();
    }

    private void setupWindow() {
        this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        // On API 21 and later, the translucent flags are cleared and the layout extends under a
        // transparent status bar drawn by the window.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    private void bindListeners() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The share text embeds the title and the link embeds voiceId. The final argument,
                // 0 for friend and 1 for moments, is the only difference between the two
                // callbacks.
                ShareDialog shareDialog=new ShareDialog(context);
                shareDialog.setListener(new ShareDialog.ShareListener() {
                    @Override
                    public void onShareToFriend() {
                        WeChatShare.getInstance().shareWebpageWithThumbUrl("我发现《" + title + "》挺不错的，你也来听听！", "", "https://audio-share.example/sm/Share/Audio?id=" + voiceId, icon, 0);
                    }

                    @Override
                    public void onShareToMoments() {
                        WeChatShare.getInstance().shareWebpageWithThumbUrl("我发现《" + title + "》挺不错的，你也来听听！", "", "https://audio-share.example/sm/Share/Audio?id=" + voiceId, icon, 1);
                    }
                });
                shareDialog.show();

            }
        });

        sbProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags are forwarded. updateProgress sets the progress from code, which
                // reports fromUser as false, so polling never triggers a seek back to the service.
                if (fromUser && playService != null) {
                    playService.seekTo(seekBar.getProgress());
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        ivStartOrPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (playService != null) {
                    // Each tap acts on the current status: a finished track replays, a paused one
                    // resumes, a playing or preparing one pauses, and an error ignores the tap.
                    // The icon changes only through the status listener, not here.
                    switch (playService.getStatus()) {
                        case STATUS_COMPLETE://播放完成
                            playService.replay();
                            break;
                        case STATUS_ERROR://播放出错
                            break;
                        case STATUS_PAUSE://播放停止
                            playService.resume();
                            break;
                        case STATUS_PLAYING://播放中
                            playService.pause();
                            break;
                        case STATUS_PREPARING://准备中
                            playService.pause();
                            break;
                        default:
                            break;
                    }
                }
            }
        });
    }

    private void updateViews() {

        if (isDefault) {
            ivShare.setVisibility(View.GONE);
        } else {
            ivShare.setVisibility(View.VISIBLE);
        }

        // The cover is loaded twice: once as a bitmap that is blurred and set as the background,
        // and once cropped into the icon view with a 3 dp size converted to pixels.
        Glide.with(context).asBitmap().load(icon).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                //把图片模糊之后 在设置到背景上
                Bitmap bitmap = FastBlur.scaleAndBlur(resource, 10, 5);
                ivBg.setImageBitmap(bitmap);
            }
        });

        ImageLoader.loadDetailImageCropped(context, icon, ivIcon, DensityUtils.dpToPx(3.0F));

        tvTitle.setText(title);
    }

    private void startAndBindService() {
        Intent intent = new Intent(context, MusicPlayService.class);
        intent.putExtra("voiceId", voiceId);
        intent.putExtra("voiceUrl", voiceUrl);
        intent.putExtra("title", title);
        intent.putExtra("icon", icon);
        intent.putExtra("isDefault", isDefault);
        intent.putExtra("minutes", minutes);
        intent.putExtra("name", name);

        // startService keeps the service running after this activity unbinds. bindService with
        // BIND_AUTO_CREATE supplies the binder used for control.
        serviceConnection = new PlayServiceConnection();
        startService(intent);
        bindService(intent, serviceConnection, BIND_AUTO_CREATE);
    }

    @Override
    protected void loadData() {

    }


    private class PlayServiceConnection implements ServiceConnection {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            // The cast relies on the service's onBind returning a PlayBinder.
            playService = (MusicPlayService.PlayBinder) iBinder;
            playService.setPlayStatusListener(voiceUrl, new MusicPlayService.PlayStatusListener() {
                @Override
                public void onStatusChanged(MusicPlayService.PlayStatus status) {
                    updatePlayIcon(status);
                }
            });
            // Polling starts only here, so updateProgress never runs with a null playService.
            handler.post(progressUpdater);
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {

        }
    }

    /**
     * Playing and preparing show one drawable, and complete, error and pause show the other.
     */
    private void updatePlayIcon(MusicPlayService.PlayStatus status) {
        switch (status) {
            case STATUS_COMPLETE://播放完成
                ivStartOrPause.setImageResource(R.drawable.video_present_pause);
                break;
            case STATUS_ERROR://播放出错
                ivStartOrPause.setImageResource(R.drawable.video_present_pause);
                break;
            case STATUS_PAUSE://播放停止
                ivStartOrPause.setImageResource(R.drawable.video_present_pause);
                break;
            case STATUS_PLAYING://播放中
                ivStartOrPause.setImageResource(R.drawable.video_present_play);
                break;
            case STATUS_PREPARING://准备中
                ivStartOrPause.setImageResource(R.drawable.video_present_play);
                break;
            default:
                break;
        }
    }

    /**
     * The seek bar max is reset to the duration on every tick, so thumb positions, and the values
     * passed to seekTo, are in the service's own units. For example, a duration of 180000 with
     * progress 90000 puts the thumb halfway.
     */
    private void updateProgress() {
        int duration = playService.getDuration();
        int progress = playService.getProgress();
        tvDuration.setText(AppUtils.formatDuration(duration));
        tvProgress.setText(AppUtils.formatDuration(progress));
        sbProgress.setMax(duration);
        sbProgress.setProgress(progress);
    }

    @Override
    protected void onDestroy() {
        // Removing every pending callback ends the polling loop before the binder is released.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        // The listener is cleared under the same voiceUrl key it was registered with, so the
        // service stops calling into this destroyed activity.
        if (playService != null) {
            playService.setPlayStatusListener(voiceUrl, null);
        }
        unbindService(serviceConnection);
        super.onDestroy();
    }
}
