/*
 * Formats a byte count as a short size string with decimal (1000) or binary (1024) units.
 */
package com.iflytek.library_common.utils

import java.util.Locale
import kotlin.math.ln
import kotlin.math.pow

object DownloadUtil {
    @JvmStatic
    fun humanReadableBytes(bytes: Long, si: Boolean): String {
        val unit = if (si) 1000 else 1024
        if (bytes < unit) return String.format(Locale.ENGLISH, "%.1f %s", (bytes / unit).toDouble(), "M")
        // exp is the whole number of unit steps: 1536 bytes in binary mode gives exp 1, prefix
        // "Ki" and "1.5 Ki".
        val exp = (ln(bytes.toDouble()) / ln(unit.toDouble())).toInt()
        val pre = (if (si) "kMGTPE" else "KMGTPE")[exp - 1].toString() + if (si) "" else "i"
        return String.format(Locale.ENGLISH, "%.1f %s", bytes / unit.toDouble().pow(exp.toDouble()), pre)
    }

}
