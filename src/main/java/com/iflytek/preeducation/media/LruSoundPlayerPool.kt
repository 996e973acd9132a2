/*
 * Keeps a small set of ExoPlayer instances keyed by media path so repeated sounds reuse a player.
 * getPlayer either re-prepares a cached player with a fresh looping source and retargets its
 * listener proxy, or builds a new player, trims the pool and stores it. The map is access-ordered,
 * so trimming walks from the least recently used entries and frees only idle or ended players.
 * Callers receive an ExoWrap holding the player and the proxy that forwards events to their
 * listener.
 */
package com.iflytek.preeducation.media

import android.net.Uri
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.source.LoopingMediaSource
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.iflytek.library_base.BaseApplication
import com.iflytek.predu.core.ext.print
import com.iflytek.preeducation.ext.sourceSavePath
import kotlin.math.max

object LruSoundPlayerPool : SoundPlayerPool {

    /**
     * Trimming runs before insertion and stops at this size, so with eight entries a new player
     * makes nine; busy players are never evicted, so the pool can grow further.
     */
    private val maxCache = 8

    /**
     * accessOrder = true: each get or put moves the key to the end, so iteration starts at the
     * least recently used player.
     */
    private val playerPool: LinkedHashMap<String, ExoWrap> =
        LinkedHashMap(0, 0.75f, true)

    override fun releaseAll() {
        // Every cached player is released whatever its state, then the map is emptied so released
        // players are never handed out again.
        for ((_, pw) in playerPool) {
            pw.player.release()
        }
        playerPool.clear()
    }

