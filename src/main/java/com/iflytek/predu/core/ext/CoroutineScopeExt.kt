/*
 * Wraps launch with an extra exception handler that, for uncaught exceptions, logs a marker
 * through print and prints the stack trace instead of passing them to the default handler.
 */
package com.iflytek.predu.core.ext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

fun CoroutineScope.launchSafe(
    context: CoroutineContext = EmptyCoroutineContext,
    block: suspend CoroutineScope.() -> Unit
): Job {
    val safeExceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            "拦截".print()
            exception.printStackTrace()
        }
    }
    // The handler is added last, so it replaces any exception handler already present in context.
    return launch(context + safeExceptionHandler, block = block)
}
