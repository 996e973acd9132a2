/*
 * Lets the game play and stop local audio through one shared LocalAudioPlayerModule. Each entry
 * point moves to the UI thread of the current Cocos activity and calls the player there. Any
 * exception is logged rather than returned, so the game gets no result. Calls are dropped when
 * there is no activity.
 */
package com.iflytek.preeducation.cocos

import eeui.android.iflytekHyapp.module.audio.player.LocalAudioPlayerModule
import org.cocos2dx.lib.Cocos2dxHelper.getActivity

/**
 * game本地播放音频
 */
object CocoLocalAudio {
    /**
     * 参数1:地址
     * 参数2:播放的次数
     */
    @JvmStatic
    fun playLocalAudio(path: String, count: Int) {
        val activity = getActivity()
        if (activity != null) {
            activity.runOnUiThread {
                try {
                    localStoreModule.playLocalAudio(path, count, null)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * 停止播放
     *
     * @param path 音频地址
     */
    @JvmStatic
    fun stop(path: String) {
        val activity = getActivity()
        if (activity != null) {
            activity.runOnUiThread {
                try {
                    localStoreModule.stop(path)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * 重复播放的时候停止
     */
    @JvmStatic
    fun stopRepeat() {
        val activity = getActivity()
        if (activity != null) {
            activity.runOnUiThread {
                try {
                    localStoreModule.stopRepeat()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Created on first use, inside a UI-thread block. All three calls reach this same player
     * instance.
     */
    private val localStoreModule by lazy { LocalAudioPlayerModule() }
}
