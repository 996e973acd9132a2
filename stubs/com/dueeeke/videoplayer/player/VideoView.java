// Stands in for DKPlayer's video view (the player library and its decoders are not served). A
// plain stand-in: it keeps the address, the play state (0 idle, 1 preparing, 3 playing, 4 paused)
// and the screen state (10 normal, 11 full screen), and tells its listeners and its controller
// of each change; no decoder is here, so a start stays preparing and nothing is drawn.
package com.dueeeke.videoplayer.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.dueeeke.videoplayer.controller.GestureVideoController;

import java.util.ArrayList;
import java.util.List;

public class VideoView extends FrameLayout {
    private final List<OnStateChangeListener> listeners = new ArrayList<>();
    private GestureVideoController controller;
    private String url;
    private int playState;
    private int playerState = 10;

    public interface OnStateChangeListener {
        void onPlayerStateChanged(int playerState);

        void onPlayStateChanged(int playState);
    }

    public VideoView(Context context) {
        super(context);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlayerFactory(PlayerFactory factory) {
    }

    public void setEnableAudioFocus(boolean enable) {
    }

    public void setVideoController(GestureVideoController videoController) {
        if (controller != null) {
            removeView(controller);
        }
        controller = videoController;
        controller.setMediaPlayer(this);
        addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void addOnStateChangeListener(OnStateChangeListener listener) {
        listeners.add(listener);
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * No decoder exists here, so a start only moves to preparing (1) and never on to playing,
     * while DKPlayer's view goes on to prepare and play the address.
     */
    public void start() {
        if (url != null && (playState == 0 || playState == 5 || playState == -1)) {
            setPlayState(1);
        }
    }

    public void pause() {
        if (playState == 3) {
            setPlayState(4);
        }
    }

    public void resume() {
        if (playState == 4) {
            setPlayState(3);
        }
    }

    public void replay(boolean resetPosition) {
        setPlayState(0);
        start();
    }

    public void release() {
        setPlayState(0);
    }

    public int getCurrentPlayState() {
        return playState;
    }

    public boolean isPlaying() {
        return playState == 3;
    }

    /**
     * Duration, position and buffered percentage stay 0 in this stub, and seekTo does nothing.
     */
    public long getDuration() {
        return 0;
    }

    public long getCurrentPosition() {
        return 0;
    }

    public int getBufferedPercentage() {
        return 0;
    }

    public void seekTo(long position) {
    }

    public void skipPositionWhenPlay(int position) {
    }

    public boolean isFullScreen() {
        return playerState == 11;
    }

    /**
     * Only the state changes here, while DKPlayer also moves the player into the window's decor
     * view.
     */
    public void startFullScreen() {
        setPlayerState(11);
    }

    public void stopFullScreen() {
        setPlayerState(10);
    }

    private void setPlayState(int state) {
        playState = state;
        if (controller != null) {
            controller.setPlayState(state);
        }
        for (OnStateChangeListener listener : new ArrayList<>(listeners)) {
            listener.onPlayStateChanged(state);
        }
    }

    private void setPlayerState(int state) {
        playerState = state;
        if (controller != null) {
            controller.setPlayerState(state);
        }
        for (OnStateChangeListener listener : new ArrayList<>(listeners)) {
            listener.onPlayerStateChanged(state);
        }
    }
}
