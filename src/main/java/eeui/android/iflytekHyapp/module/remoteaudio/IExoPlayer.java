/*
 * Wraps an ExoPlayer SimpleExoPlayer that plays one progressive media URL and reports its state
 * through IVMediaCallback. Callers set a callback, call setDataSource to build the media source,
 * and call prepare to create the player once. They then call start, which loads the source and
 * sets play-when-ready; prepare must come first, because start uses the player directly and only
 * prints the exception if it is missing. When the player first reaches the ready state after
 * start, the attached listener fires onStart and starts a timer that posts onProgress to the main
 * thread every 800 ms. Pause and resume toggle play-when-ready and the isPaused flag that
 * isPlaying reads. Stop and release cancel that timer, and release drops the player so the next
 * prepare builds a new one.
 */
package eeui.android.iflytekHyapp.module.remoteaudio;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import app.jaltero.framework.R;

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;
import com.google.android.exoplayer2.util.EventLogger;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.video.VideoListener;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

public class IExoPlayer {
    private SimpleExoPlayer player;

    private DataSource.Factory mediaDataSourceFactory;
    /**
     * Static, so every instance shares it. It is passed to the data source factory as the listener
     * for its transfers.
     */
    private static final DefaultBandwidthMeter BANDWIDTH_METER = new DefaultBandwidthMeter();
    private DefaultTrackSelector.Parameters trackSelectorParameters;
    private static final String TAG = "IExoPlayer";


    private Player.EventListener mEventListener;

    private DefaultTrackSelector trackSelector;

    private MediaSource mediaSource;

    private VideoListener videoListener;

    private Context context;
    /**
     * Set by pause and cleared by resume, start and the first ready state. While it is set,
     * isPlaying returns false even if the player is buffering or ready.
     */
    private boolean isPaused = false;

    private boolean bgMusicChanged = false;
    /**
     * Holds the last speed accepted by changegaSpeed. It stays 1.0 if that call came before
     * prepare, because the call is ignored without a player.
     */
    private float speed = 1.0f;//默认1.0

    private IVMediaCallback ivMediaCallback;

    /**
     * onProgress is posted to the main looper by the progress timer. The other methods are called
     * from the player listener as ExoPlayer delivers its events.
     */
    public interface IVMediaCallback {
        public void onPrepare();

        public void onStart();

        public void onProgress(long position, long duration);

        public void onCompletion();

        public void onError();

        public void onCVolBuffering();

        public void onCVolBufferEnd();
    }

    /**
     * Builds the data source factory at once, which reads the app_name string from the context's
     * resources.
     */
    public IExoPlayer(Context context) {
        this.context = context;
        mediaDataSourceFactory = buildDataSourceFactory();
    }

    public void setMediaCallBack(IVMediaCallback ivMediaCallback) {
        this.ivMediaCallback = ivMediaCallback;
    }


    /**
     * Does nothing if a player already exists, so repeated play calls reuse the same player and
     * listeners. A new player is built only after release has set the field to null.
     */
    public void prepare() throws Exception {
        if (player == null) {
            //1.创建一个默认的 TrackSelector
            trackSelectorParameters = new DefaultTrackSelector.ParametersBuilder().build();
            AdaptiveTrackSelection.Factory videoTrackSelectionFactory =
                    new AdaptiveTrackSelection.Factory();
            trackSelector = new DefaultTrackSelector(videoTrackSelectionFactory);
            trackSelector.setParameters(trackSelectorParameters);

            //2.创建ExoPlayer
            //调整缓冲大小配置
            DefaultLoadControl loadControl = new DefaultLoadControl.Builder()
                    .setBufferDurationsMs(15000,
                            1800000,
                            2500,
                            5000)
                    .createDefaultLoadControl();

            // The load control above keeps at least 15000 ms and at most 1800000 ms buffered. It
            // starts playback once 2500 ms are buffered, and needs 5000 ms before resuming after a
            // rebuffer.
            player = new SimpleExoPlayer.Builder(context).setTrackSelector(trackSelector).setLoadControl(loadControl).build();
            // EventLogger keeps its default logging of player events; the override adds one error
            // log line for each failed load.
            player.addAnalyticsListener(new EventLogger(trackSelector) {

                @Override
                public void onLoadError(EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException error, boolean wasCanceled) {
                    super.onLoadError(eventTime, loadEventInfo, mediaLoadData, error, wasCanceled);
                    Log.e(TAG, "onLoadError: 加载资源异常" + error.getMessage());
                }
            });
            // The video listener is attached only here, so setVideoListner must be called before
            // the player is created for it to take effect.
            if (videoListener != null) {
                player.addVideoListener(videoListener);
            }

            //3.设置播放监听
            mEventListener = getPlayerListener();
            // The listener is kept in a field so that release can remove it.
            player.addListener(mEventListener);
        }

    }

