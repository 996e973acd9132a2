/*
 * Plays one audio resource at a time through a lazily created Android MediaPlayer and reports
 * progress to two optional listeners. loadPlay resets the player, sets an http(s) or local-file
 * data source and prepares it asynchronously. The prepared callback reports duration and state,
 * then calls play, which starts a single-thread scheduler that polls the playback position.
 * Completion, reset and release stop that scheduler. The PlaybackInfoListener receives integer
 * state codes and positions, while the MicroPlayerErrorListener receives errors and completion.
 */
package com.iflytek.serivces.audio;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

import com.iflytek.api.callback.exception.AiError;
import com.iflytek.logging.Logcat;
import com.iflytek.serivces.audio.listener.MicroPlayerErrorListener;
import com.iflytek.serivces.audio.listener.PlaybackInfoListener;
import com.iflytek.serivces.audio.listener.PlayerAdapterListener;
import com.iflytek.serivces.base.AiErrorCodeMsg;
import com.iflytek.utils.EduAIPlayerStringUtils;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * 多媒体控制组件
 */
public final class MicroPlayer implements PlayerAdapterListener {
    /**
     * Period of the position poll scheduled in startUpdatingCallbackWithPosition; with 1000 the
     * listener gets onPositionChanged about once a second while audio plays.
     */
    private final int PLAYBACK_POSITION_REFRESH_INTERVAL_MS = 1000;
    private Context context;
    /**
     * Last resource given to loadPlay, stored before the source is checked; reset() reloads from
     * it.
     */
    private String musicUrl;
    /**
     * Receives AiError reports and completion; each loadPlay call replaces it.
     */
    private MicroPlayerErrorListener playerListener;
    /**
     * Created on first loadPlay and reused by later calls; release() nulls it so the next loadPlay
     * builds a new one.
     */
    private MediaPlayer mMediaPlayer;
    // 状态监听器
    private PlaybackInfoListener mPlaybackInfoListener;
    /**
     * Non-null only while position polling is scheduled; startUpdatingCallbackWithPosition returns
     * early when it is set, so at most one executor is active.
     */
    private ScheduledExecutorService mExecutor;
    private Runnable mSeekBarPositionUpdateTask;
    /**
     * Codes passed to PlaybackInfoListener.onStateChanged; the error code is -1, outside the 0 to
     * 5 range of the others.
     */
    private static final int STATE_PLAYING = 0; //播放中
    private static final int STATE_PAUSED = 1; //暂停
    private static final int STATE_RESET = 2; //重置
    private static final int STATE_COMPLETED = 3; //播放完成
    private static final int STATE_PREPARED = 4; //准备完成
    private static final int STATE_LOADING = 5; //准备加载

    private static final int STATE_ERROR = -1; //播放异常

    public MicroPlayer(Context context){
        this.context=context;
    }

    public void setPlayBackInfoListener(PlaybackInfoListener listener) {
        mPlaybackInfoListener = listener;
    }