    override fun release(path: String) {
        try {
            // The entry is removed before stopping, so the path leaves the pool even if stop or
            // release throws; a player that is not playing is stopped with reset first.
            playerPool.remove(path)?.let { pw ->
                pw.player.apply {
                    if (!isPlaying) stop(true)
                    release()
                }
                "Force release a player.".print()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun createSource(path: String, loopCount: Int): MediaSource {
        // Paths under sourceSavePath are read through the XOR-decoding EncryptedDataSourceFactory;
        // all other paths use the default factory with this user agent.
        val factory: DataSource.Factory = if (path.startsWith(sourceSavePath)) {
            EncryptedDataSourceFactory()
        } else {
            DefaultDataSourceFactory(BaseApplication.appContext, "preeducation_exoplayer")
        }
        val source = ProgressiveMediaSource.Factory(factory)
            .createMediaSource(Uri.parse(path))
        // loopCount is clamped to at least one, so 0 or -2 plays the sound once and 3 plays it
        // three times.
        return LoopingMediaSource(source, max(1, loopCount))
    }

    /**
     * Synchronized so concurrent callers cannot both miss the cache and build two players for one
     * key.
     */
    @Synchronized
    override fun getPlayer(
        key: String,
        loopCount: Int,
        listener: Sound.SimpleEventListener
    ): ExoWrap {
        // The lookup also marks the key most recently used; only the listener inside the existing
        // proxy is swapped, so the player keeps one registered listener and its events now reach
        // the new caller.
        playerPool[key]?.let { pw ->
            val player = pw.player
            if (player.playbackState != Player.STATE_BUFFERING) {
                pw.listener.oriListener = listener
            } else {
                pw.listener.oriListener = listener
            }

            // A fresh LoopingMediaSource is prepared so the loop count matches this request.
            // Seeking to 0 alone would replay the prepared source with its old loop count.
            if (player is SimpleExoPlayer) {
                player.prepare(createSource(key, loopCount))
            } else {
                player.seekTo(0)
            }
            return pw
        }

        val context = BaseApplication.appContext
        val newPlayer = SimpleExoPlayer.Builder(context).build()
        newPlayer.prepare(createSource(key, loopCount))
        // A new player gets one proxy for its lifetime; later callers for the same key redirect
        // that proxy instead of adding listeners.
        val proxyListener = ExoListenerProxy(listener)
        newPlayer.addListener(proxyListener)

        val newWrap = ExoWrap(newPlayer, proxyListener)
        // Trimming before the put keeps the new player from being evicted by its own insertion.
        trimToSize()
        playerPool[key] = newWrap
        return newWrap
    }

    private fun trimToSize() {
        if (playerPool.size <= maxCache) return

        val iterator = playerPool.iterator()
        while (iterator.hasNext()) {
            // Only entries whose player was actually released are removed; busy ones stay and the
            // walk moves on to newer entries.
            if (releasePlayer(iterator.next().value)) iterator.remove()
            if (playerPool.size <= maxCache) break
        }
    }

    private fun releasePlayer(pw: ExoWrap?): Boolean {
        return pw?.let { wrapper ->
            val player = wrapper.player
            // Playing, buffering and paused-ready players are kept; only idle or ended ones are
            // released and reported as evictable.
            return when {
                player.isPlaying -> false
                player.playbackState == Player.STATE_IDLE
                        || player.playbackState == Player.STATE_ENDED -> {
                    player.release()
                    true
                }
                else -> false
            }
        } ?: false
    }

    /**
     * Pairs the player with its proxy so getPlayer can retarget the proxy when the player is
     * reused.
     */
    data class ExoWrap(val player: ExoPlayer, val listener: ExoListenerProxy)

    /**
     * Each callback first runs the interface default, then forwards to oriListener; the var lets a
     * cached player's events be redirected to whoever last requested it.
     */
    open class ExoListenerProxy(var oriListener: Sound.SimpleEventListener): Player.EventListener {
        override fun onTimelineChanged(
            timeline: Timeline,
            @Player.TimelineChangeReason reason: Int
        ) {
            super.onTimelineChanged(timeline, reason)
            oriListener?.onTimelineChanged(timeline, reason)
        }

        /**
         * The three-argument overload is forwarded too, so listeners overriding either form
         * receive timeline changes.
         */
        override fun onTimelineChanged(
            timeline: Timeline,
            manifest: Any?,
            @Player.TimelineChangeReason reason: Int
        ) {
            super.onTimelineChanged(timeline, manifest, reason)
            oriListener?.onTimelineChanged(timeline, manifest, reason)
        }

        override fun onTracksChanged(
            trackGroups: TrackGroupArray,
            trackSelections: TrackSelectionArray
        ) {
            super.onTracksChanged(trackGroups, trackSelections)
            oriListener?.onTracksChanged(trackGroups, trackSelections)
        }

        override fun onLoadingChanged(isLoading: Boolean) {
            super.onLoadingChanged(isLoading)
            oriListener?.onLoadingChanged(isLoading)
        }

        override fun onPlayerStateChanged(playWhenReady: Boolean, @Player.State playbackState: Int) {
            super.onPlayerStateChanged(playWhenReady, playbackState)
            oriListener?.onPlayerStateChanged(playWhenReady, playbackState)
        }

        override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) {
            super.onPlaybackSuppressionReasonChanged(playbackSuppressionReason)
            oriListener?.onPlaybackSuppressionReasonChanged(playbackSuppressionReason)
        }

        override fun onIsPlayingChanged(isPlaying: Boolean) {
            super.onIsPlayingChanged(isPlaying)
            oriListener?.onIsPlayingChanged(isPlaying)
        }

        override fun onRepeatModeChanged(@Player.RepeatMode repeatMode: Int) {
            super.onRepeatModeChanged(repeatMode)
            oriListener?.onRepeatModeChanged(repeatMode)
        }

        override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {
            super.onShuffleModeEnabledChanged(shuffleModeEnabled)
            oriListener?.onShuffleModeEnabledChanged(shuffleModeEnabled)
        }

        override fun onPlayerError(error: ExoPlaybackException) {
            super.onPlayerError(error)
            oriListener?.onPlayerError(error)
        }

        override fun onPositionDiscontinuity(@Player.DiscontinuityReason reason: Int) {
            super.onPositionDiscontinuity(reason)
            oriListener?.onPositionDiscontinuity(reason)
        }

        override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
            super.onPlaybackParametersChanged(playbackParameters)
            oriListener?.onPlaybackParametersChanged(playbackParameters)
        }

        override fun onSeekProcessed() {
            super.onSeekProcessed()
            oriListener?.onSeekProcessed()
        }
    }
}
