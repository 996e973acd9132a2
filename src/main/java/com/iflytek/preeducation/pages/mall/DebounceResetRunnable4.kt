/*
 * Sets the view's debounce tag to false so its click listener accepts taps again.
 */
package com.iflytek.preeducation.pages.mall

import android.view.View
import com.iflytek.preeducation.pages.R

class DebounceResetRunnable4(private val view: View) : Runnable {
    override fun run() {
        view.setTag(R.id.debounce_tag, false)
    }
}
