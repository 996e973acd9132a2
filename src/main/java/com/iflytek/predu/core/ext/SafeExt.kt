/*
 * Runs block and returns null if it throws an Exception; other Throwables propagate.
 */
package com.iflytek.predu.core.ext

fun <T> safeRun(block:()->T):T? {
    return try {
        return block()
    } catch (exception: Exception) {
        null
    }
}
