/*
 * Plays one audio URI through ExoPlayer and reports progress to a JavaScript callback. play stores
 * the callback, releases any previous ExoPlayer and builds a new one with a looping progressive
 * source, so one instance can be reused after completion or release. Player state changes are
 * forwarded as status strings. On the end state it also sends a broadcast, releases its ExoPlayer
 * and notifies the completion listener set by the controller. mPlayStatus is 1 once playback is
 * requested and 0 after stop, release or completion.
 */
package eeui.android.iflytekHyapp.module.audio.player.impl;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import app.jaltero.framework.extend.module.eeui_2;
import app.jaltero.framework.message.MessageCreater;

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.LoadControl;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.LoopingMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.taobao.weex.bridge.JSCallback;

import eeui.android.iflytekHyapp.R;
import eeui.android.iflytekHyapp.module.audio.player.CompleteListener;
import eeui.android.iflytekHyapp.module.audio.player.ILocalAudioPlayer;

public class ExoPlayerImpl implements ILocalAudioPlayer, Player.EventListener {

    private static final String TAG = "ExoPlayerImpl";

    /**
     * Replaced by a newly built instance on every play, so each playback gets a fresh ExoPlayer.
     */
    private SimpleExoPlayer mPlayer;

    private final Context mContext;
    private CompleteListener mCompleteListener;
    /**
     * Invoked with keep-alive, so this one callback receives every status update of a playback.
     */
    private JSCallback mJSCallback;

    //当前状态
    private int mPlayStatus = 0;

    public ExoPlayerImpl(Context context) {
        this.mContext = context;
    }

    /**
     * Releasing first matters because playAudio overwrites mPlayer; without it the previous
     * ExoPlayer would keep playing and holding resources with no reference left to stop it.
     */
    @Override
    public void play(final String uri, int loopCount, JSCallback callback) {
        this.mJSCallback = callback;
        //关闭上一次播放
        release();
        //播放新的
        playAudio(uri, loopCount);
    }

    @Override
    public void stop() {
        if (null != mPlayer) {
            mPlayer.stop();
        }
        mPlayStatus = 0;
    }

    @Override
    public void release() {
        if (null != mPlayer) {
            mPlayer.release();
        }
        mPlayStatus = 0;
    }

    @Override
    public int getStatus() {
        return mPlayStatus;
    }

    @Override
    public void setCompleteListener(CompleteListener listener) {
        this.mCompleteListener = listener;
    }

    private void playAudio(String uri, int loop) {
        // A loop count below 1 throws instead of playing, and the exception propagates out of play
        // to the caller.
        if (loop < 1) {
            throw new RuntimeException("Loop count cant not be < 1");
        }
        //Bandwidth
        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
        String userAgent = Util.getUserAgent(mContext, mContext.getResources().getString(R.string.app_name));
        DataSource.Factory mediaDataSourceFactory = new DefaultDataSourceFactory(mContext, userAgent, bandwidthMeter);
        //Track Selector
        DefaultTrackSelector.Parameters trackSelectorParameters = new DefaultTrackSelector.ParametersBuilder().build();
        ExoTrackSelection.Factory videoTrackSelectorFactory = new AdaptiveTrackSelection.Factory();
        DefaultTrackSelector selector = new DefaultTrackSelector(videoTrackSelectorFactory);
        selector.setParameters(trackSelectorParameters);
        //Load Control
        LoadControl loadControl = new DefaultLoadControl.Builder().setBufferDurationsMs(15000,
                1800000,
                2500,
                5000).createDefaultLoadControl();
        // Uses the load control built above. It buffers at least 15000 ms and at most 1800000 ms
        // (30 minutes) of media, and starts playback once 2500 ms are buffered, or 5000 ms after a
        // rebuffer.
        mPlayer = new SimpleExoPlayer.Builder(mContext).setTrackSelector(selector).setLoadControl(loadControl).build();
        //set source
        ExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
        ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(mediaDataSourceFactory, extractorsFactory).createMediaSource(MediaItem.fromUri(Uri.parse(uri)));
        // Plays the source loop times in a row. With loop 3 the file is heard three times and
        // STATE_ENDED fires once, after the third pass.
        LoopingMediaSource loopingMediaSource = new LoopingMediaSource(mediaSource, loop);
        mPlayer.prepare(loopingMediaSource);
        mPlayer.addListener(this);
        mPlayer.setPlayWhenReady(true);
        // Set when playback is requested, not when sound starts; actual readiness reaches
        // JavaScript only through the callback.
        mPlayStatus = 1;
    }

    @Override
    public void onTimelineChanged(Timeline timeline, int reason) {

    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

    }

    @Override
    public void onLoadingChanged(boolean isLoading) {

    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // Maps ExoPlayer states to status strings: buffering to 5, ready to 1, ended to 3, and
        // idle sends nothing. Ready can recur after a rebuffer, so JavaScript may receive 1 more
        // than once.
        switch (playbackState) {
            case Player.STATE_IDLE:
                break;
            case Player.STATE_BUFFERING:
                callJs("5");
                break;
            case Player.STATE_READY:
                callJs("1");
                break;
            case Player.STATE_ENDED:
                callJs("3");
                sendMessageToLock();
                // Release runs before the listener, so the player the controller moves to its idle
                // list no longer has a live ExoPlayer.
                release();
                if (null != mCompleteListener) {
                    mCompleteListener.onComplete();
                }
                break;
        }
    }

    private void sendMessageToLock() {
        // The broadcast is sent from the last activity in the list and is skipped when the list is
        // empty or its last entry is null.
        if (eeui_2.getActivityList().size() > 0 && eeui_2.getActivityList().getLast() != null) {
            Intent intent = new Intent();
            intent.setAction("com.iflytek.action_PLAY_MUSIC_COMPLETE");
            eeui_2.getActivityList().getLast().sendBroadcast(intent);
        }
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        Log.e(TAG, "onPlayerError: ",error);
        // Errors release the player and report 4 but never call the completion listener, so the
        // controller keeps the URL mapped until stop or stopRepeat.
        release();
        callJs("4");
    }

    private void callJs(String status) {
        // Status updates are dropped when play was given no callback.
        if(null == mJSCallback){
            return;
        }
        mJSCallback.invokeAndKeepAlive(MessageCreater.createInvokeMessage("10001", "\u8c03\u7528\u6210\u529f", MessageCreater.createNormalJson(status)));
    }

    @Override
    public void onPositionDiscontinuity(int reason) {

    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {

    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

    }

    @Override
    public void onSeekProcessed() {

    }

    /**
     * Maps the status strings sent by callJs to readable names, labelling any other value as
     * unknown.
     */
    private String statusToStr(String status) {
        switch (status) {
            case "5":
                return "BUFFERING";
            case "3":
                return "COMPLETE";
            case "4":
                return "ERROR";
            case "1":
                return "STARTED";
            default:
                return "UNKNOWN STATUS:" + status;
        }
    }
}
