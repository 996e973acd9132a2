// Stands in for the DreamBook reading engine's video controller bar (the engine is not served): a
// play/pause button and a fullscreen button over the video.
package com.elmelix.hypermedia.core;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.MediaController;

public class VideoControllerView extends LinearLayout {
    public interface OnFullScreenListener {
        void onFullScreen();
    }

    private final Button pausePlay;
    private MediaController.MediaPlayerControl player;
    private ViewGroup anchor;
    private OnFullScreenListener fullScreenListener;
    /** Whether the user paused the video with the button. */
    private boolean pausedByButton;

    public VideoControllerView(Activity activity) {
        super(activity);
        setVisibility(GONE);
        pausePlay = new Button(activity);
        pausePlay.setOnClickListener(v -> {
            if (player.isPlaying()) {
                player.pause();
                pausedByButton = true;
            } else {
                player.start();
                pausedByButton = false;
            }
            updatePausePlay();
        });
        addView(pausePlay);
        Button fullScreen = new Button(activity);
        fullScreen.setText("全屏");
        fullScreen.setOnClickListener(v -> {
            if (fullScreenListener != null) {
                fullScreenListener.onFullScreen();
            }
        });
        addView(fullScreen);
    }

    public static float convertDpToPixel(float dp, Context context) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    public static int getScreenHeight(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.heightPixels;
    }

    public void setOnFullScreenListener(OnFullScreenListener listener) {
        fullScreenListener = listener;
    }

    public void setAnchorView(ViewGroup view) {
        anchor = view;
    }

    public void setMediaPlayer(MediaController.MediaPlayerControl player) {
        this.player = player;
    }

    public void setButton(boolean pausedByButton) {
        this.pausedByButton = pausedByButton;
    }

    public boolean isButton() {
        return pausedByButton;
    }

    public void show() {
        if (getParent() == null && anchor != null) {
            anchor.addView(this);
        }
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    public boolean isShowing() {
        return getVisibility() == VISIBLE;
    }

    public void initPauseBtn() {
        pausePlay.setText("播放");
    }

    public void updatePausePlay() {
        pausePlay.setText(player != null && player.isPlaying() ? "暂停" : "播放");
    }
}
