/*
 * Keeps the app alive after exceptions: attach posts a task that reruns Looper.loop() in an
 * endless loop, so a throw on the main thread reaches every listener and message handling resumes.
 * Uncaught exceptions on other threads reach the listeners through the default handler.
 */
package com.iflytek.preeducation.app

import android.os.Handler
import android.os.Looper

import com.iflytek.preeducation.media.LruSoundPlayerPool

import java.util.Collections

object CrashProof {
    /**
     * Wrapped in synchronizedList so listeners can be added from any thread.
     */
    private val listeners = Collections.synchronizedList(mutableListOf<(isMainThread: Boolean, e: Throwable) -> Unit>())
    fun addExceptionListener(l: (isMainThread: Boolean, e: Throwable) -> Unit): CrashProof {
        listeners.add(l)
        return this
    }


    fun attach(): CrashProof {

        // 主线程异常被捕获后重新进入消息循环，避免崩溃
        Handler(Looper.getMainLooper())
            .post {
                while(true) {
                    try {
                        LruSoundPlayerPool.releaseAll()
                        // Returns here only by throwing; every restart first releases all pooled
                        // sound players.
                        Looper.loop()
                    } catch (e: Throwable) {
                        listeners.forEach { it(true, e) }
                    }
                }
            }

        // Replaces the default handler, so the platform's own crash handling no longer runs for
        // these exceptions.
        Thread.setDefaultUncaughtExceptionHandler{ t, e ->
            listeners.forEach { it(Looper.getMainLooper().thread == t, e) }
        }

        return this
    }

}
