/*
 * Formats milliseconds as zero-padded mm:ss, e.g. 125000 gives 02:05.
 */
package com.iflytek.preeducation.ext

fun Long.toTimeString(): String {
    return with(this / 1000) {
        val m = div(60).toString().padStart(2, '0')
        val s = rem(60).toString().padStart(2, '0')
        "$m:$s"
    }
}
