// Stands in for the player interface of Aliyun's video player SDK, which no registry serves: the
// listeners, the states, the seek mode and the calls that the learn page and the video component make. The player itself is a plain
// stand-in (AliPlayer) that decodes nothing.
package com.aliyun.player;

import android.view.Surface;

import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.nativeclass.MediaInfo;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.VidAuth;

public interface IPlayer {
    int idle = 0, initalized = 1, prepared = 2, started = 3, paused = 4;

    enum SeekMode { Accurate, Inaccurate }

    interface OnPreparedListener { void onPrepared(); }

    interface OnCompletionListener { void onCompletion(); }

    interface OnErrorListener { void onError(ErrorInfo errorInfo); }

    interface OnInfoListener { void onInfo(InfoBean infoBean); }

    interface OnRenderingStartListener { void onRenderingStart(); }

    /** The states: 0 idle, 1 initialized, 2 prepared, 3 started, 4 paused, 5 stopped, 6 completed, 7 error. */
    interface OnStateChangedListener { void onStateChanged(int newState); }

    interface OnLoadingStatusListener {
        void onLoadingBegin();

        void onLoadingProgress(int percent, float netSpeed);

        void onLoadingEnd();
    }

    PlayerConfig getConfig();

    MediaInfo getMediaInfo();

    void setTraceId(String traceId);

    void setAutoPlay(boolean autoPlay);

    void setSurface(Surface surface);

    void surfaceChanged();

    void setDataSource(VidAuth source);

    void prepare();

    void start();

    void pause();

    void stop();

    void release();

    void seekTo(long position, SeekMode mode);

    void setOnPreparedListener(OnPreparedListener listener);

    void setOnCompletionListener(OnCompletionListener listener);

    void setOnErrorListener(OnErrorListener listener);

    void setOnInfoListener(OnInfoListener listener);

    void setOnStateChangedListener(OnStateChangedListener listener);

    void setOnLoadingStatusListener(OnLoadingStatusListener listener);
}
