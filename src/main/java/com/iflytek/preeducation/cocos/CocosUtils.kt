/*
 * Logs a fixed greeting, callable from Java as a static method.
 */
package com.iflytek.preeducation.cocos

import android.util.Log

class CocosUtils {
    companion object {
        @JvmStatic
        fun hello() {
            Log.i("Rango", "Hello Android.")
        }
    }
}