    /**
     * Listeners are attached only when the player is created, and they read the listener fields at
     * call time, so a reused player reports to whatever listeners are current.
     */
    private void initializeMediaPlayer() {
        if (mMediaPlayer == null) {
            mMediaPlayer = new MediaPlayer();
            mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // Polling stops and position 0 is reported before STATE_COMPLETED and the
                    // completion callbacks.
                    stopUpdatingCallbackWithPosition(true);
                    if (mPlaybackInfoListener != null) {
                        mPlaybackInfoListener.onStateChanged(STATE_COMPLETED);
                        mPlaybackInfoListener.onPlaybackCompleted();
                    }
                    if (playerListener!=null){
                        playerListener.onPlayComplete();
                    }
                }
            });

          mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
              @Override
              public void onPrepared(MediaPlayer mediaPlayer) {
                 // Runs once prepareAsync finishes, so the listener sees duration, position 0 and
                 // STATE_PREPARED before the auto-start reports STATE_PLAYING.
                 medisaPreparedCompled();
                 //准备工作完成后就进行播放
                 play();
              }
          });
            mMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    // STATE_ERROR and an AiError carrying both the what and extra codes are sent
                    // first; the switches below only log.
                    if (mPlaybackInfoListener != null) {
                        mPlaybackInfoListener.onStateChanged(STATE_ERROR);
                    }
                    if (playerListener!=null){
                        playerListener.onError(new AiError(AiErrorCodeMsg.CODE_PLAYER_ERROR,"OnError - Error code: " + what + " Extra code: " + extra));
                    }
                    // Codes that match no case log nothing.
                    switch (what) {
                        case MediaPlayer.MEDIA_ERROR_UNKNOWN:
                            Logcat.i("MEDIA_ERROR_UNKNOWN");
                            break;
                        case MediaPlayer.MEDIA_ERROR_SERVER_DIED:
                            Logcat.i("MEDIA_ERROR_SERVER_DIED");
                            break;
                        case MediaPlayer.MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK:
                            Logcat.i("MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK");
                            break;
                        case MediaPlayer.MEDIA_ERROR_UNSUPPORTED:
                            Logcat.i("MEDIA_ERROR_UNSUPPORTED");
                            break;
                        case MediaPlayer.MEDIA_ERROR_TIMED_OUT:
                            Logcat.i("MEDIA_ERROR_TIMED_OUT");
                            break;
                        case MediaPlayer.MEDIA_ERROR_MALFORMED:
                            Logcat.i("MEDIA_ERROR_MALFORMED");
                            break;
                        case MediaPlayer.MEDIA_ERROR_IO:
                            Logcat.i("MEDIA_ERROR_IO");
                            break;
                    }
                    switch (extra) {
                        case MediaPlayer.MEDIA_INFO_UNKNOWN:
                            Logcat.i("MEDIA_INFO_UNKNOWN");
                            break;
                        case MediaPlayer.MEDIA_INFO_VIDEO_TRACK_LAGGING:
                            Logcat.i("MEDIA_INFO_VIDEO_TRACK_LAGGING");
                            break;
                        case MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                            Logcat.i("MEDIA_INFO_VIDEO_RENDERING_START");
                            break;
                        case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                            // 因网络问题停止播放，开始加载数据
                            Logcat.i("MEDIA_INFO_METADATA_UPDATE");
                            break;
                        case MediaPlayer.MEDIA_INFO_BUFFERING_END:
                            // 因网络问题继续播放，加载数据结束
                            Logcat.i("MEDIA_INFO_BUFFERING_END");
                            break;
                        case MediaPlayer.MEDIA_INFO_BAD_INTERLEAVING:
                            Logcat.i("MEDIA_INFO_BAD_INTERLEAVING");
                            break;
                        case MediaPlayer.MEDIA_INFO_NOT_SEEKABLE:
                            Logcat.i("MEDIA_INFO_NOT_SEEKABLE");
                            break;
                        case MediaPlayer.MEDIA_INFO_METADATA_UPDATE:
                            Logcat.i("MEDIA_INFO_METADATA_UPDATE");
                            break;
                    }
                    // Returning false makes MediaPlayer also invoke the completion listener, so an
                    // error is followed by STATE_COMPLETED and onPlayComplete.
                    return false;
                }
            });
        }
    }

    @Override
    public void loadPlay(String resource,MicroPlayerErrorListener playerListener) {
        // An empty resource returns at once; the new listener is not stored and no callback fires.
        if (EduAIPlayerStringUtils.isEmpty(resource)){
            Logcat.i("地址为空");
            return;
        }
        this.playerListener=playerListener;
        if (mPlaybackInfoListener!=null){
            mPlaybackInfoListener.onStateChanged(STATE_LOADING); //准备加载
        }
        this.musicUrl=resource;
        initializeMediaPlayer();
        try {
            // reset returns the player to the idle state, which setDataSource needs when the
            // player already held a source.
            mMediaPlayer.reset();
            //判断是否是http/https的网络地址，如果是则不管即可，否则判断是否是手机内存路径
            if (resource.startsWith("http")){
                //网络路径
                Uri uri = Uri.parse(resource);
                // Any resource beginning with "http", so both http and https, is parsed as a Uri.
                mMediaPlayer.setDataSource(context, uri);
            }else {
                //本地文件路径
                File sdfile=new File(resource);
                // A local path must name an existing regular file; a missing path or a directory
                // reports CODE_FILE_NOT_ANALYSIS and returns with the player left reset and
                // unprepared.
                if (sdfile.exists() && sdfile.isFile()){
                    Uri uri = Uri.fromFile(sdfile);
                    mMediaPlayer.setDataSource(context, uri);
                }else{
                    if (playerListener!=null){
                        playerListener.onError(new AiError(AiErrorCodeMsg.CODE_FILE_NOT_ANALYSIS, AiErrorCodeMsg.FAIL_FILE_NOT_ANALYSIS));
                    }
                    return;
                }
            }
            //后台静默处理
            mMediaPlayer.prepareAsync(); // prepare async to not block main thread
        } catch (IOException e) {
            // An IOException from setDataSource is logged and forwarded as CODE_PLAYER_ERROR;
            // prepareAsync is then skipped.
            Logcat.i(e.getMessage());
            if (playerListener!=null){
                playerListener.onError(new AiError(AiErrorCodeMsg.CODE_PLAYER_ERROR,e.getMessage()));
            }
        }
    }


    @Override
    public void release() {
        if (mMediaPlayer != null) {
            // Polling stops without sending position 0. stop can throw IllegalStateException when
            // the player was never prepared, so it is caught and release still runs.
            stopUpdatingCallbackWithPosition(false);
            try {
                mMediaPlayer.stop();
            } catch (IllegalStateException e) {
                Logcat.i(e.getMessage());
            }
            mMediaPlayer.release();
            // Once this is null, isPlaying returns false and play, pause and seekTo do nothing
            // until loadPlay builds a new player.
            mMediaPlayer=null;
        }
    }

    @Override
    public boolean isPlaying() {
        if (mMediaPlayer!=null){
            return mMediaPlayer.isPlaying();
        }
        return false;
    }

    public void play() {
        // Starts only when not already playing, so a second call does not report STATE_PLAYING
        // again.
        if (mMediaPlayer!=null && !mMediaPlayer.isPlaying()) {
            mMediaPlayer.start();
            if (mPlaybackInfoListener != null) {
                mPlaybackInfoListener.onStateChanged(STATE_PLAYING);
            }
            startUpdatingCallbackWithPosition();
        }
    }

    private void startUpdatingCallbackWithPosition() {
        if (mExecutor != null) {
            return;
        }
        mExecutor = Executors.newSingleThreadScheduledExecutor();
        // The task is rebuilt after each stop, because stopUpdatingCallbackWithPosition nulls it.
        if (mSeekBarPositionUpdateTask == null) {
            mSeekBarPositionUpdateTask = new Runnable() {
                @Override
                public void run() {
                   updateProgressCallbackTask();
                }
            };
        }
        // The initial delay of 0 sends the first position at once. The task runs on the executor
        // thread, so onPositionChanged arrives off the main thread.
        mExecutor.scheduleAtFixedRate(
                mSeekBarPositionUpdateTask,
                0,
                PLAYBACK_POSITION_REFRESH_INTERVAL_MS,
                TimeUnit.MILLISECONDS
        );
    }

    @Override
    public void reset() {
        if (mMediaPlayer!=null){
            // loadPlay prepares asynchronously, so the listener sees STATE_LOADING, then
            // STATE_RESET and position 0 here, and STATE_PREPARED and STATE_PLAYING later, when
            // preparation finishes.
            loadPlay(musicUrl,playerListener);
            if (mPlaybackInfoListener != null) {
                mPlaybackInfoListener.onStateChanged(STATE_RESET);
            }
            stopUpdatingCallbackWithPosition(true);
        }
    }

    @Override
    public void pause() {
        // The position executor keeps running during pause; play() reuses the task already on it.
        if (mMediaPlayer!=null && mMediaPlayer.isPlaying()) {
            // Pausing only when playing keeps a repeated pause from sending STATE_PAUSED twice.
            mMediaPlayer.pause();
            if (mPlaybackInfoListener!=null) {
                mPlaybackInfoListener.onStateChanged(STATE_PAUSED);
            }
        }
    }

    private void updateProgressCallbackTask() {
        // Ticks during pause or after completion emit nothing, because the player is not playing.
        if (mMediaPlayer!=null && mMediaPlayer.isPlaying()) {
            int currentPosition = mMediaPlayer.getCurrentPosition();
            if (mPlaybackInfoListener != null) {
                mPlaybackInfoListener.onPositionChanged(currentPosition);
            }
        }
    }

    @Override
    public void medisaPreparedCompled() {
        //将duration告诉调用
        int duration=mMediaPlayer.getDuration();
        if (mPlaybackInfoListener != null) {
            mPlaybackInfoListener.onDurationChanged(duration);
            mPlaybackInfoListener.onPositionChanged(0);
            mPlaybackInfoListener.onStateChanged(STATE_PREPARED);
        }
    }

    @Override
    public void seekTo(int position) {
        if (mMediaPlayer!=null){
            // Position is in milliseconds and is not range-checked here; with no player the call
            // does nothing.
            mMediaPlayer.seekTo(position);
        }
    }

    private void stopUpdatingCallbackWithPosition(boolean resetUIPlaybackPosition) {
        // shutdownNow cancels the poll, and nulling the executor and task lets the next play start
        // fresh. Completion and reset pass true to report position 0; release passes false.
        if (mExecutor!=null){
            mExecutor.shutdownNow();
            mExecutor=null;
            mSeekBarPositionUpdateTask=null;
            if (resetUIPlaybackPosition && mPlaybackInfoListener != null) {
                mPlaybackInfoListener.onPositionChanged(0);
            }
        }
    }
}
