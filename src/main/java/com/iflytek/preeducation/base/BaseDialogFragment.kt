package com.iflytek.preeducation.base

import android.os.Bundle
import androidx.fragment.app.DialogFragment

/**
 * 弹窗基类: a dialog without a title; each dialog draws its own layout.
 */
open class BaseDialogFragment : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, 0)
    }
}
