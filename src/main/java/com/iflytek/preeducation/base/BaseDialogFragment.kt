package com.iflytek.preeducation.base

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

/**
 * 弹窗基类: a dialog without a title; each dialog draws its own layout. confirmBlock, when set, gets
 * the dialog and whether it was confirmed.
 */
open class BaseDialogFragment : DialogFragment() {
    var confirmBlock: ((Fragment, Boolean) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, 0)
    }
}
