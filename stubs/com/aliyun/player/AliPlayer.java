// Stands in for the player of Aliyun's video player SDK, which no registry serves. It decodes
// nothing: it keeps the source and the play state, and on the main thread tells its listeners what
// a player would: prepared, each state change, the position every config.mPositionTimerIntervalMs
// while it plays, and completion at the end of the media, which lasts DURATION_MS.
package com.aliyun.player;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;

import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.nativeclass.MediaInfo;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.VidAuth;

public class AliPlayer implements IPlayer {
    /** How long every source plays: no decoder here reads the real length. */
    public static final int DURATION_MS = 5_000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final PlayerConfig config = new PlayerConfig();
    private final MediaInfo mediaInfo = new MediaInfo();
    private VidAuth source;
    private boolean autoPlay;
    private int state;
    private long position;
    private long startedAt;
    private OnPreparedListener onPrepared;
    private OnCompletionListener onCompletion;
    private OnErrorListener onError;
    private OnInfoListener onInfo;
    private OnStateChangedListener onStateChanged;
    private OnLoadingStatusListener onLoading;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            position = Math.min(mediaInfo.getDuration(), SystemClock.uptimeMillis() - startedAt);
            if (onInfo != null) onInfo.onInfo(new InfoBean(InfoCode.CurrentPosition, position));
            if (position >= mediaInfo.getDuration()) {
                setState(6);
                if (onCompletion != null) onCompletion.onCompletion();
            } else {
                handler.postDelayed(this, Math.max(1, config.mPositionTimerIntervalMs));
            }
        }
    };

    AliPlayer() {
    }

    @Override public PlayerConfig getConfig() { return config; }

    @Override public MediaInfo getMediaInfo() { return mediaInfo; }

    @Override public void setTraceId(String traceId) { }

    @Override public void setAutoPlay(boolean autoPlay) { this.autoPlay = autoPlay; }

    /**
     * The surface is ignored and no frame is ever drawn, unlike the SDK's player, which renders
     * the video into the surface it is given.
     */
    @Override public void setSurface(Surface surface) { }

    @Override public void surfaceChanged() { }

    @Override
    public void setDataSource(VidAuth source) {
        this.source = source;
        setState(IPlayer.initalized);
    }

    /** Prepares the source on the main thread; a source without a video id or play auth fails. */
    @Override
    public void prepare() {
        if (onLoading != null) onLoading.onLoadingBegin();
        handler.post(() -> {
            if (onLoading != null) onLoading.onLoadingEnd();
            // The check is local: no server resolves the video id and play auth, so any pair of
            // non-empty strings prepares. The SDK's player would fetch the video and report an
            // error for an auth it rejects.
            if (source == null || isEmpty(source.getVid()) || isEmpty(source.getPlayAuth())) {
                setState(7);
                if (onError != null) onError.onError(new ErrorInfo("no video id or play auth"));
                return;
            }
            mediaInfo.duration = DURATION_MS;
            position = 0;
            setState(IPlayer.prepared);
            if (onPrepared != null) onPrepared.onPrepared();
            if (autoPlay && state == IPlayer.prepared) start();
        });
    }

    @Override
    public void start() {
        if (state == IPlayer.prepared || state == IPlayer.paused) {
            startedAt = SystemClock.uptimeMillis() - position;
            setState(IPlayer.started);
            handler.removeCallbacks(tick);
            handler.post(tick);
        }
    }

    @Override
    public void pause() {
        if (state == IPlayer.started) {
            handler.removeCallbacks(tick);
            position = Math.min(mediaInfo.getDuration(), SystemClock.uptimeMillis() - startedAt);
            setState(IPlayer.paused);
        }
    }

    @Override
    public void stop() {
        handler.removeCallbacks(tick);
        setState(5);
    }

    @Override
    public void release() {
        handler.removeCallbacksAndMessages(null);
        onPrepared = null;
        onCompletion = null;
        onError = null;
        onInfo = null;
        onStateChanged = null;
        onLoading = null;
    }

    @Override
    public void seekTo(long to, SeekMode mode) {
        // The position moves at once, and nothing is reported back, where the SDK's player sends
        // loading and seek-complete events.
        position = Math.max(0, Math.min(to, mediaInfo.getDuration()));
        startedAt = SystemClock.uptimeMillis() - position;
    }

    private void setState(int newState) {
        state = newState;
        if (onStateChanged != null) onStateChanged.onStateChanged(newState);
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    @Override public void setOnPreparedListener(OnPreparedListener listener) { onPrepared = listener; }

    @Override public void setOnCompletionListener(OnCompletionListener listener) { onCompletion = listener; }

    @Override public void setOnErrorListener(OnErrorListener listener) { onError = listener; }

    @Override public void setOnInfoListener(OnInfoListener listener) { onInfo = listener; }

    @Override public void setOnStateChangedListener(OnStateChangedListener listener) { onStateChanged = listener; }

    @Override public void setOnLoadingStatusListener(OnLoadingStatusListener listener) { onLoading = listener; }
}
