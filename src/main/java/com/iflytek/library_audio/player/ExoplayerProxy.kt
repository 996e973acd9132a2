/*
 * Wraps one ExoPlayer instance that plays a single audio URL a set number of times, optionally
 * repeating, and reports its progress as PlayerState values. playWithUrl builds a looped
 * progressive source and prepares the player with playWhenReady set, so playback starts once
 * loading finishes. The listener attached at construction turns ExoPlayer playback-state and
 * is-playing callbacks into stateChanged calls. stateChanged records the latest state and forwards
 * its name with the URL to playerStateListener. pause and resume only toggle playWhenReady, and
 * release ends the instance for good.
 */
package com.iflytek.library_audio.player

import android.content.Context
import android.net.Uri
import android.util.Log
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.source.LoopingMediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import kotlin.math.max

class ExoplayerProxy(context: Context) : IPlayer {
    val TAG = "ExoplayerProxy"

    var url: String? = null

    /**
     * Holds the last state passed to stateChanged; onIsPlayingChanged reads it to tell an ended
     * track from a paused one.
     */
    var state = PlayerState.STATE_IDLE

    var playerStateListener: IPlayerStateListener? = null

    val mContext: Context = context
    /**
     * Built in the constructor, and the init block below attaches the event listener, so every
     * state change from the first prepare onward is observed.
     */
    var simpleExoPlayer: SimpleExoPlayer = SimpleExoPlayer.Builder(context).build()

    init {
        addListener()
    }

    /**
     * count is clamped to at least 1 by max, so a count of 0 or -2 still plays once, while a count
     * of 3 loops the source three times in one timeline. When repeat is false, playback ends after
     * the last loop.
     */
    override fun playWithUrl(url: String, count: Int, repeat: Boolean) {
        this.url = url
        val factory = DefaultDataSourceFactory(mContext, "preeducation_exoplayer")
        val mediaSource =
            ProgressiveMediaSource.Factory(factory).createMediaSource(Uri.parse(url))
        // 多次播放
        val loopingSource = LoopingMediaSource(mediaSource, max(1, count))
        // 播放器准备好时，立即播放
        simpleExoPlayer.playWhenReady = true
        // 是否重复播放
        simpleExoPlayer.repeatMode = if (repeat) Player.REPEAT_MODE_ONE else Player.REPEAT_MODE_OFF
        // playWhenReady is set before prepare, so the player starts on its own once buffering
        // reaches READY and no separate start call is needed.
        simpleExoPlayer.prepare(loopingSource)
    }

