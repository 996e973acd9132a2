package com.iflytek.preeducation.ext

import android.os.Handler

/**
 * delayMillis is in milliseconds. The Runnable is not returned, so it cannot be removed on its own.
 */
fun Handler.delay(delayMillis: Long, task: () -> Unit) {
    postDelayed({ task() }, delayMillis)
}
