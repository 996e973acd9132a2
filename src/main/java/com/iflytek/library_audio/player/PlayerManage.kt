/*
 * Keeps one ExoplayerProxy per URL in a process-wide object and routes play, pause, resume and
 * release calls to it by URL. init must be called with a Context before any playWithUrl, because
 * each new player is built from that stored context. Playing a URL that already has a player
 * releases the old one and replaces it. The -All methods apply the same action to every registered
 * player.
 */
package com.iflytek.library_audio.player

import android.content.Context
import android.util.Log

object PlayerManage {
    val TAG = "PlayerManage"

    /**
     * Keyed by URL, so at most one player exists per URL. Values are nullable, which is why
     * callers use ?. on them.
     */
    val playerMap = mutableMapOf<String, IPlayer?>()
    var mContext: Context? = null

    fun init(context: Context) {
        mContext = context
    }

    /**
     * Defaults to one play with no repeat.
     */
    fun playWithUrl(url: String, playerStateListener: IPlayerStateListener) {
        playWithUrl(url, 1, playerStateListener)
    }

    fun playWithUrl(url: String, count: Int, playerStateListener: IPlayerStateListener) {
        playWithUrl(url, count, false, playerStateListener)
    }

    fun playWithUrl(
        url: String,
        count: Int,
        repeat: Boolean,
        playerStateListener: IPlayerStateListener
    ) {
        Log.d(TAG, "playWithUrl: url = $url")
        // mContext is unwrapped with !!, so calling this before init throws a
        // NullPointerException.
        val exoPlayer = ExoplayerProxy(mContext!!)
        exoPlayer.playerStateListener = playerStateListener
        val player = playerMap[url]
        // Any earlier player for the same URL is released before the new one is stored, so the old
        // one stops and its listener gets no further callbacks.
        player?.release()
        playerMap[url] = exoPlayer
        exoPlayer.playWithUrl(url, count, repeat)
        Log.d(TAG, "playWithUrl: player = $exoPlayer")
    }

    fun pauseWithUrl(url: String) {
        Log.d(TAG, "pauseWithUrl: url = $url")
        // An unknown URL is a no-op.
        playerMap[url]?.pause()
    }

    fun resumeWithUrl(url: String) {
        Log.d(TAG, "resumeWithUrl: url = $url")
        playerMap[url]?.resume()
    }

    /**
     * Releases the player and drops the URL, so a later pause or resume for it does nothing until
     * it is played again.
     */
    fun releaseWithUrl(url: String) {
        Log.d(TAG, "releaseWithUrl: url = $url")
        playerMap[url]?.release()
        playerMap[url] = null
        playerMap.remove(url)
    }

    fun pauseAll() {
        Log.d(TAG, "pauseAll: ")
        playerMap.forEach {
            Log.d(TAG, "pauseAll: url = ${it.key}")
            Log.d(TAG, "pauseAll: player = ${it.value}")
            it.value?.pause()
        }
    }

    fun resumeAll() {
        Log.d(TAG, "resumeAll: ")
        playerMap.forEach {
            Log.d(TAG, "resumeAll: url = ${it.key}")
            Log.d(TAG, "resumeAll: player = ${it.value}")
            it.value?.resume()
        }
    }

    fun releaseAll() {
        Log.d(TAG, "releaseAll: ")
        playerMap.forEach {
            Log.d(TAG, "releaseAll: url = ${it.key}")
            Log.d(TAG, "releaseAll: player = ${it.value}")
            it.value?.release()
        }
        // The map is cleared only after the loop, because removing entries while forEach iterates
        // a mutable map would throw ConcurrentModificationException.
        playerMap.clear()
    }

}
