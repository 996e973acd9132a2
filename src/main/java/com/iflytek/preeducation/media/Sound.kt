/*
 * A sealed hierarchy plays short audio clips through a shared player pool. Each subclass turns the
 * raw path into the location that play, stop and the error handler all use as the pool key: Assets
 * points into the app asset folder, SD maps onto sourceSavePath and Remote resolves through
 * getFullUrl. play wraps the caller's callbacks in a listener, gets a player from
 * LruSoundPlayerPool, starts it and stores it in exoPlayer. bindLifecycle then pauses and resumes
 * that stored player with its owner, so it should be called after play, which returns this for
 * chaining.
 */
package com.iflytek.preeducation.media

import app.jaltero.framework.ui.eeui_2
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.iflytek.predu.core.ext.print
import com.iflytek.preeducation.ext.sourceSavePath
import com.iflytek.preeducation.util.getFullUrl
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

/**
 * 音频播放
 */
sealed class Sound(val path: String) : SoundLifecycle {

    companion object {
        /**
         * Only the exact string "true" enables effects, and that is also the default when the
         * variable is unset; a value such as "1" turns them off.
         */
        fun effectSoundEnabled(): Boolean = eeui_2().getVariate("app_global_mute_sound_session", "true") == "true"

        fun click(c: ((String) -> Unit)? = null) {
            if (effectSoundEnabled()) {
                Assets("audio/base/click.mp3").play(loaded = { c?.invoke("audio/base/click.mp3") })
            } else {
                // With effects off the callback still runs, but with an empty path, so callers can
                // tell that nothing played.
                c?.invoke("")
            }
        }

        fun releaseAll() {
            LruSoundPlayerPool.releaseAll()
        }
    }

    internal var exoPlayer: ExoPlayer? = null

    override fun bindLifecycle(life: LifecycleOwner?) {
        val lifecycle = life?.lifecycle
        // With no owner the player just starts and no observer is added.
        if (life == null || lifecycle == null) {
            exoPlayer?.playWhenReady = true
            return
        }
        lifecycle.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
            fun onPause() {
                exoPlayer?.playWhenReady = false
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
            fun onResume() {
                try {
                    exoPlayer?.playWhenReady = true
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun onDestroy() {
                if (exoPlayer != null) {
                    // This only drops this object's reference; the pooled player is not released
                    // here.
                    exoPlayer = null
                }
            }

            // This runs while the observer is being built, before addObserver, so playback matches
            // the owner's state right away.
            init {
                val isResumed = life.lifecycle.currentState == Lifecycle.State.RESUMED
                exoPlayer?.playWhenReady = isResumed
            }
        })
    }

    fun stop() {
        LruSoundPlayerPool.release(fixPath)
    }

    /**
     * This is recomputed on every read, and the pool key only matches if each read yields the same
     * string.
     */
    abstract val fixPath: String

    class Assets(uri: String) : Sound(uri) {
        override val fixPath: String
            get() {
                return if (path.startsWith("file:///android_asset/")) {
                    path
                } else {
                    "file:///android_asset/eeui/assets/$path"
                }
            }
    }

    class SD(uri: String) : Sound(uri) {
        val regex = "\\w+/[\\w，！？。]+\\.mp3".toRegex()
        override val fixPath: String
            get() {
                return if (path.startsWith("/")) {
                    // find takes the first "folder/name.mp3" match, so "/a/b/c.mp3" maps to
                    // sourceSavePath + "b/c.mp3"; with no match the absolute path is kept.
                    val result = regex.find(path)

                    if (result == null) path else "${sourceSavePath}${result.value}"
                } else {
                    "${sourceSavePath}${path}"
                }
            }
    }

    class Remote(uri: String) : Sound(uri) {
        override val fixPath: String
            get() {
                return path.getFullUrl()
            }
    }

    /**
     * Each callback fires at most once because it is nulled after use.
     */
    open class SimpleEventListener(private var loaded: ((ExoPlayer?) -> Unit)?,
                                   private var error: ((ExoPlaybackException) -> Unit)?,
                                   private var finished: ((String) -> Unit)?) : Player.EventListener {
        fun onLoaded(player: ExoPlayer?) {
            loaded?.invoke(player)
            loaded = null
        }

        fun onError(e: ExoPlaybackException) {
            if (error != null) {
                error?.invoke(e)
            } else {
                // With no error callback, a failure is reported as finished with an empty path.
                onFinished("")
            }
            error = null
        }

        fun onFinished(path: String) {
            finished?.invoke(path)
            finished = null
        }

    }

    fun play(loopCount: Int = 1,
             loaded: ((ExoPlayer?) -> Unit)? = null,
             error: ((ExoPlaybackException) -> Unit)? = null,
             finished: ((String) -> Unit)? = null): SoundLifecycle {

        val soundPath = fixPath
        val simpleEventListener = object : SimpleEventListener(loaded, error, finished) {

            // An ENDED state only counts after an earlier playing state change has armed this
            // flag, and the flag is cleared again once finished fires.
            private var finishedBlockEnable = false

            override fun onLoadingChanged(isLoading: Boolean) {
                super.onLoadingChanged(isLoading)
                if (!isLoading) {
                    onLoaded(exoPlayer)
                }
            }

            override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                super.onPlayerStateChanged(playWhenReady, playbackState)
                // Events that arrive while paused neither arm the flag nor finish.
                if (!playWhenReady) {
                    return
                }
                if (finishedBlockEnable && Player.STATE_ENDED == playbackState) {
                    // finished gets the raw path, not fixPath.
                    onFinished(path)
                    exoPlayer = null
                    finishedBlockEnable = false
                } else {
                    finishedBlockEnable = true
                }
            }

            override fun onPlayerError(error: ExoPlaybackException) {
                super.onPlayerError(error)
                print("onPlayerError:${error.message}.[$soundPath]")
                onError(error)
                exoPlayer = null
                // This releases the same key the player was taken under, since fixPath derives it
                // again from path.
                LruSoundPlayerPool.release(fixPath)
            }
        }
        // loopCount and the listener are passed to the pool along with the key.
        val exoWrap = LruSoundPlayerPool.getPlayer(soundPath, loopCount, simpleEventListener)
        val player = exoWrap.player
        player.playWhenReady = true
        exoPlayer = player
        return this
    }

}
