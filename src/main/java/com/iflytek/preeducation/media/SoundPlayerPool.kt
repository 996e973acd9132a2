/*
 * The keyed player pool contract that Sound plays through and releases by path.
 */
package com.iflytek.preeducation.media

interface SoundPlayerPool {
    fun getPlayer(key: String, loopCount: Int, listener: Sound.SimpleEventListener): LruSoundPlayerPool.ExoWrap


    fun release(path: String)

    fun releaseAll()
}
