/*
 * Runs a full-screen recording screen for one audio file, with start/pause, stop, optional looping
 * background music and a music-volume slider. Recording state lives in the AudioRecorder instance,
 * which toggleRecord and stopRecord read before acting, and the Chronometer and buttons are kept
 * in step with it. Starting goes through a storage and microphone permission request whose
 * callback calls toggleRecord. Stopping asks whether to submit: yes passes fileName.wav in
 * AudioPathConfig.AUDIO_DIR to the SaveListener, no deletes that file.
 */
package com.talvolor.goodreadingteacher.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.activity.studyhome.BackgroundMusicActivity;
import com.talvolor.goodreadingteacher.entity.StudentVoiceListBackgroundMusicEntity;
import com.talvolor.goodreadingteacher.utils.ToastUtils;
import com.talvolor.goodreadingteacher.utils.audio.AudioPathConfig;
import com.talvolor.goodreadingteacher.utils.audio.AudioRecorder;
import com.talvolor.goodreadingteacher.utils.audio.RecordListener;

import java.io.File;
import java.io.IOException;
import java.util.List;

public class RecordSoundDialog {
    private Dialog dialog;
    private Window window;
    private SaveListener listener;
    private Context context;
    private Chronometer timer;
    private TextView startOrPauseView, stopView;
    /**
     * Base name of the recording; the file handed on or deleted is this name plus ".wav" inside
     * AudioPathConfig.AUDIO_DIR.
     */
    private String fileName;
    private LinearLayout musicInfoLayout;
    private LinearLayout volumeLayout;
    private TextView musicNameView;
    /**
     * Player for the background track; null when no track is chosen, created in
     * playBackgroundMusic and released whenever music is cleared, recording stops or the dialog is
     * closed.
     */
    private MediaPlayer mediaPlayer;

    public RecordSoundDialog(Context context, String fileName) {
        this.context = context;
        this.fileName = fileName;
        View view = LayoutInflater.from(context).inflate(R.layout.dlg_record_sound, null);

        dialog = new Dialog(context, R.style.Translucent_NoTitle);
        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.x = 0;
        lp.y = 0;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.onWindowAttributesChanged(lp);
        dialog.setCanceledOnTouchOutside(false);
        // Neither a touch outside nor the back key closes the dialog, so it ends through the close
        // button or the submit prompt.
        dialog.setCancelable(false);

        initViews(view);
    }

