// Stands in for the DreamBook reading engine's video view (the engine is not served): Android's
// video view that tells when the video's size is known, whether it was paused, and when its
// surface is back after the reader returns.
package com.elmelix.hypermedia.core;

import android.content.Context;
import android.media.MediaPlayer;
import android.widget.VideoView;

public class CVideoView extends VideoView {
    public interface OnSizeChangedListener {
        void onSizeChanged();
    }

    public interface OnHighVersionListener {
        void onResume();
    }

    private static OnHighVersionListener highVersionListener;
    private OnSizeChangedListener sizeChangedListener;
    private int videoWidth;
    private int videoHeight;
    private boolean paused;

    public CVideoView(Context context) {
        super(context);
    }

    public static void setHighVersionListener(OnHighVersionListener listener) {
        highVersionListener = listener;
    }

    public void setOnSizeChangedListener(OnSizeChangedListener listener) {
        sizeChangedListener = listener;
    }

    @Override
    public void setOnPreparedListener(MediaPlayer.OnPreparedListener listener) {
        super.setOnPreparedListener(mp -> {
            videoWidth = mp.getVideoWidth();
            videoHeight = mp.getVideoHeight();
            if (sizeChangedListener != null) {
                sizeChangedListener.onSizeChanged();
            }
            listener.onPrepared(mp);
        });
    }

    public int getVideoWidth() {
        return videoWidth;
    }

    public int getVideoHeight() {
        return videoHeight;
    }

    @Override
    public void start() {
        paused = false;
        super.start();
    }

    @Override
    public void pause() {
        paused = true;
        super.pause();
    }

    public boolean isPause() {
        return paused;
    }

    public void release(boolean clearTarget) {
        stopPlayback();
    }

    public void onDestroy() {
        stopPlayback();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (highVersionListener != null) {
            OnHighVersionListener listener = highVersionListener;
            highVersionListener = null;
            listener.onResume();
        }
    }
}
