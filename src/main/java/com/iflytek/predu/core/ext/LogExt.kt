/*
 * Logging helpers that tag output with a stack-trace location; print does nothing when the
 * configured env is prod.
 */
package com.iflytek.predu.core.ext

import android.util.Log
import com.iflytek.predu.core.net.HttpApiManager
import java.io.PrintWriter
import java.io.StringWriter

fun Any?.debugPrint(tag: String? = null) {
}

fun Any?.print(tag: String? = null, priority: Int = Log.INFO) {
    //正式环境直接返回不打印
    if (HttpApiManager.mConfig.env == "prod") {
        return
    }
    val content: String = when (this) {
        is String -> this
        is Throwable -> {
            val writer = StringWriter()
            this.printStackTrace(PrintWriter(writer))
            writer.toString()
        }
        else -> this.toString()
    }
    // With tag t the final log tag reads print#print#<location>#t, and a null location appears as
    // the text null.
    val logTrackInfo = getLogTrackInfo().let { if (tag !== null) "print#$it#$tag" else it }
    if (priority == Log.ERROR) {
        Log.e("print#$logTrackInfo", content)
        return
    }
    // Info output is split into 3072-character pieces, and each piece goes out as its own log
    // entry.
    content.chunked(3 * 1024).forEach {
        Log.i("print#$logTrackInfo", it)
    }
}

fun getLogTrackInfo(): String? {
    // Takes index 5 of the current thread's stack trace, or null when the stack is shorter than
    // that.
    val targetStackElement = Thread.currentThread().stackTrace.getOrNull(5)
    return targetStackElement?.run { "(${fileName}:$lineNumber):$methodName" }
}

fun String.printWithTag(tag: String) {
    this.print(tag)
}

fun java.lang.Exception.printStackTraceWhenDebug(){
}