    /**
     * 添加播放器监听
     */
    override fun addListener() {
        // Most callbacks only log. Only onPlayerStateChanged, onIsPlayingChanged and onPlayerError
        // change state.
        simpleExoPlayer.addListener(object :
            Player.EventListener {
            override fun onTimelineChanged(timeline: Timeline, reason: Int) {
                super.onTimelineChanged(timeline, reason)
                Log.d(TAG, "onTimelineChanged: ")
            }

            override fun onTimelineChanged(timeline: Timeline, manifest: Any?, reason: Int) {
                super.onTimelineChanged(timeline, manifest, reason)
                Log.d(TAG, "onTimelineChanged: ")
            }

            override fun onTracksChanged(
                trackGroups: TrackGroupArray,
                trackSelections: TrackSelectionArray
            ) {
                super.onTracksChanged(trackGroups, trackSelections)
                Log.d(TAG, "onTracksChanged: ")
            }

            override fun onLoadingChanged(isLoading: Boolean) {
                super.onLoadingChanged(isLoading)
                Log.d(TAG, "onLoadingChanged: isLoading = $isLoading")
            }

            override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                super.onPlayerStateChanged(playWhenReady, playbackState)
                // A single start can report several states in sequence, for example BUFFERING then
                // READY from here and then PLAYING from onIsPlayingChanged. Listeners see each one
                // in order.
                when (playbackState) {
                    Player.STATE_IDLE -> {
                        stateChanged(PlayerState.STATE_IDLE)
                    }
                    Player.STATE_BUFFERING -> {
                        stateChanged(PlayerState.STATE_BUFFERING)
                    }
                    Player.STATE_READY -> {
                        stateChanged(PlayerState.STATE_READY)
                    }
                    Player.STATE_ENDED -> {
                        stateChanged(PlayerState.STATE_ENDED)
                    }
                }
                Log.d(
                    TAG,
                    "onPlayerStateChanged: playbackState = $playbackState , url = $url"
                )
            }

            override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) {
                super.onPlaybackSuppressionReasonChanged(playbackSuppressionReason)
                Log.d(TAG, "onPlaybackSuppressionReasonChanged: ")
            }

            override fun onIsPlayingChanged(isPlaying: Boolean) {
                super.onIsPlayingChanged(isPlaying)
                Log.d(TAG, "c: isPlaying = $isPlaying")
                // If onPlayerStateChanged has already recorded STATE_ENDED, a stop caused by the
                // media finishing stays ENDED. Any other stop, including one caused by pause(), is
                // reported as STATE_PAUSE.
                if (isPlaying) {
                    stateChanged(PlayerState.STATE_PLAYING)
                } else if (state != PlayerState.STATE_ENDED) {
                    stateChanged(PlayerState.STATE_PAUSE)
                }
            }

            override fun onRepeatModeChanged(repeatMode: Int) {
                super.onRepeatModeChanged(repeatMode)
                Log.d(TAG, "onRepeatModeChanged: repeatMode = $repeatMode")
            }

            override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {
                super.onShuffleModeEnabledChanged(shuffleModeEnabled)
                Log.d(TAG, "onShuffleModeEnabledChanged: ")
            }

            override fun onPlayerError(error: ExoPlaybackException) {
                super.onPlayerError(error)
                Log.d(TAG, "onPlayerError: ${error.localizedMessage} ")
                Log.d(TAG, "onPlayerError: ${error.message}")
                // 仅数据源错误包含 sourceException
                if (error.type == ExoPlaybackException.TYPE_SOURCE) {
                    Log.d(TAG, "onPlayerError: ${error.sourceException.localizedMessage}")
                    Log.d(TAG, "onPlayerError: ${error.sourceException.message}")
                }
                // Every error type ends in STATE_ERROR, whether or not it came from the data
                // source.
                stateChanged(PlayerState.STATE_ERROR)
            }

            override fun onPositionDiscontinuity(reason: Int) {
                super.onPositionDiscontinuity(reason)
                Log.d(TAG, "onPositionDiscontinuity: ")
            }

            override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
                super.onPlaybackParametersChanged(playbackParameters)
                Log.d(TAG, "onPlaybackParametersChanged: ")
            }

            override fun onSeekProcessed() {
                super.onSeekProcessed()
                Log.d(TAG, "onSeekProcessed: ")
            }

        })
    }

    /**
     * 更新播放器当前状态
     */
    fun stateChanged(playerState: PlayerState) {
        Log.d(TAG, "stateChanged: 当前播放器状态：${playerState.name} , url = $url")
        state = playerState
        playerStateListener?.onStateChange(playerState.name, url)
    }

    /**
     * 暂停播放
     */
    override fun pause() {
        // This pauses without dropping the loaded media or position. The resulting
        // onIsPlayingChanged(false) is what reports STATE_PAUSE.
        simpleExoPlayer.playWhenReady = false
    }

    /**
     * 开始播放
     */
    override fun resume() {
        // Playback continues from the paused position. onIsPlayingChanged(true) then reports
        // STATE_PLAYING.
        simpleExoPlayer.playWhenReady = true
    }

    /**
     * 释放播放器
     */
    override fun release() {
        simpleExoPlayer.release()
        // The listener is cleared after the player is released, so no later callback of this proxy
        // reaches the caller. The proxy cannot play again after this.
        playerStateListener = null
    }

}
