package com.iflytek.library_common.dialog

import android.app.DialogFragment

/**
 * The base of the library's framework dialogs, shown through android.app.FragmentManager.
 */
@Suppress("DEPRECATION")
open class CommonBaseDialogFragment : DialogFragment()
