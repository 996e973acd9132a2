package com.iflytek.preeducation.ext

import android.os.Handler

/**
 * t is in milliseconds. The Runnable is not returned, so it cannot be removed on its own.
 */
fun Handler.delay(t: Long, task: () -> Unit) {
    postDelayed({ task() }, t)
}