    private void initViews(View view) {
        ImageView closeView = (ImageView) view.findViewById(R.id.ivClose);
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The player and then the AudioRecorder instance are released before the dialog
                // closes, so no background music keeps playing afterwards.
                if (mediaPlayer != null) {
                    mediaPlayer.stop();
                    mediaPlayer.release();
                    mediaPlayer = null;
                }
                AudioRecorder.getInstance().release();
                dismiss();
            }
        });

        timer = (Chronometer) view.findViewById(R.id.tvTime);

        musicInfoLayout = (LinearLayout) view.findViewById(R.id.llMusicInfo);
        musicNameView = (TextView) view.findViewById(R.id.tvMusicName);
        ImageView musicCloseView = (ImageView) view.findViewById(R.id.ivMusicClose);
        musicCloseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setBackgroundMusic(null);
            }
        });

        volumeLayout = (LinearLayout) view.findViewById(R.id.llVolumeControl);
        SeekBar seekBar = (SeekBar) view.findViewById(R.id.sbVolumeControl);
        // The slider maps one to one onto the STREAM_MUSIC volume steps: its maximum is the stream
        // maximum and it starts at the current level.
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        seekBar.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
        seekBar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
                // Moving the slider changes the device music volume itself, which the background
                // MediaPlayer plays on; FLAG_PLAY_SOUND plays a feedback tone at the new level.
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, AudioManager.FLAG_PLAY_SOUND);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        startOrPauseView = (TextView) view.findViewById(R.id.tvStartOrPause);
        TextView backgroundMusicView = (TextView) view.findViewById(R.id.tvBackgroundMusic);
        stopView = (TextView) view.findViewById(R.id.tvStop);

        startOrPauseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping start/pause first requests storage and microphone access under request
                // code 1; permissionListener reacts only to that code, and it is there that
                // toggleRecord runs.
                com.yanzhenjie.permission.AndPermission.with(context).requestCode(1)
                        .permission(com.yanzhenjie.permission.Permission.STORAGE, com.yanzhenjie.permission.Permission.MICROPHONE)
                        .rationale(new com.yanzhenjie.permission.RationaleListener() {
                            @Override
                            public void showRequestPermissionRationale(int requestCode, com.yanzhenjie.permission.Rationale rationale) {
                                com.yanzhenjie.permission.AndPermission.rationaleDialog(context, rationale).show();
                            }
                        }).callback(permissionListener).start();
            }
        });

        backgroundMusicView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Picking music while recording first pauses through toggleRecord, which stops the
                // recorder and the chronometer. The picker opens either way with request code
                // 1009, and the cast requires the context to be an AppCompatActivity.
                if (AudioRecorder.getInstance().getStatus() == AudioRecorder.Status.STATUS_START) {
                    toggleRecord();

                    ToastUtils.show("您正在选取背景音乐，已为您暂停录音！");
                }
                ((AppCompatActivity) context).startActivityForResult(new Intent(context, BackgroundMusicActivity.class), 1009);
            }
        });

        stopView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopRecord();
            }
        });

        // Starts with no track, which hides the music name and volume rows until
        // setBackgroundMusic receives one.
        setBackgroundMusic(null);
    }

    /**
     * Acts on the recorder status: from READY or PAUSE it starts or resumes recording, from START
     * it pauses. If the status is NO_READY it first creates the recording for fileName and then
     * reads the status again, so when creation leaves it READY the same call starts recording. Any
     * other status changes nothing.
     */
    private void toggleRecord() {
        if (AudioRecorder.getInstance().getStatus() == AudioRecorder.Status.STATUS_NO_READY) {
            AudioRecorder.getInstance().createRecord(fileName);
        }

        if (AudioRecorder.getInstance().getStatus() == AudioRecorder.Status.STATUS_READY
                || AudioRecorder.getInstance().getStatus() == AudioRecorder.Status.STATUS_PAUSE) {
            // Background music runs only while recording: it is started or resumed here and paused
            // in the branch below, so a track prepared during a pause waits for this call.
            if (mediaPlayer != null) {
                mediaPlayer.start();
            }

            // A fresh recording starts the chronometer from zero; a resume rebuilds its base from
            // the shown text so the count continues, e.g. "00:42" puts the base 42 seconds before
            // now.
            if (AudioRecorder.getInstance().getStatus() == AudioRecorder.Status.STATUS_READY) {
                timer.setBase(SystemClock.elapsedRealtime());
                timer.start();
            } else {
                timer.setBase(parseElapsedBase(timer.getText().toString()));
                timer.start();
            }
            startOrPauseView.setText(R.string.pause_record);
            Drawable topDrawable = context.getResources().getDrawable(R.drawable.book_recording_start);
            startOrPauseView.setCompoundDrawablesWithIntrinsicBounds(null, topDrawable, null, null);

            // Stop is greyed and made unclickable while recording, so it can only be pressed after
            // a pause.
            stopView.setTextColor(Color.parseColor("#666666"));
            stopView.setClickable(false);

            AudioRecorder.getInstance().startRecord((RecordListener) null);
        } else if (AudioRecorder.getInstance().getStatus() == AudioRecorder.Status.STATUS_START) {
            if (mediaPlayer != null) {
                mediaPlayer.pause();
            }

            timer.stop();
            AudioRecorder.getInstance().pauseRecord();
            startOrPauseView.setText(R.string.go_on_record);
            Drawable topDrawable = context.getResources().getDrawable(R.drawable.book_recording_pause);
            startOrPauseView.setCompoundDrawablesWithIntrinsicBounds(null, topDrawable, null, null);

            stopView.setTextColor(Color.parseColor("#ffffff"));
            stopView.setClickable(true);
        }
    }

    private void stopRecord() {
        // Stopping acts only once recording has begun; it releases the music, ends the recorder,
        // opens the submit prompt and freezes the chronometer at the final length.
        if (AudioRecorder.getInstance().getStatus() == AudioRecorder.Status.STATUS_START
                || AudioRecorder.getInstance().getStatus() == AudioRecorder.Status.STATUS_PAUSE) {
            if (mediaPlayer != null) {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
            }

            AudioRecorder.getInstance().stopRecord();

            showSaveConfirm();

            timer.stop();
        }
    }

    /**
     * Both answers close the recording dialog. Confirming hands the .wav file to the listener;
     * cancelling deletes it if it exists, discarding the take.
     */
    private void showSaveConfirm() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("温馨提示");
        builder.setMessage("提交课文录音吗?");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dismiss();
                if (listener != null) {
                    listener.onSave(new File(AudioPathConfig.AUDIO_DIR, fileName + ".wav"));
                }
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dismiss();
                File file = new File(AudioPathConfig.AUDIO_DIR, fileName + ".wav");
                if (file.exists()) {
                    file.delete();
                }
            }
        });
        builder.show();
    }

    public void show() {
        if (dialog != null) {
            // The screen is kept on only while the dialog is showing; dismiss clears the flag
            // again.
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog != null) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            dialog.dismiss();
        }
    }

    /**
     * Turns the chronometer text ("mm:ss" or "hh:mm:ss") back into a base time for resuming.
     */
    protected long parseElapsedBase(String format) {
        // Converts the fields to elapsed milliseconds: "01:30" gives 1*60000 + 30*1000 = 90000,
        // and "1:02:03" gives 3600000 + 120000 + 3000 = 3723000. Any other number of fields leaves
        // 0, so the base is now and counting restarts from zero; a non-numeric field throws
        // NumberFormatException.
        long base = 0;
        String[] items = format.split(":");
        if (items.length == 2) {
            base = Integer.parseInt(items[0]) * 1000 * 60 + Integer.parseInt(items[1]) * 1000;
        } else if (items.length == 3) {
            //@formatter:off
            base = Integer.parseInt(items[0]) * 1000 * 60 * 60 + Integer.parseInt(items[1]) * 1000 * 60 + Integer.parseInt(items[2])
                    * 1000;
            //@formatter:on
        }

        // Subtracting the elapsed time from the current clock gives a base from which the
        // chronometer shows the same time again.
        return SystemClock.elapsedRealtime() - base;
    }

    public void setListener(SaveListener listener) {
        this.listener = listener;
    }

    /**
     * Both callbacks ignore the reported lists and check both permissions again; only when storage
     * and microphone are both held does recording toggle, otherwise AndPermission's default
     * settings dialog is shown. Any request code other than 1 is ignored.
     */
    private com.yanzhenjie.permission.PermissionListener permissionListener = new com.yanzhenjie.permission.PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantPermissions) {
            switch (requestCode) {
                case 1: {
                    if (com.yanzhenjie.permission.AndPermission.hasPermission(context, com.yanzhenjie.permission.Permission.STORAGE)
                            && com.yanzhenjie.permission.AndPermission.hasPermission(context, com.yanzhenjie.permission.Permission.MICROPHONE)) {
                        toggleRecord();
                    } else {
                        com.yanzhenjie.permission.AndPermission.defaultSettingDialog((Context) context).show();
                    }
                    break;
                }
            }
        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            switch (requestCode) {
                case 1: {
                    if (com.yanzhenjie.permission.AndPermission.hasPermission(context, com.yanzhenjie.permission.Permission.STORAGE)
                            && com.yanzhenjie.permission.AndPermission.hasPermission(context, com.yanzhenjie.permission.Permission.MICROPHONE)) {
                        toggleRecord();
                    } else {
                        com.yanzhenjie.permission.AndPermission.defaultSettingDialog((Context) context).show();
                    }
                    break;
                }
            }
        }
    };

    /**
     * Null clears the track: both music rows are hidden and the player is stopped and released. A
     * track is prepared for playback, the rows are shown and the label reads name-author, e.g. a
     * track "Rain" by "Band" shows "Rain-Band".
     */
    public void setBackgroundMusic(StudentVoiceListBackgroundMusicEntity.BackgroundMusicsBean backgroundMusicBean) {
        if (backgroundMusicBean == null) {
            musicInfoLayout.setVisibility(View.INVISIBLE);
            volumeLayout.setVisibility(View.INVISIBLE);

            if (mediaPlayer != null) {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
            }
        } else {
            playBackgroundMusic(backgroundMusicBean);

            musicInfoLayout.setVisibility(View.VISIBLE);
            volumeLayout.setVisibility(View.VISIBLE);

            musicNameView.setText(backgroundMusicBean.getName() + "-" + backgroundMusicBean.getAuthor());
        }
    }

    private void playBackgroundMusic(StudentVoiceListBackgroundMusicEntity.BackgroundMusicsBean backgroundMusicBean) {
        if (backgroundMusicBean == null) {
            ToastUtils.show("背景音乐数据有误，无法播放！");
            return;
        }

        String backgroundMusicId = backgroundMusicBean.getBackgroundMusicId();
        com.wzgiceman.rxretrofitlibrary.retrofit_rx.download.DownInfo downloadEntity =
                com.wzgiceman.rxretrofitlibrary.retrofit_rx.utils.DbDownUtil.getInstance().queryDownBy(backgroundMusicId);
        String filePath;
        // A local file under getFilesDir named <id>.mp3 is used only when the lookup returns an
        // entity whose state is FINISH. Otherwise the track's file URL is used.
        if (downloadEntity == null) {
            filePath = backgroundMusicBean.getFileUrl();
        } else {
            if (downloadEntity.getState() == com.wzgiceman.rxretrofitlibrary.retrofit_rx.download.DownState.FINISH) {
                filePath = new File(context.getFilesDir(), backgroundMusicId + ".mp3").getAbsolutePath();
            } else {
                filePath = backgroundMusicBean.getFileUrl();
            }
        }

        // The player is created once and reused; reset returns it to the idle state so
        // setDataSource is accepted even when a track was loaded before.
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
        try {
            mediaPlayer.reset();
            mediaPlayer.setLooping(true);
            mediaPlayer.setDataSource(filePath);
            // Preparation runs asynchronously and the player is not started here; playback begins
            // when toggleRecord starts or resumes recording.
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                }
            });
        } catch (IOException e) {
            // A source that cannot be opened is only logged and reported with a toast.
            e.printStackTrace();

            ToastUtils.show("背景音乐数据有误，无法播放！");
        }
    }

    /**
     * Receives the recorded .wav file after the user confirms submission.
     */
    public interface SaveListener {
        void onSave(File audioFile);
    }
}
