/*
 * Plays a local audio file through ExoPlayer for Weex JavaScript, repeating it a requested number
 * of times and reporting playback states to the caller. playLocalAudio saves the callback,
 * releases any earlier player and hands off to playAudio. playAudio builds a fresh player, wraps
 * the source in a looping source and starts it. initListener maps player states to status codes
 * sent with invokeAndKeepAlive, so one callback receives many events. The player and callback
 * fields are shared by every call on the module instance, so each new call replaces both.
 */
package eeui.android.iflytekHyapp.module.exoplayer;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import app.jaltero.framework.R;
import app.jaltero.framework.extend.module.eeui_2;
import app.jaltero.framework.message.MessageCreater;

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.LoopingMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;

public class LocalAudio extends WXModule {
    private static final String TAG = "LocalAudio";
    /**
     * Static, so every module instance shares it. It is passed to the data source factory as its
     * transfer listener.
     */
    private static final DefaultBandwidthMeter BANDWIDTH_METER = new DefaultBandwidthMeter();
    SimpleExoPlayer player;
    private DefaultTrackSelector trackSelector;
    private DefaultTrackSelector.Parameters trackSelectorParameters;
    private JSCallback mJSCallback;

    @JSMethod()
    public void playLocalAudio(String localAudioPath, int loop, JSCallback jsCallback) {
        // Stored before playback starts because the listener reads this field for every later
        // event.
        mJSCallback = jsCallback;
        // The previous player is released before the field is replaced, so its playback stops
        // instead of overlapping the new one.
        if (player != null) {
            player.release();
        }
        playAudio(localAudioPath, loop);
    }

    private void playAudio(String path, int loop) {
        // A loop count below 1 returns before any player is built, so the callback gets no event
        // at all. A count of 1 plays once, and 3 plays three times back to back.
        if (loop < 1) {
            return;
        }
        // The user agent is built from the app name resource.
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(mWXSDKInstance.getContext(), Util.getUserAgent(mWXSDKInstance.getContext(), mWXSDKInstance.getContext().getResources().getString(R.string.app_name)), BANDWIDTH_METER);
        trackSelectorParameters = new DefaultTrackSelector.ParametersBuilder().build();
        ExoTrackSelection.Factory videoTrackSelectionFactory =
                new AdaptiveTrackSelection.Factory();
        trackSelector = new DefaultTrackSelector(videoTrackSelectionFactory);
        trackSelector.setParameters(trackSelectorParameters);


        int minBufferMs = 15000;//缓冲的最小时长
        // The maximum is 120 times the minimum: 15000 × 120 = 1,800,000 ms, or 30 minutes of
        // buffered media.
        int maxBufferMs = minBufferMs * 120;//缓冲的最大时长
        int bufferForPlaybackMs = 2500;//开始播放前的缓冲区最小时长
        int bufferForPlaybackAfterRebufferMs = 5000;//重新缓冲后的开始播放前的缓冲区最小时长
        DefaultLoadControl defaultLoadControl = new DefaultLoadControl.Builder()
                .setBufferDurationsMs(minBufferMs, maxBufferMs, bufferForPlaybackMs, bufferForPlaybackAfterRebufferMs)
                .createDefaultLoadControl();
        player = new SimpleExoPlayer.Builder(mWXSDKInstance.getContext()).setTrackSelector(trackSelector).setLoadControl(defaultLoadControl).build();

        //增加LoopingMediaSource实现播放多次或者无限循环
        DefaultExtractorsFactory factory = new DefaultExtractorsFactory();
        ProgressiveMediaSource extractorsMediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory, factory).createMediaSource(MediaItem.fromUri(Uri.parse(path)));
        // LoopingMediaSource repeats the progressive source loop times within one timeline.
        // STATE_ENDED therefore fires once, after the last repetition, not after each one.
        LoopingMediaSource loopingMediaSource = new LoopingMediaSource(extractorsMediaSource, loop);
        player.prepare(loopingMediaSource);

        // The listener is attached after prepare but before playWhenReady is set, and playback
        // then begins as soon as enough is buffered.
        initListener();

        player.setPlayWhenReady(true);
    }

    private void initListener() {
        player.addListener(new Player.EventListener() {
            //参数表示当前是否准备好进行播放，参数的作用和setPlayWhenReady()方法中的参数一致，整型状态值表示
            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                // Status payloads are "5" for buffering, "1" for ready, "3" for ended and "4" for
                // an error (sent from onPlayerError). IDLE sends nothing, and every payload uses
                // code "10001".
                switch (playbackState) {
                    case Player.STATE_IDLE:
                        //播放器初始化状态
                        break;
                    case Player.STATE_BUFFERING:
                        //缓存状态
                        mJSCallback.invokeAndKeepAlive(MessageCreater.createInvokeMessage("10001", "调用成功", MessageCreater.createNormalJson("5")));
                        break;
                    case Player.STATE_READY:
                        //准备完成状态
                        mJSCallback.invokeAndKeepAlive(MessageCreater.createInvokeMessage("10001", "调用成功", MessageCreater.createNormalJson("1")));
                        break;
                    case Player.STATE_ENDED:
                        //播放完成状态
                        mJSCallback.invokeAndKeepAlive(MessageCreater.createInvokeMessage("10001", "调用成功", MessageCreater.createNormalJson("3")));
                        // The completion broadcast goes through the most recent activity in the
                        // eeui_2 list. It is skipped when the list is empty or its last entry is
                        // null.
                        if (eeui_2.getActivityList().size() > 0 && eeui_2.getActivityList().getLast() != null) {
                            Intent intent = new Intent();
                            intent.setAction("com.iflytek.action_PLAY_MUSIC_COMPLETE");
                            eeui_2.getActivityList().getLast().sendBroadcast(intent);
                        }
                        // The player is released after the ended event, so playing again takes a
                        // new playLocalAudio call.
                        releasePlayer();
                        break;
                }
            }

            //当前循环的重复模式，表现REPEAT_MODE_ALL , REPEAT_MODE_ONE, REPEAT_MODE_OFF
            @Override
            public void onRepeatModeChanged(int repeatMode) {
                Log.d(TAG, "onRepeatModeChanged: repeatMode = " + repeatMode);
            }

            //参数表示当前是否处于随机播放状态 shuffleModeEnabled = true表示处于随机播放
            @Override
            public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
                Log.d(TAG, "onShuffleModeEnabledChanged: shuffleModeEnabled = " + shuffleModeEnabled);
            }

            //播放错误事件
            @Override
            public void onPlayerError(ExoPlaybackException error) {
                Log.d(TAG, "onPlayerError: ");
                // On an error the player is released first, and only then is the "4" status
                // reported to JS.
                releasePlayer();
                mJSCallback.invokeAndKeepAlive(MessageCreater.createInvokeMessage("10001", "调用成功", MessageCreater.createNormalJson("4")));
            }

            //播放进度时间重设事件
            @Override
            public void onPositionDiscontinuity(int reason) {
                Log.d(TAG, "onPositionDiscontinuity:reason = " + reason);
            }

            //播放参数改变
            @Override
            public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
                Log.d(TAG, "onPlaybackParametersChanged: ");
            }

            // These remaining events are ignored.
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
            public void onSeekProcessed() {

            }
        });
    }

    @JSMethod()
    public void releasePlayer() {
        if (player != null) {
            player.release();
        }
    }
}
