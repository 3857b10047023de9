/*
 * Wraps a VideoView in a black frame with two text controls, one at the top-left corner and one at
 * the bottom-right. Taps on those controls and the end of playback go to a VideoPlayCallback that
 * the page sets, so the player itself never leaves the page or changes size. The page stores an
 * address with setPlayUrl, then starts it with loadAndPlay; pause, resume and stop act on the same
 * VideoView. playUrl doubles as the marker that something is loaded.
 */
package com.talvolor.goodreadingteacher.utils.play.wkvideoplayer.view;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.VideoView;

/**
 * A video view with a back and a full-screen control over it. The page decides what those do
 * through VideoPlayCallback.
 */
public class SuperVideoPlayer extends FrameLayout {

    private VideoView videoView;
    private TextView backView;
    private TextView fullScreenView;
    private VideoPlayCallback callback;
    private String playUrl;

    public SuperVideoPlayer(Context context) {
        this(context, null);
    }

    public SuperVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The black background fills the letterbox area that the video does not cover.
        setBackgroundColor(Color.BLACK);

        videoView = new VideoView(context);
        // The video is added first so the two controls, added after it, draw on top.
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));

        backView = createControl(context, "返回");
        addView(backView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
        fullScreenView = createControl(context, "全屏");
        addView(fullScreenView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));

        backView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no callback set, taps on this control are ignored; the same holds for the
                // other control and for completion.
                if (callback != null) {
                    callback.onBackClick();
                }
            }
        });
        fullScreenView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onFullScreenClick();
                }
            }
        });
        // When the video plays to its end, the page is asked to close it through onCloseVideo.
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (callback != null) {
                    callback.onCloseVideo();
                }
            }
        });
    }

    private static TextView createControl(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        // This is 10 dp of padding turned into pixels by density, and the cast truncates any
        // fraction.
        int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        return view;
    }

    public void setVideoPlayCallback(VideoPlayCallback callback) {
        this.callback = callback;
    }

    public void setPageType(MediaController.PageType pageType) {
        // Only the label changes. EXPAND shows the exit label and any other type shows the
        // full-screen label; the page must call this after it switches layout itself.
        fullScreenView.setText(pageType == MediaController.PageType.EXPAND ? "退出全屏" : "全屏");
    }

    public void setPlayUrl(String url) {
        // This only stores the address; nothing plays until loadAndPlay.
        playUrl = url;
    }

    public void loadAndPlay() {
        // loadAndPlay plays whatever address setPlayUrl stored last.
        videoView.setVideoURI(Uri.parse(playUrl));
        videoView.start();
    }

    public void pausePlay() {
        if (videoView.isPlaying()) {
            videoView.pause();
        }
    }

    /**
     * Continues a loaded video; does nothing before loadAndPlay.
     */
    public void resumePlay() {
        // playUrl is set by setPlayUrl and cleared by stopPlay, so after a stop this does nothing
        // until a new address is set.
        if (playUrl != null && !videoView.isPlaying()) {
            videoView.start();
        }
    }

    public void stopPlay() {
        videoView.stopPlayback();
        // Clearing the address keeps resumePlay from restarting a stopped video.
        playUrl = null;
    }

    public interface VideoPlayCallback {
        void onCloseVideo();

        void onFullScreenClick();

        void onBackClick();

        void onResolutionSelected(ResolutionInfo resolutionInfo);
    }
}
