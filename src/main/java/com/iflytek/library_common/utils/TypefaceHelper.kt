/*
 * Holds the app's two asset fonts. init loads both on a background thread into fields that
 * getTypeFace reads.
 */
package com.iflytek.library_common.utils

import android.graphics.Typeface
import com.iflytek.library_base.BaseApplication
import kotlin.concurrent.thread

object TypefaceHelper {
    @JvmField
    val TYPEFACE_KAITI = 0
    @JvmField
    val TYPEFACE_PINYIN = 1

    /**
     * Until the background load has stored a font, each read builds a new Typeface from assets on
     * the calling thread and does not cache it.
     */
    val KAITI: Typeface
        get() = kaiTypeface ?: Typeface.createFromAsset(BaseApplication.appContext.assets, "fzktjw_local_new.ttf")

    val PINYIN: Typeface
        get() = pinTypeface ?: Typeface.createFromAsset(BaseApplication.appContext.assets, "XFPinYinHei.ttf")

    fun init() {
        thread(block = TypefaceInitializer)
    }

    internal var kaiTypeface: Typeface? = null
    internal var pinTypeface: Typeface? = null

    /**
     * Returns null before init has finished loading, or for any type other than the two constants.
     */
    fun getTypeFace(type: Int = TYPEFACE_KAITI): Typeface? {
        return when (type) {
            TYPEFACE_KAITI -> {
                kaiTypeface
            }
            TYPEFACE_PINYIN -> {
                pinTypeface
            }
            else -> {
                null
            }
        }
    }

}