    /**
     * Position is in milliseconds. The call is ignored when there is no player.
     */
    public void seekTo(long position) {
        try {
            if (player != null)
                player.seekTo(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 时长
     *
     * @return
     */
    public long getDuration() {
        try {
            if (player != null)
                return player.getDuration();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 0 when there is no player or the call threw. Otherwise ExoPlayer's value is returned
        // unchanged.
        return 0;
    }

    public long getCurrentPosition() {
        try {
            if (player != null)
                return player.getCurrentPosition();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 获取缓冲进度百分比
     *
     * @return
     */
    public long getBufferdPosition() {
        // Returns the buffered position as a percentage of the duration, using integer division.
        // For example, 30000 ms buffered of 120000 ms gives 30000 * 100 / 120000 = 25. Any
        // exception, including division by a zero duration, ends in 0.
        try {
            if (player != null)
                return player.getBufferedPosition() * 100 / player.getDuration();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public void setVideoListner(VideoListener listner) {
        this.videoListener = listner;
    }

    /**
     * Keeps the source loaded and only stops it advancing. isPaused makes isPlaying false at once.
     */
    public void pause() {
        try {
            if (player != null) {
                player.setPlayWhenReady(false);
                isPaused = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stops the player and the progress timer but keeps the player object, so prepare will not
     * build a new one.
     */
    public void stop() {
        try {
            if (player != null)
                player.stop();
            if (mTimer != null)
                mTimer.cancel();
            if (mTimerTask != null)
                mTimerTask.cancel();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void resume() {
        try {
            if (player != null) {
                player.setPlayWhenReady(true);
                isPaused = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Set by start and cleared at the first ready state with play-when-ready. onStart and the
     * timer therefore happen once per start, not on every resume or seek.
     */
    private boolean isStartPlay = false;

    /**
     * Ignored when there is no player. For example, 2.0 plays twice as fast and 0.5 at half speed.
     */
    public void changegaSpeed(float playbackSpeed) {
        if (player != null) {
            PlaybackParameters playbackParameters = new PlaybackParameters(playbackSpeed);
            player.setPlaybackParameters(playbackParameters);
            speed = playbackSpeed;
        }
    }

    public float getSpeed() {
        return speed;
    }

    public boolean isPlaying() {
        // Buffering counts as playing, so a stall does not change the result; the idle and ended
        // states return false.
        return player != null && !isPaused && (player.getPlaybackState() == Player.STATE_BUFFERING || player.getPlaybackState() == Player.STATE_READY);
    }

    /**
     * Removes the listener before releasing, then nulls the player so prepare can build a new one.
     * The timer is cancelled only when a player existed.
     */
    public void release() {
        try {
            if (player != null) {
                if (mEventListener != null && player != null) {
                    player.removeListener(mEventListener);
                }
                player.release();
                player = null;
                mediaSource = null;
                trackSelector = null;
                if (mTimer != null)
                    mTimer.cancel();
                if (mTimerTask != null)
                    mTimerTask.cancel();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    public void setDataSource(String url) throws Exception {
        // Only builds the source; nothing loads until start hands it to the player.
        mediaSource = buildMediaSource(Uri.parse(url));
    }


    public void start() {
        try {
            // Resets the position to the start of the new source but does not reset other player
            // state. isStartPlay arms the one-time onStart for the next ready state.
            player.prepare(mediaSource, true, false);
            player.setPlayWhenReady(true);
            isStartPlay = true;
            isPaused = false;
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Each call builds a new source from the shared data source factory and replaces the previous
     * one.
     */
    private MediaSource buildMediaSource(Uri uri) {
        //创建媒体源
        return new ProgressiveMediaSource.Factory(mediaDataSourceFactory)
                .setLoadErrorHandlingPolicy(new DefaultLoadErrorHandlingPolicy(3))// 最小重连数
                .createMediaSource(MediaItem.fromUri(uri));
    }

    private DataSource.Factory buildDataSourceFactory() {
        // The user agent string is built from the app_name resource. The bandwidth meter observes
        // transfers on the sources this factory opens.
        return new DefaultDataSourceFactory(context, Util.getUserAgent(context, context.getResources().getString(R.string.app_name)), BANDWIDTH_METER);
    }

    /**
     * Maps state changes to callbacks like the listener from getPlayerListener, but without
     * logging and without stopping the timer on an error.
     */
    private class PlayerEventListener implements Player.EventListener {

        @Override
        public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
        }

        @Override
        public void onPositionDiscontinuity(int reason) {
        }

        @Override
        public void onPlayerError(ExoPlaybackException error) {
            error.printStackTrace();
            if (ivMediaCallback != null)
                ivMediaCallback.onError();
        }

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            switch (playbackState) {
                case Player.STATE_IDLE:
                    break;
                case Player.STATE_BUFFERING:
                    if (ivMediaCallback != null) {
                        ivMediaCallback.onCVolBuffering();
                    }
                    break;
                case Player.STATE_READY:
                    if (playWhenReady) {
                        if (isStartPlay) {
                            isPaused = false;
                            if (ivMediaCallback != null) {
                                ivMediaCallback.onStart();
                            }
                            isStartPlay = false;
                            if (mTimer != null)
                                mTimer.cancel();
                            if (mTimerTask != null)
                                mTimerTask.cancel();
                            // Any earlier timer is cancelled first, so only one progress timer
                            // runs at a time.
                            mTimer = new Timer();
                            mTimerTask = new TimerTask() {
                                @Override
                                public void run() {
                                    if (ivMediaCallback != null) {
                                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                                            @Override()
                                            public void run() {
                                                ivMediaCallback.onProgress(getCurrentPosition(), getDuration());
                                            }
                                        });
                                    }
                                }
                            };
                            mTimer.schedule(mTimerTask, 0, 800);
                        }
                    } else {
                        // Player paused in ready state
                        if (ivMediaCallback != null) {
                            ivMediaCallback.onPrepare();
                        }
                    }
                    break;
                case Player.STATE_ENDED:
                    if (ivMediaCallback != null) {
                        ivMediaCallback.onCompletion();
                        mTimer.cancel();
                        mTimerTask.cancel();


                    }
                    break;
            }
        }
    }

    /**
     * Progress timer and its task. They are replaced at each start and cancelled on stop, release,
     * error and end of playback.
     */
    private Timer mTimer;
    private TimerTask mTimerTask;

    /**
     * Builds the listener that prepare attaches. Most overrides only log; onPlayerError and
     * onPlayerStateChanged drive the callback and the timer.
     */
    private Player.EventListener getPlayerListener() {
        return new Player.EventListener() {

            @Override
            public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
                Log.i(TAG, "onPlaybackParametersChanged: playbackParameters = " + playbackParameters.toString());
            }

            @Override
            public void onRepeatModeChanged(int repeatMode) {
                Log.i(TAG, "onRepeatModeChanged: repeatMode = " + repeatMode);
            }

            @Override
            public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
                Log.i(TAG, "onShuffleModeEnabledChanged: shuffleModeEnabled = " + shuffleModeEnabled);
            }

            @Override
            public void onTimelineChanged(Timeline timeline, int reason) {
                Log.i(TAG, "getPlayerListener#onTimelineChanged: timeline = " + timeline + ", reason = " + reason);
            }

            @Override
            public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
                Log.i(TAG, "getPlayerListener#onTracksChanged: ");
            }

            @Override
            public void onLoadingChanged(boolean isLoading) {
                Log.i(TAG, "getPlayerListener#onLoadingChanged: isLoading = " + isLoading);
            }

            @Override
            public void onSeekProcessed() {
                Log.i(TAG, "getPlayerListener#onSeekProcessed:");
            }

            @Override
            public void onPositionDiscontinuity(int reason) {
                Log.i(TAG, "onPositionDiscontinuity: reason = " + reason);
            }

            @Override
            public void onPlayerError(ExoPlaybackException error) {
                Log.i(TAG, "onPlayerError: error = " + error.getMessage());
                // Cancelling the timer stops progress ticks after a failure, before onError is
                // sent.
                if (mTimer != null)
                    mTimer.cancel();
                if (mTimerTask != null)
                    mTimerTask.cancel();
                if (ivMediaCallback != null)
                    ivMediaCallback.onError();
            }

            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                Log.i(TAG, "getPlayerListener#onPlayerStateChanged: " + "playWhenReady = " + playWhenReady + ", playbackState = " + playbackState);
                switch (playbackState) {
                    case Player.STATE_IDLE:
                        break;
                    case Player.STATE_BUFFERING:
                        if (ivMediaCallback != null) {
                            // Sent each time the state becomes buffering, including stalls during
                            // playback, not only at the first load.
                            ivMediaCallback.onCVolBuffering();
                        }
                        break;
                    case Player.STATE_READY:
                        if (playWhenReady) {
                            // Only the first ready state after start gets here. A ready state
                            // after resume or a seek finds isStartPlay false and sends nothing.
                            if (isStartPlay) {
                                isPaused = false;
                                if (ivMediaCallback != null) {
                                    ivMediaCallback.onStart();
                                }
                                isStartPlay = false;
                                if (mTimer != null)
                                    mTimer.cancel();
                                if (mTimerTask != null)
                                    mTimerTask.cancel();
                                mTimer = new Timer();
                                mTimerTask = new TimerTask() {
                                    @Override
                                    public void run() {
                                        if (ivMediaCallback != null) {
                                            // TimerTask runs on the timer's own thread, so each
                                            // tick posts to the main looper. The position and
                                            // duration are read inside the posted runnable on the
                                            // main thread.
                                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                                @Override()
                                                public void run() {
                                                    ivMediaCallback.onProgress(getCurrentPosition(), getDuration());
                                                }
                                            });
                                        }
                                    }
                                };
                                // The first tick runs at once, then one tick every 800 ms.
                                mTimer.schedule(mTimerTask, 0, 800);
                            }
                        } else {
                            // Player paused in ready state
                            if (ivMediaCallback != null) {
                                ivMediaCallback.onPrepare();
                            }
                        }
                        break;
                    case Player.STATE_ENDED:
                        if (ivMediaCallback != null) {
                            // Completion is sent before the timer is cancelled, and no new ticks
                            // are scheduled after that.
                            ivMediaCallback.onCompletion();
                            mTimer.cancel();
                            mTimerTask.cancel();


                        }
                        break;
                }
            }
        };
    }

}
