/*
 * Runs one MediaPlayer at a time: onStartCommand decides whether to start a new play, play builds
 * the player and prepares it asynchronously, and the player callbacks and the PlayBinder controls
 * move the shared status through setStatus. Status changes reach a single listener only while the
 * listener's url matches the url being played, so a screen bound for one voice hears nothing from
 * another. The prepared flag guards duration, progress and seeking.
 */
package com.talvolor.goodreadingteacher.service;

import android.app.Service;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.IBinder;

import com.talvolor.goodreadingteacher.utils.ToastUtils;

import java.io.IOException;

/**
 * Plays the voice at the "voiceUrl" extra. A start with another url replaces the current voice;
 * the same url keeps playing, or plays again from the start once it completed or failed. Stopping
 * the service releases the player.
 */
public class MusicPlayService extends Service {

    public enum PlayStatus {
        STATUS_PREPARING, STATUS_PLAYING, STATUS_PAUSE, STATUS_COMPLETE, STATUS_ERROR
    }

    public interface PlayStatusListener {
        void onStatusChanged(PlayStatus status);
    }

    private MediaPlayer player;
    private String voiceUrl;
    private PlayStatus status;
    private boolean prepared;
    private String listenerUrl;
    private PlayStatusListener listener;
    private final PlayBinder binder = new PlayBinder();

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            String url = intent.getStringExtra("voiceUrl");
            // A same-url start while preparing, playing or paused is ignored so the current
            // playback goes on; only a finished or failed voice is played again.
            if (url != null && (!url.equals(voiceUrl) || status == PlayStatus.STATUS_COMPLETE || status == PlayStatus.STATUS_ERROR)) {
                play(url);
            }
        }
        // If the system kills the service it is not recreated just to redeliver this start.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        releasePlayer();
        super.onDestroy();
    }

    private void play(String url) {
        // Releasing first resets voiceUrl and prepared, which the new url and the new player's
        // prepared callback then set again.
        releasePlayer();
        voiceUrl = url;
        player = new MediaPlayer();
        player.setAudioStreamType(AudioManager.STREAM_MUSIC);
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                prepared = true;
                // A pause pressed while preparing keeps the voice paused.
                if (status == PlayStatus.STATUS_PREPARING) {
                    mp.start();
                    setStatus(PlayStatus.STATUS_PLAYING);
                }
            }
        });
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                setStatus(PlayStatus.STATUS_COMPLETE);
            }
        });
        player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                setStatus(PlayStatus.STATUS_ERROR);
                // Returning true marks the error as handled, so MediaPlayer does not also call the
                // completion listener.
                return true;
            }
        });
        try {
            player.setDataSource(url);
            // Status turns PREPARING before prepareAsync so a pause that arrives before onPrepared
            // is recorded and honoured there.
            setStatus(PlayStatus.STATUS_PREPARING);
            player.prepareAsync();
        } catch (IOException e) {
            setStatus(PlayStatus.STATUS_ERROR);
            ToastUtils.show("播放错误，请尝试刷新！");
        }
    }

    private void releasePlayer() {
        if (player != null) {
            player.release();
            player = null;
        }
        voiceUrl = null;
        prepared = false;
    }

    private void setStatus(PlayStatus status) {
        this.status = status;
        // With listenerUrl "a" and voiceUrl "b" the status still changes, but the listener is not
        // told.
        if (listener != null && listenerUrl != null && listenerUrl.equals(voiceUrl)) {
            listener.onStatusChanged(status);
        }
    }

    public class PlayBinder extends Binder {

        /**
         * The listener hears the status of voiceUrl only; null removes it.
         */
        public void setPlayStatusListener(String voiceUrl, PlayStatusListener listener) {
            listenerUrl = voiceUrl;
            MusicPlayService.this.listener = listener;
            // A listener that registers for the url already loaded is told the current status at
            // once, so a reopened screen can show playing or paused without waiting for the next
            // change.
            if (listener != null && status != null && voiceUrl != null && voiceUrl.equals(MusicPlayService.this.voiceUrl)) {
                listener.onStatusChanged(status);
            }
        }

        public PlayStatus getStatus() {
            return status;
        }

        /**
         * In milliseconds; 0 until the voice is prepared.
         */
        public int getDuration() {
            return isPrepared() ? player.getDuration() : 0;
        }

        public int getProgress() {
            return isPrepared() ? player.getCurrentPosition() : 0;
        }

        public void seekTo(int position) {
            if (isPrepared()) {
                player.seekTo(position);
            }
        }

        public void pause() {
            if (status == PlayStatus.STATUS_PLAYING) {
                player.pause();
                setStatus(PlayStatus.STATUS_PAUSE);
            } else if (status == PlayStatus.STATUS_PREPARING) {
                setStatus(PlayStatus.STATUS_PAUSE);
            }
        }

        public void resume() {
            if (status == PlayStatus.STATUS_PAUSE) {
                // Resuming before preparation ends sets PREPARING back, and onPrepared starts
                // playback when it arrives.
                if (prepared) {
                    player.start();
                    setStatus(PlayStatus.STATUS_PLAYING);
                } else {
                    setStatus(PlayStatus.STATUS_PREPARING);
                }
            }
        }

        public void replay() {
            // Only a completed voice is replayed; in any other status this does nothing.
            if (status == PlayStatus.STATUS_COMPLETE) {
                player.seekTo(0);
                player.start();
                setStatus(PlayStatus.STATUS_PLAYING);
            }
        }

        private boolean isPrepared() {
            return player != null && prepared;
        }
    }
}
