/*
 * Runs as the thread body started by TypefaceHelper.init, loading both asset fonts into its cached
 * fields.
 */
package com.iflytek.library_common.utils

import android.graphics.Typeface
import com.iflytek.library_base.BaseApplication

internal object TypefaceInitializer : () -> Unit {
  override fun invoke() {
    TypefaceHelper.kaiTypeface = Typeface.createFromAsset(BaseApplication.appContext.assets, "fzktjw_local_new.ttf")
    TypefaceHelper.pinTypeface = Typeface.createFromAsset(BaseApplication.appContext.assets, "XFPinYinHei.ttf")
  }

}
