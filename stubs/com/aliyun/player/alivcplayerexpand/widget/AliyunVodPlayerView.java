// Stands in for the video view of Aliyun's player UI kit, which no registry serves: a plain view
// that hands the source and the play calls on to the stand-in player (AliPlayer, which decodes
// nothing) and tells the app's listeners what the player tells: prepared, each state, the first
// frame when it starts to play, the position and completion. It keeps the settings that the app
// sets for its screen lock and controls; it draws no controls, cover, cut points or water mark.
package com.aliyun.player.alivcplayerexpand.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.alivcplayerexpand.bean.DotBean;
import com.aliyun.player.alivcplayerexpand.listener.OnDotViewListener;
import com.aliyun.player.alivcplayerexpand.listener.OnGestureListener;
import com.aliyun.player.alivcplayerexpand.listener.OnLockChangeListener;
import com.aliyun.player.alivcplayerexpand.listener.OntMobileNetListener;
import com.aliyun.player.aliyunplayerbase.util.NetWatchdog;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.source.VidAuth;

import java.util.List;

public class AliyunVodPlayerView extends FrameLayout {
    private final AliPlayer player;
    private final NetWatchdog netWatchdog;
    private int playerState = IPlayer.idle;
    private long currentPosition;
    private long seekToPosition;
    private boolean rendering;
    private boolean locked;
    private boolean controlsShowing = true;
    private IPlayer.OnPreparedListener onPrepared;
    private IPlayer.OnStateChangedListener onStateChanged;
    private IPlayer.OnRenderingStartListener onFirstFrameStart;
    private IPlayer.OnInfoListener onInfo;
    private OnLockChangeListener onLockChange;

    public AliyunVodPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        netWatchdog = new NetWatchdog(context);
        player = AliPlayerFactory.createAliPlayer(context);
        player.setOnPreparedListener(() -> {
            if (seekToPosition > 0) {
                player.seekTo(seekToPosition, IPlayer.SeekMode.Accurate);
                currentPosition = seekToPosition;
            }
            if (onPrepared != null) onPrepared.onPrepared();
        });
        player.setOnStateChangedListener(state -> {
            playerState = state;
            if (onStateChanged != null) onStateChanged.onStateChanged(state);
            if (state == IPlayer.started && !rendering) {
                rendering = true;
                if (onFirstFrameStart != null) onFirstFrameStart.onRenderingStart();
            } else if (state != IPlayer.started && state != IPlayer.paused) {
                rendering = false;
            }
        });
        player.setOnInfoListener(info -> {
            if (info.getCode() == InfoCode.CurrentPosition) {
                currentPosition = info.getExtraValue();
            }
            if (onInfo != null) onInfo.onInfo(info);
        });
    }

    /** Plays the video of the id and its play auth. */
    public void setAuthInfo(VidAuth vidAuth) {
        player.setDataSource(vidAuth);
        player.prepare();
    }

    public void setAutoPlay(boolean autoPlay) {
        player.setAutoPlay(autoPlay);
    }

    public void start() {
        player.start();
    }

    public void pause() {
        player.pause();
    }

    public void seekTo(int position) {
        player.seekTo(position, IPlayer.SeekMode.Accurate);
        currentPosition = position;
    }

    /** Plays the prepared video again from its start. */
    public void rePlay() {
        player.setAutoPlay(true);
        player.prepare();
    }

    public void onDestroy() {
        netWatchdog.stopWatch();
        player.stop();
        player.release();
    }

    public int getPlayerState() {
        return playerState;
    }

    public boolean isPlaying() {
        return playerState == IPlayer.started;
    }

    public Long getMSourceDuration() {
        return (long) player.getMediaInfo().getDuration();
    }

    public long getMCurrentPosition() {
        return currentPosition;
    }

    public void setMSeekToPosition(int position) {
        seekToPosition = position;
    }

    /** No parts to build: the stand-in draws no controls. */
    public void initVideoView() {
    }

    /** No cover is drawn. */
    public void setCoverUri(String uri) {
    }

    /** The layout of one scene of the lessons; the stand-in lays out nothing. */
    public void adjustForS4() {
    }

    /** No decoder, so no frame to take. */
    public void snapShot() {
    }

    /** No log: the stand-in player writes none. */
    public void disableNativeLog() {
    }

    /** No water mark is drawn. */
    public void showWaterView(boolean show) {
    }

    /** No network check stops a play: it plays on any network. */
    public void setMIsOperatorPlay(boolean operatorPlay) {
    }

    /** No seek bar, so no cut points are drawn or reached. */
    public void setDotInfo(List<DotBean> dotBeans) {
    }

    public void updateMaxDot(int percent) {
    }

    public void controlShow(boolean show) {
        controlsShowing = show;
        if (onLockChange != null) onLockChange.lochChange(locked, controlsShowing);
    }

    public void lockScreen(boolean lock) {
        locked = lock;
        if (onLockChange != null) onLockChange.lochChange(locked, controlsShowing);
    }

    /** No lock button is drawn. */
    public void showLock(boolean shown) {
    }

    public void setNetChangeListener(NetWatchdog.NetChangeListener listener) {
        netWatchdog.setNetChangeListener(listener);
    }

    public void startNetWatch() {
        netWatchdog.startWatch();
    }

    public void setOnPreparedListener(IPlayer.OnPreparedListener listener) {
        onPrepared = listener;
    }

    public void setOnCompletionListener(IPlayer.OnCompletionListener listener) {
        player.setOnCompletionListener(listener);
    }

    public void setOnErrorListener(IPlayer.OnErrorListener listener) {
        player.setOnErrorListener(listener);
    }

    public void setOnInfoListener(IPlayer.OnInfoListener listener) {
        onInfo = listener;
    }

    public void setOnStateChangedListener(IPlayer.OnStateChangedListener listener) {
        onStateChanged = listener;
    }

    public void setOnFirstFrameStartListener(IPlayer.OnRenderingStartListener listener) {
        onFirstFrameStart = listener;
    }

    public void setOnLockChangeListener(OnLockChangeListener listener) {
        onLockChange = listener;
    }

    /** The cut points, the mobile network prompt and the gestures are never reached here. */
    public void setMOnDotViewListener(OnDotViewListener listener) {
    }

    public void setMOntMobileNetListener(OntMobileNetListener listener) {
    }

    public void setOnGestureListener(OnGestureListener listener) {
    }
}
